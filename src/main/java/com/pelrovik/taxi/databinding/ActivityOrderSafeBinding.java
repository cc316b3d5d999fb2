/*
 * Declares the typed views of the activity_order_safe layout and a bindable OrderSafeViewModel
 * slot, leaving setViewmodel to a subclass. The constructor only stores the views it is handed and
 * registers navigationBar as a contained binding. The short inflate and bind factories add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_order_safe.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.safe.OrderSafeViewModel;

public abstract class ActivityOrderSafeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddressEnd;

  @NonNull
  public final ImageView ivAddressStart;

  @NonNull
  public final ImageView ivIconTime;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView rvOrderSafe;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvInsuranceDesc;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Written by the subclass in setViewmodel and returned unchanged by getViewmodel, so it is null
   * until a view model is set.
   */
  @Bindable
  protected OrderSafeViewModel mViewmodel;

  protected ActivityOrderSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddressEnd, ImageView ivAddressStart, ImageView ivIconTime,
      CommonNavigationBarBinding navigationBar, RecyclerView rvOrderSafe, TextView tvAddressEnd,
      TextView tvAddressStart, TextView tvInsuranceDesc, TextView tvOrderTime,
      TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddressEnd = ivAddressEnd;
    this.ivAddressStart = ivAddressStart;
    this.ivIconTime = ivIconTime;
    this.navigationBar = navigationBar;
    // Registering the included bar ties its rebinding and lifecycle to this binding's.
    setContainedBinding(this.navigationBar);
    this.rvOrderSafe = rvOrderSafe;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvInsuranceDesc = tvInsuranceDesc;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
  }

  /**
   * The implementing subclass stores the view model and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable OrderSafeViewModel viewmodel);

  @Nullable
  public OrderSafeViewModel getViewmodel() {
    return mViewmodel;
  }

  public static ActivityOrderSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_safe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout is inflated without being
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_safe, null, false, component);
  }

  @Deprecated
  public static ActivityOrderSafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderSafeBinding)bind(component, view, R.layout.activity_order_safe);
  }
}

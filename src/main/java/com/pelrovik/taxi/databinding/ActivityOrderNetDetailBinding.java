/*
 * Declares the binding for the activity_order_net_detail layout. It holds public final references
 * to that layout's views and one bindable OrderNetDetailViewModel, and leaves setViewmodel to a
 * subclass. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. When no component is given, they use DataBindingUtil's default component.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderNetDetailViewModel;

public abstract class ActivityOrderNetDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddressLayout;

  @NonNull
  public final FrameLayout flBackLeft;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ImageView ivOrangeDot;

  @NonNull
  public final LinearLayout llPriceDetail;

  @NonNull
  public final RecyclerView rvPriceDetail;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPassengerRepay;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartDistance;

  @NonNull
  public final TextView tvToCallPassenger;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final View viewLineDot;

  /**
   * getViewmodel reads this field back; it stays null until a subclass stores a view model here.
   */
  @Bindable
  protected OrderNetDetailViewModel mViewmodel;

  /**
   * Stores views the subclass has already located; _localFieldCount goes to ViewDataBinding as the
   * number of fields that subclass observes.
   */
  protected ActivityOrderNetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddressLayout, FrameLayout flBackLeft, ImageView ivGreenDot,
      ImageView ivOrangeDot, LinearLayout llPriceDetail, RecyclerView rvPriceDetail,
      TextView tvAppointTime, TextView tvCallService, TextView tvEndAddress, TextView tvOrderStatus,
      TextView tvPassengerRepay, TextView tvPayStatus, TextView tvPrice, TextView tvPriceUnit,
      TextView tvStartAddress, TextView tvStartDistance, TextView tvToCallPassenger,
      TextView tvToHome, View viewLineDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddressLayout = clAddressLayout;
    this.flBackLeft = flBackLeft;
    this.ivGreenDot = ivGreenDot;
    this.ivOrangeDot = ivOrangeDot;
    this.llPriceDetail = llPriceDetail;
    this.rvPriceDetail = rvPriceDetail;
    this.tvAppointTime = tvAppointTime;
    this.tvCallService = tvCallService;
    this.tvEndAddress = tvEndAddress;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPassengerRepay = tvPassengerRepay;
    this.tvPayStatus = tvPayStatus;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStartAddress = tvStartAddress;
    this.tvStartDistance = tvStartDistance;
    this.tvToCallPassenger = tvToCallPassenger;
    this.tvToHome = tvToHome;
    this.viewLineDot = viewLineDot;
  }

  /**
   * Implemented by the subclass, which decides how the new view model is stored and how rebinding
   * is triggered.
   */
  public abstract void setViewmodel(@Nullable OrderNetDetailViewModel viewmodel);

  @Nullable
  public OrderNetDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderNetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderNetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component; LayoutInflater ignores
    // attachToRoot when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderNetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is typed as this binding.
    return ViewDataBinding.<ActivityOrderNetDetailBinding>inflateInternal(inflater, R.layout.activity_order_net_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderNetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderNetDetailBinding>inflateInternal(inflater, R.layout.activity_order_net_detail, null, false, component);
  }

  public static ActivityOrderNetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderNetDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated to this layout id and casts the result to this type.
    return (ActivityOrderNetDetailBinding)bind(component, view, R.layout.activity_order_net_detail);
  }
}

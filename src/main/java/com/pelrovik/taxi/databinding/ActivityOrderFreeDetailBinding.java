/*
 * Declares the view fields and factory methods for the activity_order_free_detail layout, and
 * holds a FreeOrderDetailViewModel in mViewmodel. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_order_free_detail, so each path
 * uses that one layout. ActivityOrderFreeDetailBindingImpl implements setViewmodel and supplies
 * the view instances to the constructor.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.dranevo.taxi.activity.order.freeorder.FreeOrderDetailViewModel;
import com.pelrovik.taxi.R;

public abstract class ActivityOrderFreeDetailBinding extends ViewDataBinding {
  @NonNull
  public final MapView bdMapview;

  @NonNull
  public final ConstraintLayout constraintLayoutInvite;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivOrderInfoBg;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RecyclerView rvOrderTripInvite;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvTripDiatanceTime;

  @Bindable
  protected FreeOrderDetailViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the view fields are final
   * and are assigned only here.
   */
  protected ActivityOrderFreeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bdMapview, ConstraintLayout constraintLayoutInvite, FrameLayout flBack,
      ImageView ivOrderInfoBg, ConstraintLayout layoutBottom, RecyclerView rvOrderTripInvite,
      TextView tvInvited, TextView tvTripDiatanceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdMapview = bdMapview;
    this.constraintLayoutInvite = constraintLayoutInvite;
    this.flBack = flBack;
    this.ivOrderInfoBg = ivOrderInfoBg;
    this.layoutBottom = layoutBottom;
    this.rvOrderTripInvite = rvOrderTripInvite;
    this.tvInvited = tvInvited;
    this.tvTripDiatanceTime = tvTripDiatanceTime;
  }

  public abstract void setViewmodel(@Nullable FreeOrderDetailViewModel viewmodel);

  @Nullable
  public FreeOrderDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderFreeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot control where the inflated layout is attached; the one-argument
    // inflate passes null and false instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderFreeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an inflated activity_order_free_detail layout, since the
   * layout id is fixed in the overload it calls.
   */
  public static ActivityOrderFreeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderFreeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderFreeDetailBinding>inflateInternal(inflater, R.layout.activity_order_free_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderFreeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderFreeDetailBinding>inflateInternal(inflater, R.layout.activity_order_free_detail, null, false, component);
  }

  @Deprecated
  public static ActivityOrderFreeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderFreeDetailBinding)bind(component, view, R.layout.activity_order_free_detail);
  }
}

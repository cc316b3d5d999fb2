/*
 * Declares the view fields and bindable variables for the order-contest layout: a map, a back
 * button, a background image, an included order-list row binding and two text views. Concrete
 * setters for showPrice and the view model are left to a subclass. The static inflate and bind
 * methods all create or attach to R.layout.activity_order_contest, using the default binding
 * component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel;

public abstract class ActivityOrderContestBinding extends ViewDataBinding {
  @NonNull
  public final MapView bdMapview;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivOrderInfoBg;

  @NonNull
  public final ItemOrderListBinding layoutOrderList;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvTripDiatanceTime;

  @Bindable
  protected Boolean mShowPrice;

  @Bindable
  protected OrderContestViewModel mViewmodel;

  /**
   * Subclasses pass in views that have already been looked up.
   */
  protected ActivityOrderContestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bdMapview, FrameLayout flBack, ImageView ivOrderInfoBg,
      ItemOrderListBinding layoutOrderList, TextView tvInvited, TextView tvTripDiatanceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdMapview = bdMapview;
    this.flBack = flBack;
    this.ivOrderInfoBg = ivOrderInfoBg;
    this.layoutOrderList = layoutOrderList;
    // Registering the included row binding ties its pending bindings and lifecycle owner to this
    // parent binding.
    setContainedBinding(this.layoutOrderList);
    this.tvInvited = tvInvited;
    this.tvTripDiatanceTime = tvTripDiatanceTime;
  }

  public abstract void setShowPrice(@Nullable Boolean showPrice);

  @Nullable
  public Boolean getShowPrice() {
    return mShowPrice;
  }

  public abstract void setViewmodel(@Nullable OrderContestViewModel viewmodel);

  @Nullable
  public OrderContestViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderContestBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil currently has registered; it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderContestBinding>inflateInternal(inflater, R.layout.activity_order_contest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderContestBinding>inflateInternal(inflater, R.layout.activity_order_contest, null, false, component);
  }

  public static ActivityOrderContestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderContestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_order_contest.
    return (ActivityOrderContestBinding)bind(component, view, R.layout.activity_order_contest);
  }
}

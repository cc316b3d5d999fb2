/*
 * Declares the binding for the order-trip detail layout: nine views exposed as public fields plus
 * a bindable OrderTripDetailViewModel. Static factories either inflate activity_order_trip_detail
 * or bind an existing view, and concrete subclasses supply setViewmodel.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderTripDetailViewModel;

/**
 * des:订单行程详情
 */
public abstract class ActivityOrderTripDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBackLeft;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final RecyclerView rvOrderTrip;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvAppointBack;

  @NonNull
  public final TextView tvAppointBackNote;

  @NonNull
  public final TextView tvOrderEvaluate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusSub;

  /**
   * getViewmodel returns this field unchanged, so it is null until a viewmodel is set.
   */
  @Bindable
  protected OrderTripDetailViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer slots, and each view argument is
   * stored as given.
   */
  protected ActivityOrderTripDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBackLeft, RecyclerView rvEvaluation, RecyclerView rvOrderTrip, TextView tvAppoint,
      TextView tvAppointBack, TextView tvAppointBackNote, TextView tvOrderEvaluate,
      TextView tvOrderStatus, TextView tvOrderStatusSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackLeft = flBackLeft;
    this.rvEvaluation = rvEvaluation;
    this.rvOrderTrip = rvOrderTrip;
    this.tvAppoint = tvAppoint;
    this.tvAppointBack = tvAppointBack;
    this.tvAppointBackNote = tvAppointBackNote;
    this.tvOrderEvaluate = tvOrderEvaluate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusSub = tvOrderStatusSub;
  }

  public abstract void setViewmodel(@Nullable OrderTripDetailViewModel viewmodel);

  @Nullable
  public OrderTripDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The non-deprecated factories pass DataBindingUtil's default component on to the deprecated
   * overloads below.
   */
  @NonNull
  public static ActivityOrderTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderTripDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_order_trip_detail and returns its binding; with
    // attachToRoot false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityOrderTripDetailBinding>inflateInternal(inflater, R.layout.activity_order_trip_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<ActivityOrderTripDetailBinding>inflateInternal(inflater, R.layout.activity_order_trip_detail, null, false, component);
  }

  @Deprecated
  public static ActivityOrderTripDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_order_trip_detail; the base class's bind
    // result is cast to this type.
    return (ActivityOrderTripDetailBinding)bind(component, view, R.layout.activity_order_trip_detail);
  }
}

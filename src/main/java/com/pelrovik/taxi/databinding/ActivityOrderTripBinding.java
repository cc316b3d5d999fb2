/*
 * Binding for the order trip screen. It exposes typed references to the map view, the status and
 * info texts, the scroll and slide containers, the trip list and an included add-order layout,
 * plus the bindable OrderTripViewModel. Its static methods inflate R.layout.activity_order_trip or
 * attach to a view already built from it. Each non-deprecated overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. Subclasses implement
 * setViewmodel to store the view model and schedule a rebind.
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
import com.lh.base.widget.CustomNestedScrollView;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderTripViewModel;

public abstract class ActivityOrderTripBinding extends ViewDataBinding {
  @NonNull
  public final com.amap.api.maps.MapView bdMapview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOrderStatus;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutTrip;

  @NonNull
  public final android.widget.FrameLayout flBack;

  @NonNull
  public final android.widget.ImageView ivJumpSort;

  @NonNull
  public final android.widget.ImageView ivLocation;

  @NonNull
  public final android.widget.ImageView ivOrderInfoBg;

  /**
   * A binding for an included layout rather than a plain view; its inner views are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutAddMoreOrderBinding layoutAddOrder;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

  @NonNull
  public final com.lh.base.widget.LeftSileRelativeLayout leftSlide;

  @NonNull
  public final com.lh.base.widget.CustomNestedScrollView nestedScrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrderStartTrip;

  @NonNull
  public final android.widget.TextView tvOrderDesc;

  @NonNull
  public final android.widget.TextView tvOrderStatus;

  @NonNull
  public final android.widget.TextView tvOrderTripinfo;

  @NonNull
  public final android.widget.TextView tvTripDiatanceTime;

  @NonNull
  public final android.view.View vTransparent;

  @Bindable
  protected OrderTripViewModel mViewmodel;

  /**
   * The subclass has already located every view; this constructor only stores them, so arguments
   * must be passed in exactly the parameter order or fields get the wrong views.
   */
  protected ActivityOrderTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bdMapview, ConstraintLayout clOrderStatus, ConstraintLayout constraintLayoutTrip,
      FrameLayout flBack, ImageView ivJumpSort, ImageView ivLocation, ImageView ivOrderInfoBg,
      LayoutAddMoreOrderBinding layoutAddOrder, ConstraintLayout layoutBottom,
      LeftSileRelativeLayout leftSlide, CustomNestedScrollView nestedScrollView,
      RecyclerView rvOrderStartTrip, TextView tvOrderDesc, TextView tvOrderStatus,
      TextView tvOrderTripinfo, TextView tvTripDiatanceTime, View vTransparent) {
    // _localFieldCount sets how many observable fields the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bdMapview = bdMapview;
    this.clOrderStatus = clOrderStatus;
    this.constraintLayoutTrip = constraintLayoutTrip;
    this.flBack = flBack;
    this.ivJumpSort = ivJumpSort;
    this.ivLocation = ivLocation;
    this.ivOrderInfoBg = ivOrderInfoBg;
    this.layoutAddOrder = layoutAddOrder;
    // Marking the included binding as contained sends its rebind requests to this binding, so both
    // refresh in the same pass.
    setContainedBinding(this.layoutAddOrder);
    this.layoutBottom = layoutBottom;
    this.leftSlide = leftSlide;
    this.nestedScrollView = nestedScrollView;
    this.rvOrderStartTrip = rvOrderStartTrip;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTripinfo = tvOrderTripinfo;
    this.tvTripDiatanceTime = tvTripDiatanceTime;
    this.vTransparent = vTransparent;
  }

  /**
   * Accepts null; implementations store it in mViewmodel, which getViewmodel returns unchanged.
   */
  public abstract void setViewmodel(@Nullable OrderTripViewModel viewmodel);

  @Nullable
  public OrderTripViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null the inflated view is added to root; when
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityOrderTripBinding>inflateInternal(inflater, R.layout.activity_order_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityOrderTripBinding>inflateInternal(inflater, R.layout.activity_order_trip, null, false, component);
  }

  public static ActivityOrderTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding implementation is built for the given view, which must
    // have been inflated from activity_order_trip.
    return (ActivityOrderTripBinding)bind(component, view, R.layout.activity_order_trip);
  }
}

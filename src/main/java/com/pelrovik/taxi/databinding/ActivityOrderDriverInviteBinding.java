/*
 * Holds typed references to the driver-invite screen's views, including a map, a nested scroll
 * view, a recycler list and the invite and distance text views, plus the bindable
 * OrderDriverInvitedViewModel. The static inflate and bind methods create or attach a binding for
 * the activity_order_driver_invite layout. Calls that take no component pass DataBindingUtil's
 * default component. The setter that stores the view model and triggers a rebind is left abstract
 * for a subclass to supply.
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

import com.amap.api.maps.MapView;
import com.lh.base.widget.CustomNestedScrollView;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.invited.viewmodel.OrderDriverInvitedViewModel;

public abstract class ActivityOrderDriverInviteBinding extends ViewDataBinding {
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
  public final LinearLayout llPkgTitle;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvOrderTripInvite;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvTripDiatanceTime;

  @NonNull
  public final View vTransparent;

  /**
   * Holds the view model used by the binding expressions. The getter returns it as stored, and
   * writes go through the abstract setViewmodel.
   */
  @Bindable
  protected OrderDriverInvitedViewModel mViewmodel;

  /**
   * Receives views already located by the subclass, in the order of its parameters, along with the
   * number of local observable fields the subclass tracks.
   */
  protected ActivityOrderDriverInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView bdMapview, ConstraintLayout constraintLayoutInvite,
      FrameLayout flBack, ImageView ivOrderInfoBg, ConstraintLayout layoutBottom,
      LinearLayout llPkgTitle, CustomNestedScrollView nestedScrollView,
      RecyclerView rvOrderTripInvite, TextView tvInvited, TextView tvTripDiatanceTime, View vTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdMapview = bdMapview;
    this.constraintLayoutInvite = constraintLayoutInvite;
    this.flBack = flBack;
    this.ivOrderInfoBg = ivOrderInfoBg;
    this.layoutBottom = layoutBottom;
    this.llPkgTitle = llPkgTitle;
    this.nestedScrollView = nestedScrollView;
    this.rvOrderTripInvite = rvOrderTripInvite;
    this.tvInvited = tvInvited;
    this.tvTripDiatanceTime = tvTripDiatanceTime;
    this.vTransparent = vTransparent;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewmodel(@Nullable OrderDriverInvitedViewModel viewmodel);

  @Nullable
  public OrderDriverInvitedViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The convenience overloads both supply DataBindingUtil.getDefaultComponent() and delegate to
   * the deprecated overloads below.
   */
  @NonNull
  public static ActivityOrderDriverInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDriverInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_order_driver_invite under root, attaching it only when attachToRoot is true,
   * and returns the binding for the inflated view.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDriverInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDriverInviteBinding>inflateInternal(inflater, R.layout.activity_order_driver_invite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDriverInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDriverInviteBinding>inflateInternal(inflater, R.layout.activity_order_driver_invite, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static ActivityOrderDriverInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_order_driver_invite, since the layout id
   * passed here decides which binding class is created.
   */
  @Deprecated
  public static ActivityOrderDriverInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOrderDriverInviteBinding)bind(component, view, R.layout.activity_order_driver_invite);
  }
}

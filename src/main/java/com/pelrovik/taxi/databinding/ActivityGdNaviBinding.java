/*
 * Gives typed access to the views of the activity_gd_navi layout: the navigation map, turn and
 * lane hints, traffic and zoom controls, the side slide panel and the order details at the bottom.
 * Callers get an instance from one of the static inflate or bind factories, which pass the layout
 * id to ViewDataBinding and cast the result. A concrete subclass such as ActivityGdNaviBindingImpl
 * supplies the views to the constructor and implements setViewmodel. That subclass then turns the
 * view model into view state.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.nav.GDNavViewModel;

/**
 * Every view field is final and set once in the constructor, so the view references stay fixed for
 * the life of the binding. Only the view model slot changes, and only through the abstract setter.
 */
public abstract class ActivityGdNaviBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomInfo;

  @NonNull
  public final NextTurnTipView iconNextTurnTip;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNaviSign;

  @NonNull
  public final ImageView ivPassengerStatus;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final ImageView ivQuit;

  @NonNull
  public final LeftSileRelativeLayout leftSlide;

  @NonNull
  public final LinearLayout llNaviInfo;

  @NonNull
  public final DriveWayView myDriveWayView;

  @NonNull
  public final TrafficProgressBar myTrafficBar;

  @NonNull
  public final TrafficButtonView myTrafficButtonView;

  @NonNull
  public final ZoomButtonView myZoomButtonView;

  @NonNull
  public final ZoomInIntersectionView myZoomInIntersectionView;

  @NonNull
  public final RelativeLayout naviBackInfo;

  @NonNull
  public final RelativeLayout naviFrontInfo;

  @NonNull
  public final RelativeLayout naviSdkAutonaviPortLeftwidget;

  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final TextView textNextRoadDistance;

  @NonNull
  public final TextView textNextRoadName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressStatus;

  @NonNull
  public final TextView tvNaviDistans;

  @NonNull
  public final TextView tvNaviSign;

  @NonNull
  public final TextView tvNaviSpeed;

  @NonNull
  public final TextView tvNaviTime;

  @NonNull
  public final TextView tvOrderPhone;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Bindable, so a change can be announced by property id. It stays null until setViewmodel is
   * called, and getViewmodel returns it as is.
   */
  @Bindable
  protected GDNavViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track. Each
   * view argument lands in the field of the same name by position, so a subclass must pass its
   * views in exactly this parameter order, or views get swapped or the cast fails.
   */
  protected ActivityGdNaviBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomInfo, NextTurnTipView iconNextTurnTip, ImageView ivMore,
      ImageView ivNaviSign, ImageView ivPassengerStatus, ImageView ivPhoneCall, ImageView ivQuit,
      LeftSileRelativeLayout leftSlide, LinearLayout llNaviInfo, DriveWayView myDriveWayView,
      TrafficProgressBar myTrafficBar, TrafficButtonView myTrafficButtonView,
      ZoomButtonView myZoomButtonView, ZoomInIntersectionView myZoomInIntersectionView,
      RelativeLayout naviBackInfo, RelativeLayout naviFrontInfo,
      RelativeLayout naviSdkAutonaviPortLeftwidget, AMapNaviView naviView,
      TextView textNextRoadDistance, TextView textNextRoadName, TextView tvAddress,
      TextView tvAddressStatus, TextView tvNaviDistans, TextView tvNaviSign, TextView tvNaviSpeed,
      TextView tvNaviTime, TextView tvOrderPhone, TextView tvOrderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomInfo = clBottomInfo;
    this.iconNextTurnTip = iconNextTurnTip;
    this.ivMore = ivMore;
    this.ivNaviSign = ivNaviSign;
    this.ivPassengerStatus = ivPassengerStatus;
    this.ivPhoneCall = ivPhoneCall;
    this.ivQuit = ivQuit;
    this.leftSlide = leftSlide;
    this.llNaviInfo = llNaviInfo;
    this.myDriveWayView = myDriveWayView;
    this.myTrafficBar = myTrafficBar;
    this.myTrafficButtonView = myTrafficButtonView;
    this.myZoomButtonView = myZoomButtonView;
    this.myZoomInIntersectionView = myZoomInIntersectionView;
    this.naviBackInfo = naviBackInfo;
    this.naviFrontInfo = naviFrontInfo;
    this.naviSdkAutonaviPortLeftwidget = naviSdkAutonaviPortLeftwidget;
    this.naviView = naviView;
    this.textNextRoadDistance = textNextRoadDistance;
    this.textNextRoadName = textNextRoadName;
    this.tvAddress = tvAddress;
    this.tvAddressStatus = tvAddressStatus;
    this.tvNaviDistans = tvNaviDistans;
    this.tvNaviSign = tvNaviSign;
    this.tvNaviSpeed = tvNaviSpeed;
    this.tvNaviTime = tvNaviTime;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderTime = tvOrderTime;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null is allowed and leaves
   * views that depend on the model at their empty defaults.
   */
  public abstract void setViewmodel(@Nullable GDNavViewModel viewmodel);

  @Nullable
  public GDNavViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root is only used to
   * compute layout params and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityGdNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate variants end here or in the two-argument deprecated form, both keyed on
   * R.layout.activity_gd_navi.
   */
  @NonNull
  @Deprecated
  public static ActivityGdNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGdNaviBinding>inflateInternal(inflater, R.layout.activity_gd_navi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityGdNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToRoot false, so no parent
   * layout params are applied.
   */
  @NonNull
  @Deprecated
  public static ActivityGdNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGdNaviBinding>inflateInternal(inflater, R.layout.activity_gd_navi, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, again with the
   * default component.
   */
  public static ActivityGdNaviBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding for the given layout id; the cast assumes the view really
   * came from activity_gd_navi.
   */
  @Deprecated
  public static ActivityGdNaviBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGdNaviBinding)bind(component, view, R.layout.activity_gd_navi);
  }
}

/*
 * Declares the typed handle for the activity_bd_nav layout. Public final fields expose the map
 * container, the exit controls, the bottom constraint panel with its address, phone, time and
 * distance text views, a LeftSileRelativeLayout, and the nested LayoutAddMoreOrderBinding. It also
 * holds a bindable BDNavViewModel slot whose setter a subclass supplies. Static inflate helpers
 * inflate the layout resource, bind wraps an existing view, and the caller then sets the view
 * model.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binding for activity_bd_nav: the navigation map, the exit button and the order panel.
 */
public abstract class ActivityBdNavBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottomInfo;

  @NonNull
  public final android.widget.ImageView ivNavExit;

  @NonNull
  public final android.widget.ImageView ivPassengerStatus;

  @NonNull
  public final android.widget.ImageView ivPhoneCall;

  /**
   * This is a nested binding, not a view: its views are reached through it, and it keeps its own
   * dirty state.
   */
  @NonNull
  public final com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding layoutAddMoreOrder;

  @NonNull
  public final android.widget.FrameLayout layoutMapview;

  /**
   * Typed as the custom LeftSileRelativeLayout, so callers can use its own methods without a cast.
   */
  @NonNull
  public final com.lh.base.widget.LeftSileRelativeLayout leftSlide;

  @NonNull
  public final android.widget.LinearLayout llNavExit;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvAddressStatus;

  @NonNull
  public final android.widget.TextView tvNavExit;

  @NonNull
  public final android.widget.TextView tvOrderPhone;

  @NonNull
  public final android.widget.TextView tvOrderTime;

  @NonNull
  public final android.widget.TextView tvTripDiatanceTime;

  /**
   * Null until setViewmodel runs; getViewmodel returns it as stored.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.nav.BDNavViewModel mViewmodel;

  /**
   * Receives every view already resolved and only stores them, so the argument order must match
   * the field list exactly.
   */
  protected ActivityBdNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBottomInfo,
      android.widget.ImageView ivNavExit,
      android.widget.ImageView ivPassengerStatus,
      android.widget.ImageView ivPhoneCall,
      com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding layoutAddMoreOrder,
      android.widget.FrameLayout layoutMapview,
      com.lh.base.widget.LeftSileRelativeLayout leftSlide,
      android.widget.LinearLayout llNavExit,
      android.widget.TextView tvAddress,
      android.widget.TextView tvAddressStatus,
      android.widget.TextView tvNavExit,
      android.widget.TextView tvOrderPhone,
      android.widget.TextView tvOrderTime,
      android.widget.TextView tvTripDiatanceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomInfo = clBottomInfo;
    this.ivNavExit = ivNavExit;
    this.ivPassengerStatus = ivPassengerStatus;
    this.ivPhoneCall = ivPhoneCall;
    this.layoutAddMoreOrder = layoutAddMoreOrder;
    // Makes the nested order binding a child of this one, so its rebind requests go through this
    // binding's pass.
    setContainedBinding(this.layoutAddMoreOrder);
    this.layoutMapview = layoutMapview;
    this.leftSlide = leftSlide;
    this.llNavExit = llNavExit;
    this.tvAddress = tvAddress;
    this.tvAddressStatus = tvAddressStatus;
    this.tvNavExit = tvNavExit;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderTime = tvOrderTime;
    this.tvTripDiatanceTime = tvTripDiatanceTime;
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.nav.BDNavViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.nav.BDNavViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityBdNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBdNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bd_nav; with attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<ActivityBdNavBinding>inflateInternal(inflater, R.layout.activity_bd_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBdNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBdNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ActivityBdNavBinding>inflateInternal(inflater, R.layout.activity_bd_nav, null, false, component);
  }

  public static ActivityBdNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBdNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from activity_bd_nav.
    return (ActivityBdNavBinding)bind(component, view, R.layout.activity_bd_nav);
  }
}

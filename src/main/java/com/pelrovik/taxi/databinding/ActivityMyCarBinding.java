/*
 * Declares the view fields of the activity_my_car layout, including the included navigation bar
 * and the view model variable. Static inflate and bind methods create the concrete binding through
 * ViewDataBinding or DataBindingUtil, and each call without a component passes the default
 * component. A generated subclass fills in the views and implements setViewmodel.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.mycar.MyCarViewModel;

public abstract class ActivityMyCarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDriverArrow;

  @NonNull
  public final ImageView ivTransportArrow;

  /**
   * This is the binding of the included navigation bar, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvCarNameColor;

  @NonNull
  public final TextView tvCarVehicleNo;

  @NonNull
  public final TextView tvTaxiDriver;

  @NonNull
  public final TextView tvTaxiDriverStatus;

  @NonNull
  public final TextView tvTransport;

  @NonNull
  public final TextView tvTransportStatus;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LinearLayout viewBgDriver;

  @NonNull
  public final LinearLayout viewBgTransport;

  /**
   * Set only through setViewmodel in a subclass. It stays null until a view model is bound.
   */
  @Bindable
  protected MyCarViewModel mViewmodel;

  /**
   * Subclasses pass the views in this fixed order. _localFieldCount sizes the table of observed
   * fields in ViewDataBinding.
   */
  protected ActivityMyCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDriverArrow, ImageView ivTransportArrow,
      CommonNavigationBarBinding navigationBar, TextView tvCarNameColor, TextView tvCarVehicleNo,
      TextView tvTaxiDriver, TextView tvTaxiDriverStatus, TextView tvTransport,
      TextView tvTransportStatus, View viewBg, LinearLayout viewBgDriver,
      LinearLayout viewBgTransport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDriverArrow = ivDriverArrow;
    this.ivTransportArrow = ivTransportArrow;
    this.navigationBar = navigationBar;
    // Ties the included binding to this one, so that both use the same lifecycle owner and binding
    // component.
    setContainedBinding(this.navigationBar);
    this.tvCarNameColor = tvCarNameColor;
    this.tvCarVehicleNo = tvCarVehicleNo;
    this.tvTaxiDriver = tvTaxiDriver;
    this.tvTaxiDriverStatus = tvTaxiDriverStatus;
    this.tvTransport = tvTransport;
    this.tvTransportStatus = tvTransportStatus;
    this.viewBg = viewBg;
    this.viewBgDriver = viewBgDriver;
    this.viewBgTransport = viewBgTransport;
  }

  public abstract void setViewmodel(@Nullable MyCarViewModel viewmodel);

  @Nullable
  public MyCarViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component, so any adapters it provides apply to this layout.
   */
  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of activity_my_car.
   */
  public static ActivityMyCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // return.
    return ViewDataBinding.<ActivityMyCarBinding>inflateInternal(inflater, R.layout.activity_my_car, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCarBinding>inflateInternal(inflater, R.layout.activity_my_car, null, false, component);
  }

  @Deprecated
  public static ActivityMyCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root layout is activity_my_car.
    return (ActivityMyCarBinding)bind(component, view, R.layout.activity_my_car);
  }
}

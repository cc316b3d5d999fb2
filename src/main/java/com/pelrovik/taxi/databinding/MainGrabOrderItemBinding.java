/*
 * Declares the finding TextView and the five bound values for the main_grab_order_item layout,
 * plus the inflate and bind factories that create it. Callers set the address, auto-grab flag,
 * net-car flag, status and time-seat through abstract setters. The subclass decides how each value
 * reaches the views, and the getters return the last value stored, null until set.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Only tvFinding is public here; the layout's other bound views are held privately by the
 * subclass.
 */
public abstract class MainGrabOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFinding;

  @Bindable
  protected String mAddress;

  @Bindable
  protected Boolean mIsAutoGrab;

  @Bindable
  protected Boolean mIsNetCar;

  /**
   * Nullable; the bind pass treats null as 0.
   */
  @Bindable
  protected Integer mStatus;

  @Bindable
  protected String mTimeSeat;

  /**
   * Receives tvFinding already cast from the inflated layout and stores it as given.
   */
  protected MainGrabOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinding = tvFinding;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setIsAutoGrab(@Nullable Boolean isAutoGrab);

  @Nullable
  public Boolean getIsAutoGrab() {
    return mIsAutoGrab;
  }

  public abstract void setIsNetCar(@Nullable Boolean isNetCar);

  @Nullable
  public Boolean getIsNetCar() {
    return mIsNetCar;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  public abstract void setTimeSeat(@Nullable String timeSeat);

  @Nullable
  public String getTimeSeat() {
    return mTimeSeat;
  }

  /**
   * Uses the default component. With attachToRoot false, root supplies layout parameters without
   * the view being added to it.
   */
  @NonNull
  public static MainGrabOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGrabOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainGrabOrderItemBinding>inflateInternal(inflater, R.layout.main_grab_order_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, and the view is never attached.
   */
  @NonNull
  public static MainGrabOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGrabOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainGrabOrderItemBinding>inflateInternal(inflater, R.layout.main_grab_order_item, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static MainGrabOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGrabOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainGrabOrderItemBinding)bind(component, view, R.layout.main_grab_order_item);
  }
}

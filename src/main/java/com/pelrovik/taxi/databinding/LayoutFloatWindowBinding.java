/*
 * Declares the binding for R.layout.layout_float_window, which exposes three views and four
 * bindable values: two strings and two drawables. Callers get an instance through inflate or bind
 * and push values with the abstract setters. The subclass LayoutFloatWindowBindingImpl then copies
 * those values into the views when it rebinds. The getters only return the last stored value, so
 * they show what was set rather than what is currently drawn.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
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

@SuppressWarnings("unchecked")
public abstract class LayoutFloatWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDriverOption;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final View viewMain;

  @Bindable
  protected String mDriverOption;

  @Bindable
  protected Drawable mBackgroundIn;

  @Bindable
  protected String mDriverStatus;

  @Bindable
  protected Drawable mBackgroundOut;

  /**
   * Receives views that the subclass has already found. _localFieldCount is passed on to
   * ViewDataBinding for observable-field tracking.
   */
  protected LayoutFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDriverOption, TextView tvDriverStatus, View viewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDriverOption = tvDriverOption;
    this.tvDriverStatus = tvDriverStatus;
    this.viewMain = viewMain;
  }

  /**
   * Abstract so the subclass can mark the value dirty and schedule a rebind after storing it. The
   * getter below only reads the stored field.
   */
  public abstract void setDriverOption(@Nullable String driverOption);

  @Nullable
  public String getDriverOption() {
    return mDriverOption;
  }

  public abstract void setBackgroundIn(@Nullable Drawable backgroundIn);

  @Nullable
  public Drawable getBackgroundIn() {
    return mBackgroundIn;
  }

  public abstract void setDriverStatus(@Nullable String driverStatus);

  @Nullable
  public String getDriverStatus() {
    return mDriverStatus;
  }

  public abstract void setBackgroundOut(@Nullable Drawable backgroundOut);

  @Nullable
  public Drawable getBackgroundOut() {
    return mBackgroundOut;
  }

  /**
   * Uses the default binding component. Both short overloads end in inflateInternal with
   * R.layout.layout_float_window.
   */
  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatWindowBinding>inflateInternal(inflater, R.layout.layout_float_window, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is left unattached.
   */
  @Deprecated
  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatWindowBinding>inflateInternal(inflater, R.layout.layout_float_window, null, false, component);
  }

  public static LayoutFloatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout's id and casts the result to this
   * type.
   */
  @Deprecated
  public static LayoutFloatWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFloatWindowBinding)bind(component, view, R.layout.layout_float_window);
  }
}

/*
 * Generated data-binding base for the time_hour_mins_dialog layout: it holds the three views that
 * carry ids and offers static inflate and bind factories. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.time_hour_mins_dialog, passing
 * DataBindingUtil's default component when the caller gives none. The constructor only stores
 * views the runtime has already located.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

/**
 * Binding for time_hour_mins_dialog: the hour and minute picker with its confirm and close buttons.
 */
public abstract class TimeHourMinsDialogBinding extends ViewDataBinding {
  /**
   * Non-null views located by id when the layout is inflated or bound; they are final, so each
   * binding instance keeps the same views for its lifetime.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llOptionspicker;

  @NonNull
  public final android.widget.TextView tvConfrimTime;

  /**
   * Called by the concrete binding with views it has already pulled out of the inflated tree;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected TimeHourMinsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llOptionspicker,
      android.widget.TextView tvConfrimTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llOptionspicker = llOptionspicker;
    this.tvConfrimTime = tvConfrimTime;
  }

  @NonNull
  public static TimeHourMinsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeHourMinsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeHourMinsDialogBinding>inflateInternal(inflater, R.layout.time_hour_mins_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TimeHourMinsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeHourMinsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater ignores the layout_ attributes of the root element until it is
    // added to a parent.
    return ViewDataBinding.<TimeHourMinsDialogBinding>inflateInternal(inflater, R.layout.time_hour_mins_dialog, null, false, component);
  }

  public static TimeHourMinsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeHourMinsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimeHourMinsDialogBinding)bind(component, view, R.layout.time_hour_mins_dialog);
  }
}

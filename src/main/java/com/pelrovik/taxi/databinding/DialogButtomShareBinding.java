/*
 * Holds the typed views of the dialog_buttom_share layout: three final references to two
 * LinearLayout rows and a TextView, with no bindable values. The static inflate overloads and bind
 * all route to ViewDataBinding helpers with R.layout.dialog_buttom_share. The overloads without a
 * component argument fill in DataBindingUtil's default one.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public abstract class DialogButtomShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWeixinCircle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores the views the subclass looked up in the fields of the same name; _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected DialogButtomShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llWeixin, LinearLayout llWeixinCircle, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogButtomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogButtomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<DialogButtomShareBinding>inflateInternal(inflater, R.layout.dialog_buttom_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogButtomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogButtomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<DialogButtomShareBinding>inflateInternal(inflater, R.layout.dialog_buttom_share, null, false, component);
  }

  public static DialogButtomShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogButtomShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base bind result for this layout id to this type.
    return (DialogButtomShareBinding)bind(bindingComponent, view, R.layout.dialog_buttom_share);
  }
}

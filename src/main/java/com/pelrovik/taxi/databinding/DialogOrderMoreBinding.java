/*
 * Holds the typed views of the dialog_order_more layout, with no bindable values: ivDialogClose,
 * three LinearLayout rows (llCancel, llReassignment, llService) and tvTitle. A subclass
 * constructor passes in the views it has looked up. The static inflate and bind factories route to
 * ViewDataBinding helpers with R.layout.dialog_order_more, using DataBindingUtil's default
 * component when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public abstract class DialogOrderMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llReassignment;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view in the field of the same name; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogOrderMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, LinearLayout llCancel, LinearLayout llReassignment,
      LinearLayout llService, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.llCancel = llCancel;
    this.llReassignment = llReassignment;
    this.llService = llService;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<DialogOrderMoreBinding>inflateInternal(inflater, R.layout.dialog_order_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view comes back detached.
    return ViewDataBinding.<DialogOrderMoreBinding>inflateInternal(inflater, R.layout.dialog_order_more, null, false, component);
  }

  public static DialogOrderMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base bind result for this layout id to this type; the overload above supplies the
    // default component.
    return (DialogOrderMoreBinding)bind(bindingComponent, view, R.layout.dialog_order_more);
  }
}

/*
 * Holds typed references to the five views of the dialog_bottom_double_btn layout, along with four
 * bindable string variables whose setters a subclass must supply. The static inflate and bind
 * factories go through ViewDataBinding, which builds the concrete binding for that layout id. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. The getters only read the protected fields, so a value reaches the
 * views only after a subclass setter schedules a rebind.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class DialogBottomDoubleBtnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogLeftBtn;

  @NonNull
  public final TextView tvDialogRightBtn;

  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected String mDialogContent;

  @Bindable
  protected String mDialogLeftBtn;

  @Bindable
  protected String mDialogRightBtn;

  @Bindable
  protected String mDialogTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are kept in final fields, so the
   * caller must pass them already cast to these types and cannot swap them later.
   */
  protected DialogBottomDoubleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, TextView tvDialogContent, TextView tvDialogLeftBtn,
      TextView tvDialogRightBtn, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogLeftBtn = tvDialogLeftBtn;
    this.tvDialogRightBtn = tvDialogRightBtn;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Nullable
  public String getDialogContent() {
    return mDialogContent;
  }

  @Nullable
  public String getDialogLeftBtn() {
    return mDialogLeftBtn;
  }

  @Nullable
  public String getDialogRightBtn() {
    return mDialogRightBtn;
  }

  @Nullable
  public String getDialogTitle() {
    return mDialogTitle;
  }

  public abstract void setDialogContent(@Nullable String dialogContent);

  public abstract void setDialogLeftBtn(@Nullable String dialogLeftBtn);

  public abstract void setDialogRightBtn(@Nullable String dialogRightBtn);

  public abstract void setDialogTitle(@Nullable String dialogTitle);

  @NonNull
  public static DialogBottomDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Every inflate overload ends up inflating
    // R.layout.dialog_bottom_double_btn.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomDoubleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new root is not added to any
    // ViewGroup and the caller has to attach it.
    return ViewDataBinding.<DialogBottomDoubleBtnBinding>inflateInternal(inflater, R.layout.dialog_bottom_double_btn, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDoubleBtnBinding>inflateInternal(inflater, R.layout.dialog_bottom_double_btn, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must come from
   * this layout, because the result is cast to this type.
   */
  public static DialogBottomDoubleBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDoubleBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomDoubleBtnBinding)bind(component, view, R.layout.dialog_bottom_double_btn);
  }
}

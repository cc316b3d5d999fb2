/*
 * Declares the typed views of the dialog_cancel_global layout and one bindable Order. A subclass
 * constructor sets nine final view references once. setOrder is abstract, so the subclass can push
 * the order's addresses and appointment time into the text views, while getOrder reads the stored
 * field back. The inflate and bind factories all route to ViewDataBinding helpers with
 * R.layout.dialog_cancel_global, filling in DataBindingUtil's default component when none is
 * given.
 */
package com.pelrovik.taxi.databinding;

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

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public abstract class DialogCancelGlobalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ImageView ivOrangeDot;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final View viewLineDot;

  @NonNull
  public final View viewMidH;

  /**
   * Null until setOrder runs; getOrder returns it as is.
   */
  @Bindable
  protected Order mOrder;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and each view argument is stored in
   * the field of the same name.
   */
  protected DialogCancelGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGreenDot, ImageView ivOrangeDot, TextView tvAppointTime, TextView tvComfirm,
      TextView tvDialogTitle, TextView tvEndAddress, TextView tvStartAddress, View viewLineDot,
      View viewMidH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGreenDot = ivGreenDot;
    this.ivOrangeDot = ivOrangeDot;
    this.tvAppointTime = tvAppointTime;
    this.tvComfirm = tvComfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEndAddress = tvEndAddress;
    this.tvStartAddress = tvStartAddress;
    this.viewLineDot = viewLineDot;
    this.viewMidH = viewMidH;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static DialogCancelGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<DialogCancelGlobalBinding>inflateInternal(inflater, R.layout.dialog_cancel_global, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root comes back detached.
    return ViewDataBinding.<DialogCancelGlobalBinding>inflateInternal(inflater, R.layout.dialog_cancel_global, null, false, component);
  }

  public static DialogCancelGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelGlobalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base bind result for this layout id to this type.
    return (DialogCancelGlobalBinding)bind(bindingComponent, view, R.layout.dialog_cancel_global);
  }
}

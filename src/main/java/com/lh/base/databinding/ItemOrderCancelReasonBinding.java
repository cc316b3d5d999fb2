/*
 * Binds the cancel-reason row, a radio button plus a text view, to one nullable reason string. The
 * abstract class holds both views and the last reason value. It leaves setReason to a subclass,
 * which flags the change and requests a rebind. All static inflate and bind overloads end in
 * ViewDataBinding with the item_order_cancel_reason layout id.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class ItemOrderCancelReasonBinding extends ViewDataBinding {
  /**
   * rbReason and tvReason are final and assigned once in the constructor, from views the subclass
   * takes out of its mapped bindings array.
   */
  @NonNull
  public final RadioButton rbReason;

  @NonNull
  public final TextView tvReason;

  /**
   * mReason keeps the last string given to setReason. getReason returns it even before the text
   * view has been rebound.
   */
  @Bindable
  protected String mReason;

  protected ItemOrderCancelReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbReason, TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbReason = rbReason;
    this.tvReason = tvReason;
  }

  /**
   * Null is accepted and reaches the text view's setText unchanged.
   */
  public abstract void setReason(@Nullable String reason);

  @Nullable
  public String getReason() {
    return mReason;
  }

  /**
   * Whether the row joins root depends on attachToRoot. The default component is filled in by the
   * overload this one forwards to.
   */
  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCancelReasonBinding>inflateInternal(inflater, R.layout.item_order_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCancelReasonBinding>inflateInternal(inflater, R.layout.item_order_cancel_reason, null, false, component);
  }

  /**
   * Wraps an existing view. The cast assumes the view was inflated from item_order_cancel_reason.
   */
  public static ItemOrderCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderCancelReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOrderCancelReasonBinding)bind(component, view, R.layout.item_order_cancel_reason);
  }
}

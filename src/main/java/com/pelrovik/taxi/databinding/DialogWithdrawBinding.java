/*
 * Holds the five views of the withdrawal dialog that callers reach directly, and supplies static
 * inflate and bind entry points for R.layout.dialog_withdraw. Each non-deprecated overload
 * forwards with DataBindingUtil.getDefaultComponent(), and the deprecated overloads call
 * ViewDataBinding to create the instance. Fields are final, so one binding always refers to the
 * views of a single inflated layout.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binding for dialog_withdraw: the amounts of a withdrawal, the rules link and the two buttons.
 */
public abstract class DialogWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRulesDetail;

  @NonNull
  public final android.widget.TextView tvDialogDoubleLeft;

  @NonNull
  public final android.widget.TextView tvDialogDoubleRight;

  @NonNull
  public final android.widget.TextView tvServiceChargeMoney;

  @NonNull
  public final android.widget.TextView tvWithdrawMoney;

  /**
   * The concrete binding passes the views in this fixed order, and each is stored once.
   */
  protected DialogWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivRulesDetail,
      android.widget.TextView tvDialogDoubleLeft,
      android.widget.TextView tvDialogDoubleRight,
      android.widget.TextView tvServiceChargeMoney,
      android.widget.TextView tvWithdrawMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRulesDetail = ivRulesDetail;
    this.tvDialogDoubleLeft = tvDialogDoubleLeft;
    this.tvDialogDoubleRight = tvDialogDoubleRight;
    this.tvServiceChargeMoney = tvServiceChargeMoney;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null when
   * attachToRoot is false.
   */
  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attach, so the caller decides where the returned root view goes.
   */
  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, null, false, component);
  }

  /**
   * Binds an existing root of this layout instead of inflating a new one; the view must come from
   * dialog_withdraw.
   */
  public static DialogWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithdrawBinding)bind(component, view, R.layout.dialog_withdraw);
  }
}

/*
 * Declares the single bindable text value of one withdrawal-rule row and the static entry points
 * that inflate or bind that layout. The value is written only through the abstract setter a
 * subclass implements, and getValue returns the last one set, or null before that. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * versions that call ViewDataBinding.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binding for item_rv_withdraw_rules: one line of the withdrawal rules.
 */
public abstract class ItemRvWithdrawRulesBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can read it when it fills the row.
   */
  @Bindable
  protected java.lang.String mValue;

  /**
   * No view references are passed because the layout exposes no id-found views.
   */
  protected ItemRvWithdrawRulesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the value and schedule a rebind rather than touch the
   * view directly.
   */
  public abstract void setValue(@Nullable java.lang.String value);

  @Nullable
  public java.lang.String getValue() {
    return mValue;
  }

  @NonNull
  public static ItemRvWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWithdrawRulesBinding>inflateInternal(inflater, R.layout.item_rv_withdraw_rules, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWithdrawRulesBinding>inflateInternal(inflater, R.layout.item_rv_withdraw_rules, null, false, component);
  }

  /**
   * The view must come from item_rv_withdraw_rules for the returned binding to match this class.
   */
  public static ItemRvWithdrawRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWithdrawRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvWithdrawRulesBinding)bind(component, view, R.layout.item_rv_withdraw_rules);
  }
}

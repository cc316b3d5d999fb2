/*
 * Declares the one id-found view and the four bindable values of a wallet row, plus static entry
 * points that inflate or bind that row layout. The values live in protected fields written only by
 * the abstract setters a subclass implements; the getters return the last value set, or null
 * before any set. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component, and that twin does the work through ViewDataBinding.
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
 * Binding for item_rv_wallet_list: one balance record with its time, amount and state.
 */
public abstract class ItemRvWalletListBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor and final, so it refers to the same view for the
   * binding's whole life.
   */
  @NonNull
  public final android.widget.TextView tvState;

  @Bindable
  protected java.lang.String mBalanceAmt;

  /**
   * Boxed, so it can be null as well as true or false; how null is shown is decided by the
   * implementation's setter.
   */
  @Bindable
  protected java.lang.Boolean mBalanceShow;

  @Bindable
  protected com.lh.baseutil.entity.bean.MyBalance mBean;

  @Bindable
  protected java.lang.String mTime;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass
   * supplies its own count.
   */
  protected ItemRvWalletListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvState = tvState;
  }

  /**
   * Implementations store the value, mark it changed and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setBalanceAmt(@Nullable java.lang.String balance_amt);

  @Nullable
  public java.lang.String getBalanceAmt() {
    return mBalanceAmt;
  }

  public abstract void setBalanceShow(@Nullable java.lang.Boolean balance_show);

  @Nullable
  public java.lang.Boolean getBalanceShow() {
    return mBalanceShow;
  }

  public abstract void setBean(@Nullable com.lh.baseutil.entity.bean.MyBalance bean);

  @Nullable
  public com.lh.baseutil.entity.bean.MyBalance getBean() {
    return mBean;
  }

  public abstract void setTime(@Nullable java.lang.String time);

  @Nullable
  public java.lang.String getTime() {
    return mTime;
  }

  @NonNull
  public static ItemRvWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWalletListBinding>inflateInternal(inflater, R.layout.item_rv_wallet_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWalletListBinding>inflateInternal(inflater, R.layout.item_rv_wallet_list, null, false, component);
  }

  /**
   * Expects a view already inflated from item_rv_wallet_list and returns its binding typed as this
   * class.
   */
  public static ItemRvWalletListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWalletListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvWalletListBinding)bind(component, view, R.layout.item_rv_wallet_list);
  }
}

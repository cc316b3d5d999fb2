/*
 * Declares the abstract binding for the rush dialog. It exposes the left and right button
 * TextViews and stores six bindable values: two button labels, an Order, and three display strings
 * for the pay price, price type and price unit. Each value has an abstract setter for subclasses
 * and a getter returning the stored field. Static factories inflate or bind
 * R.layout.dialog_rush_global through ViewDataBinding.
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
 * Binding for dialog_rush_global: the pushed order, its price line and the two counting-down buttons.
 */
public abstract class DialogRushGlobalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLeftBtn;

  @NonNull
  public final android.widget.TextView tvRightBtn;

  /**
   * Each bindable field stays null until its setter stores a value, and each getter returns the
   * field as is.
   */
  @Bindable
  protected java.lang.String mBtnLeftMsg;

  @Bindable
  protected java.lang.String mBtnRightMsg;

  /**
   * The Order is stored alongside the three pre-formatted price strings, which are kept separate
   * from it.
   */
  @Bindable
  protected com.lh.baseutil.entity.bean.Order mOrder;

  @Bindable
  protected java.lang.String mShowPayPrice;

  @Bindable
  protected java.lang.String mShowPriceType;

  @Bindable
  protected java.lang.String mShowPriceUnit;

  /**
   * Only the two button TextViews are exposed as fields. There is no included binding, so no
   * contained binding is registered.
   */
  protected DialogRushGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLeftBtn,
      android.widget.TextView tvRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
  }

  /**
   * Subclasses implement each setter.
   */
  public abstract void setBtnLeftMsg(@Nullable java.lang.String btnLeftMsg);

  @Nullable
  public java.lang.String getBtnLeftMsg() {
    return mBtnLeftMsg;
  }

  public abstract void setBtnRightMsg(@Nullable java.lang.String btnRightMsg);

  @Nullable
  public java.lang.String getBtnRightMsg() {
    return mBtnRightMsg;
  }

  /**
   * The setter takes the whole Order, and a null Order is allowed by the annotation.
   */
  public abstract void setOrder(@Nullable com.lh.baseutil.entity.bean.Order order);

  @Nullable
  public com.lh.baseutil.entity.bean.Order getOrder() {
    return mOrder;
  }

  public abstract void setShowPayPrice(@Nullable java.lang.String showPayPrice);

  @Nullable
  public java.lang.String getShowPayPrice() {
    return mShowPayPrice;
  }

  public abstract void setShowPriceType(@Nullable java.lang.String showPriceType);

  @Nullable
  public java.lang.String getShowPriceType() {
    return mShowPriceType;
  }

  public abstract void setShowPriceUnit(@Nullable java.lang.String showPriceUnit);

  @Nullable
  public java.lang.String getShowPriceUnit() {
    return mShowPriceUnit;
  }

  /**
   * This overload passes the default binding component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static DialogRushGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * dialog's root view.
   */
  @Deprecated
  @NonNull
  public static DialogRushGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRushGlobalBinding>inflateInternal(inflater, R.layout.dialog_rush_global, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, which suits building a dialog's content view.
   */
  @NonNull
  public static DialogRushGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRushGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRushGlobalBinding>inflateInternal(inflater, R.layout.dialog_rush_global, null, false, component);
  }

  /**
   * The view must already be inflated from dialog_rush_global.
   */
  public static DialogRushGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRushGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRushGlobalBinding)bind(component, view, R.layout.dialog_rush_global);
  }
}

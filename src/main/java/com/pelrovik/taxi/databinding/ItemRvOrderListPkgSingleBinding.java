/*
 * Declares the binding for the item_rv_order_list_pkg_single layout, with the same shape as the
 * item_rv_order_list_pkg binding. It exposes eleven views as public fields, three ImageViews and
 * eight TextViews, and holds four bindable strings plus an OrderPackge bean. A subclass must
 * supply all five setters, and the getters return the stored fields unchanged. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. The bind overloads cast
 * what the base bind returns for a view that was already inflated.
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

import com.lh.baseutil.entity.bean.OrderPackge;
import com.pelrovik.taxi.R;

public abstract class ItemRvOrderListPkgSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivOncar01;

  @NonNull
  public final ImageView ivOncar02;

  @NonNull
  public final TextView tvOncar01Address;

  @NonNull
  public final TextView tvOncar01AddressEnd;

  @NonNull
  public final TextView tvOncar01Info;

  @NonNull
  public final TextView tvOncar01StartBy;

  @NonNull
  public final TextView tvOncar02Address;

  @NonNull
  public final TextView tvOncar02AddressEnd;

  @NonNull
  public final TextView tvOncar02Info;

  @NonNull
  public final TextView tvOncar02StartBy;

  /**
   * Each bindable field holds only what its setter last stored and reads null before that. Nothing
   * in this class writes them to the views.
   */
  @Bindable
  protected String mOnCarFirstAddress;

  @Bindable
  protected String mOnCarSecondTime;

  @Bindable
  protected String mOnCarFirstTime;

  @Bindable
  protected String mOnCarSecondAddress;

  /**
   * The bean is kept as one reference, so what it shows depends on the subclass's setBean and
   * binding pass.
   */
  @Bindable
  protected OrderPackge mBean;

  /**
   * Ten of the view parameters share a type with others, so a caller that swaps two of them
   * compiles but binds the wrong view to each field. Order here must match the order a subclass
   * passes its views.
   */
  protected ItemRvOrderListPkgSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLine, ImageView ivOncar01, ImageView ivOncar02,
      TextView tvOncar01Address, TextView tvOncar01AddressEnd, TextView tvOncar01Info,
      TextView tvOncar01StartBy, TextView tvOncar02Address, TextView tvOncar02AddressEnd,
      TextView tvOncar02Info, TextView tvOncar02StartBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.ivOncar01 = ivOncar01;
    this.ivOncar02 = ivOncar02;
    this.tvOncar01Address = tvOncar01Address;
    this.tvOncar01AddressEnd = tvOncar01AddressEnd;
    this.tvOncar01Info = tvOncar01Info;
    this.tvOncar01StartBy = tvOncar01StartBy;
    this.tvOncar02Address = tvOncar02Address;
    this.tvOncar02AddressEnd = tvOncar02AddressEnd;
    this.tvOncar02Info = tvOncar02Info;
    this.tvOncar02StartBy = tvOncar02StartBy;
  }

  /**
   * All five setters are abstract, so each concrete subclass decides how a new value reaches the
   * views.
   */
  public abstract void setOnCarFirstAddress(@Nullable String onCarFirstAddress);

  public abstract void setOnCarSecondTime(@Nullable String onCarSecondTime);

  public abstract void setOnCarFirstTime(@Nullable String onCarFirstTime);

  public abstract void setOnCarSecondAddress(@Nullable String onCarSecondAddress);

  public abstract void setBean(@Nullable OrderPackge bean);

  @Nullable
  public String getOnCarFirstAddress() {
    return mOnCarFirstAddress;
  }

  @Nullable
  public String getOnCarSecondTime() {
    return mOnCarSecondTime;
  }

  @Nullable
  public String getOnCarFirstTime() {
    return mOnCarFirstTime;
  }

  @Nullable
  public String getOnCarSecondAddress() {
    return mOnCarSecondAddress;
  }

  @Nullable
  public OrderPackge getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRvOrderListPkgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot false only supplies layout params, while true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOrderListPkgSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderListPkgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here differs from the item_rv_order_list_pkg binding's, so the two types are
    // not interchangeable even though their fields match.
    return ViewDataBinding.<ItemRvOrderListPkgSingleBinding>inflateInternal(inflater, R.layout.item_rv_order_list_pkg_single, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderListPkgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a view with no parent.
    return ViewDataBinding.<ItemRvOrderListPkgSingleBinding>inflateInternal(inflater, R.layout.item_rv_order_list_pkg_single, null, false, component);
  }

  public static ItemRvOrderListPkgSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOrderListPkgSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view was inflated from item_rv_order_list_pkg_single.
    return (ItemRvOrderListPkgSingleBinding)bind(component, view, R.layout.item_rv_order_list_pkg_single);
  }
}

/*
 * Declares the binding for the item_rv_order_list_order_pkg_header layout. It exposes the layout's
 * RecyclerView as a public field and holds one bindable string, orderSize, whose setter a subclass
 * must supply. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads cast what the base bind returns for a view that was already inflated, and the
 * shorter overloads pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;

public abstract class ItemRvOrderListOrderPkgHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrderListPkg;

  /**
   * Holds the last value given to setOrderSize. getOrderSize returns it unchanged, so it reads
   * null until a value is set.
   */
  @Bindable
  protected String mOrderSize;

  /**
   * The subclass in this document passes the RecyclerView it took from its bindings array, so the
   * field is filled before any binding pass runs.
   */
  protected ItemRvOrderListOrderPkgHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOrderListPkg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderListPkg = rvOrderListPkg;
  }

  /**
   * The implementation in this document stores the value and schedules a rebind, so the TextView
   * changes on the next binding pass rather than at once.
   */
  public abstract void setOrderSize(@Nullable String orderSize);

  @Nullable
  public String getOrderSize() {
    return mOrderSize;
  }

  @NonNull
  public static ItemRvOrderListOrderPkgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a root with attachToRoot false only supplies layout params, while
    // true also adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOrderListOrderPkgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderListOrderPkgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOrderListOrderPkgHeaderBinding>inflateInternal(inflater, R.layout.item_rv_order_list_order_pkg_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderListOrderPkgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means the returned view has no parent and no layout params
    // from one.
    return ViewDataBinding.<ItemRvOrderListOrderPkgHeaderBinding>inflateInternal(inflater, R.layout.item_rv_order_list_order_pkg_header, null, false, component);
  }

  public static ItemRvOrderListOrderPkgHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOrderListOrderPkgHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view was inflated from item_rv_order_list_order_pkg_header.
    return (ItemRvOrderListOrderPkgHeaderBinding)bind(component, view, R.layout.item_rv_order_list_order_pkg_header);
  }
}

/*
 * Gives typed access to a price-detail row layout: two text views captured at construction, plus
 * three bindable values for the price type, the price value and a flag that hides a line. The
 * setters are abstract and are implemented by ItemRvOrderPriceDetailBindingImpl, while each getter
 * returns whatever that setter last stored. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_rv_order_price_detail, using
 * DataBindingUtil's default component when none is given.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public abstract class ItemRvOrderPriceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  /**
   * The subclass setter writes this field, marks it dirty and schedules a rebind; the getter below
   * only reads it back.
   */
  @Bindable
  protected String mPriceType;

  @Bindable
  protected String mPriceValue;

  /**
   * When bound, null counts as false, so the line stays visible unless this is true.
   */
  @Bindable
  protected Boolean mUnShowLine;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ItemRvOrderPriceDetailBindingImpl passes 0.
   */
  protected ItemRvOrderPriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrice, TextView tvPriceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
  }

  public abstract void setPriceType(@Nullable String priceType);

  @Nullable
  public String getPriceType() {
    return mPriceType;
  }

  public abstract void setPriceValue(@Nullable String priceValue);

  @Nullable
  public String getPriceValue() {
    return mPriceValue;
  }

  public abstract void setUnShowLine(@Nullable Boolean unShowLine);

  @Nullable
  public Boolean getUnShowLine() {
    return mUnShowLine;
  }

  @NonNull
  public static ItemRvOrderPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOrderPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvOrderPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOrderPriceDetailBinding>inflateInternal(inflater, R.layout.item_rv_order_price_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvOrderPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOrderPriceDetailBinding>inflateInternal(inflater, R.layout.item_rv_order_price_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemRvOrderPriceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOrderPriceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvOrderPriceDetailBinding)bind(component, view, R.layout.item_rv_order_price_detail);
  }
}

/*
 * Declares the views and bound values for the main_netcar_order_item layout: seven view references
 * fixed by the constructor, five bindable values, and static factories that inflate or bind the
 * layout. Callers set the start address, end address, time, order and net-car flag through
 * abstract setters, whose implementation decides which values update views. The getters return the
 * last stored value, null until set.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

/**
 * Unlike MainBbxOrderItemBinding, it holds no btnSplicing view; otherwise the fields and setters
 * have the same shape.
 */
public abstract class MainNetcarOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final ImageView tvEndDot;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ImageView tvStartDot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDot;

  @Bindable
  protected String mEndAddress;

  @Bindable
  protected Boolean mIsNetCar;

  /**
   * The full order object sits beside the separate start, end and time strings; nothing here
   * derives one from the other.
   */
  @Bindable
  protected Order mOrder;

  @Bindable
  protected String mStartAddress;

  @Bindable
  protected String mTime;

  /**
   * Each view is stored as given. _localFieldCount goes to the base class, which uses it for
   * observable-field tracking.
   */
  protected MainNetcarOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, TextView tvEnd, ImageView tvEndDot, TextView tvStart, ImageView tvStartDot,
      TextView tvTime, View vDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.tvEnd = tvEnd;
    this.tvEndDot = tvEndDot;
    this.tvStart = tvStart;
    this.tvStartDot = tvStartDot;
    this.tvTime = tvTime;
    this.vDot = vDot;
  }

  public abstract void setEndAddress(@Nullable String endAddress);

  @Nullable
  public String getEndAddress() {
    return mEndAddress;
  }

  public abstract void setIsNetCar(@Nullable Boolean isNetCar);

  @Nullable
  public Boolean getIsNetCar() {
    return mIsNetCar;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  public abstract void setStartAddress(@Nullable String startAddress);

  @Nullable
  public String getStartAddress() {
    return mStartAddress;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Uses the default binding component. Passing attachToRoot true adds the view to root at once.
   */
  @NonNull
  public static MainNetcarOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNetcarOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNetcarOrderItemBinding>inflateInternal(inflater, R.layout.main_netcar_order_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view has no parent layout parameters until it is added.
   */
  @NonNull
  public static MainNetcarOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNetcarOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainNetcarOrderItemBinding>inflateInternal(inflater, R.layout.main_netcar_order_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static MainNetcarOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNetcarOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this type.
    return (MainNetcarOrderItemBinding)bind(component, view, R.layout.main_netcar_order_item);
  }
}

/*
 * Declares the typed view fields and the bindable variables for an order list item that shows
 * start and end addresses, a time, an order and a net-car flag, and offers factory methods that
 * inflate or bind R.layout.item_rv_bbx_net_free. The abstract setters are implemented by
 * ItemRvBbxNetFreeBindingImpl, which stores each value and schedules the view update; the getters
 * here only return the stored fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id.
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

public abstract class ItemRvBbxNetFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSplicing;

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
  public final TextView tvTagPin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDot;

  /**
   * Bindable fields are written only through the subclass setters; each getter returns its field
   * unchanged and returns null before any set.
   */
  @Bindable
  protected String mEndAddress;

  @Bindable
  protected Boolean mIsNetCar;

  @Bindable
  protected Order mOrder;

  @Bindable
  protected String mSeat;

  @Bindable
  protected String mStartAddress;

  @Bindable
  protected String mTime;

  /**
   * Receives views that the subclass has already located in its mapped bindings array; the
   * parameter order is fixed and the subclass constructor must pass the views in that same order.
   */
  protected ItemRvBbxNetFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSplicing, LinearLayout llHead, TextView tvEnd, ImageView tvEndDot,
      TextView tvStart, ImageView tvStartDot, TextView tvTagPin, TextView tvTime, View vDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSplicing = btnSplicing;
    this.llHead = llHead;
    this.tvEnd = tvEnd;
    this.tvEndDot = tvEndDot;
    this.tvStart = tvStart;
    this.tvStartDot = tvStartDot;
    this.tvTagPin = tvTagPin;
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

  public abstract void setSeat(@Nullable String seat);

  @Nullable
  public String getSeat() {
    return mSeat;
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

  @NonNull
  public static ItemRvBbxNetFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvBbxNetFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBbxNetFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters from a parent are
    // applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_bbx_net_free, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvBbxNetFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvBbxNetFreeBinding>inflateInternal(inflater, R.layout.item_rv_bbx_net_free, root, attachToRoot, component);
  }

  public static ItemRvBbxNetFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvBbxNetFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from item_rv_bbx_net_free.
    return (ItemRvBbxNetFreeBinding)bind(component, view, R.layout.item_rv_bbx_net_free);
  }
}

/*
 * Declares the binding for R.layout.layout_trip_order_list, a layout that shows an order's time,
 * start and end addresses, status and a channel tag. It exposes eight views (three icons and five
 * text views) plus five bindable strings. Callers create it through inflate or bind and set the
 * strings. LayoutTripOrderListBindingImpl turns those strings into view updates, and it derives
 * the tvTagTongcheng text from mChannelId instead of showing the id directly.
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
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

@SuppressWarnings("unchecked")
public abstract class LayoutTripOrderListBinding extends ViewDataBinding {
  /**
   * The three ImageView references have no bindable value behind them; only the text views are
   * driven by the variables below.
   */
  @NonNull
  public final ImageView ivAddressEnd;

  @NonNull
  public final ImageView ivAddressStart;

  @NonNull
  public final ImageView ivIconTime;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvTagTongcheng;

  /**
   * The subclass shows each value below in its matching text view. mChannelId is the exception: it
   * goes through a lookup first.
   */
  @Bindable
  protected String mAppointTime;

  @Bindable
  protected String mEndAddress;

  @Bindable
  protected String mStartAddress;

  @Bindable
  protected String mChannelId;

  @Bindable
  protected String mOrderStatus;

  /**
   * The views arrive in this parameter order from the subclass, which takes them out of its slot
   * array.
   */
  protected LayoutTripOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddressEnd, ImageView ivAddressStart, ImageView ivIconTime, TextView tvAddressEnd,
      TextView tvAddressStart, TextView tvOrderStatus, TextView tvOrderTime,
      TextView tvTagTongcheng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddressEnd = ivAddressEnd;
    this.ivAddressStart = ivAddressStart;
    this.ivIconTime = ivIconTime;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvTagTongcheng = tvTagTongcheng;
  }

  public abstract void setAppointTime(@Nullable String appointTime);

  @Nullable
  public String getAppointTime() {
    return mAppointTime;
  }

  public abstract void setEndAddress(@Nullable String endAddress);

  @Nullable
  public String getEndAddress() {
    return mEndAddress;
  }

  public abstract void setStartAddress(@Nullable String startAddress);

  @Nullable
  public String getStartAddress() {
    return mStartAddress;
  }

  /**
   * Returns the raw id as it was set, not the text shown in tvTagTongcheng.
   */
  public abstract void setChannelId(@Nullable String channelId);

  @Nullable
  public String getChannelId() {
    return mChannelId;
  }

  public abstract void setOrderStatus(@Nullable String orderStatus);

  @Nullable
  public String getOrderStatus() {
    return mOrderStatus;
  }

  /**
   * Falls back to the default binding component. The overloads differ only in whether a parent and
   * an attach flag are supplied.
   */
  @NonNull
  public static LayoutTripOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTripOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTripOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTripOrderListBinding>inflateInternal(inflater, R.layout.layout_trip_order_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is left detached.
   */
  @Deprecated
  @NonNull
  public static LayoutTripOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTripOrderListBinding>inflateInternal(inflater, R.layout.layout_trip_order_list, null, false, component);
  }

  public static LayoutTripOrderListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout's id and casts the result.
   */
  @Deprecated
  public static LayoutTripOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTripOrderListBinding)bind(component, view, R.layout.layout_trip_order_list);
  }
}

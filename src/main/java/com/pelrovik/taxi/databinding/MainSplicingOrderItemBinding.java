/*
 * Declares the view handles and bindable values for the splicing order list item, plus the
 * factories that create a binding for R.layout.main_splicing_order_item. A subclass implements
 * each abstract setter and passes the views in through the constructor. The getters return the
 * stored fields unchanged. The inflate and bind methods without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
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

public abstract class MainSplicingOrderItemBinding extends ViewDataBinding {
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

  @Bindable
  protected String mEndAddress;

  /**
   * An Integer so that null is allowed; MainSplicingOrderItemBindingImpl unboxes null as 0, which
   * hides the accept area.
   */
  @Bindable
  protected Integer mIsAcceptOrder;

  @Bindable
  protected Boolean mIsNetCar;

  /**
   * Unlike the String fields, this is a whole object; MainSplicingOrderItemBindingImpl reads its
   * count and business type.
   */
  @Bindable
  protected Order mOrder;

  @Bindable
  protected String mSeat;

  @Bindable
  protected String mStartAddress;

  @Bindable
  protected String mTime;

  /**
   * Receives the views that the subclass takes out of its bindings array; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected MainSplicingOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setIsAcceptOrder(@Nullable Integer isAcceptOrder);

  @Nullable
  public Integer getIsAcceptOrder() {
    return mIsAcceptOrder;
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
  public static MainSplicingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSplicingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSplicingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainSplicingOrderItemBinding>inflateInternal(inflater, R.layout.main_splicing_order_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MainSplicingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSplicingOrderItemBinding>inflateInternal(inflater, R.layout.main_splicing_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainSplicingOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSplicingOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a MainSplicingOrderItemBinding.
    return (MainSplicingOrderItemBinding)bind(component, view, R.layout.main_splicing_order_item);
  }
}

/*
 * Declares the bindable state of a trip-header row (a schedule-detail bean, an end address, a
 * time-and-seat string and edit and cancel click listeners), with a getter for each and an
 * abstract setter for a subclass to implement. Static factories inflate or bind the
 * item_rv_order_list_trip_info_header layout. The inflate and bind overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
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
 * Binding for item_rv_order_list_trip_info_header: the schedule above a trip's orders, with its edit and cancel actions.
 */
public abstract class ItemRvOrderListTripInfoHeaderBinding extends ViewDataBinding {
  @Bindable
  protected com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone mBean;

  @Bindable
  protected java.lang.String mEndAddress;

  @Bindable
  protected android.view.View.OnClickListener mOnSchduleCancelClick;

  @Bindable
  protected android.view.View.OnClickListener mOnSchduleEdit;

  @Bindable
  protected java.lang.String mTimeAndSeat;

  /**
   * The local field count is passed on to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected ItemRvOrderListTripInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setters are abstract so the concrete binding can mark its own dirty bit and request a rebind;
   * the getters only return the stored field, which may be null.
   */
  public abstract void setBean(@Nullable com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone bean);

  @Nullable
  public com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone getBean() {
    return mBean;
  }

  public abstract void setEndAddress(@Nullable java.lang.String endAddress);

  @Nullable
  public java.lang.String getEndAddress() {
    return mEndAddress;
  }

  public abstract void setOnSchduleCancelClick(@Nullable android.view.View.OnClickListener onSchduleCancelClick);

  @Nullable
  public android.view.View.OnClickListener getOnSchduleCancelClick() {
    return mOnSchduleCancelClick;
  }

  public abstract void setOnSchduleEdit(@Nullable android.view.View.OnClickListener onSchduleEdit);

  @Nullable
  public android.view.View.OnClickListener getOnSchduleEdit() {
    return mOnSchduleEdit;
  }

  public abstract void setTimeAndSeat(@Nullable java.lang.String timeAndSeat);

  @Nullable
  public java.lang.String getTimeAndSeat() {
    return mTimeAndSeat;
  }

  @NonNull
  public static ItemRvOrderListTripInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderListTripInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemRvOrderListTripInfoHeaderBinding>inflateInternal(inflater, R.layout.item_rv_order_list_trip_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvOrderListTripInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderListTripInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates a detached view, so no parent's layout params are applied.
    return ViewDataBinding.<ItemRvOrderListTripInfoHeaderBinding>inflateInternal(inflater, R.layout.item_rv_order_list_trip_info_header, null, false, component);
  }

  public static ItemRvOrderListTripInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOrderListTripInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since bind chooses the binding
    // class by the layout id.
    return (ItemRvOrderListTripInfoHeaderBinding)bind(component, view, R.layout.item_rv_order_list_trip_info_header);
  }
}

/*
 * Declares the typed holder for layout activity_order_list: one RecyclerView reference plus six
 * bindable variables, namely a GrabScheduleDetailRespone bean, two strings, two click listeners
 * and an OrderListViewModel. Every setter is abstract and each getter only returns its protected
 * field, so storing values and deciding what a change rebinds falls to a concrete subclass. The
 * static inflate and bind helpers pass R.layout.activity_order_list to ViewDataBinding, and the
 * shorter overloads add DataBindingUtil's default component.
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

import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderListViewModel;

/**
 * 订单列表
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  /**
   * The only view this type exposes as a field.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @Bindable
  protected GrabScheduleDetailRespone mBean;

  @Bindable
  protected String mEndAddress;

  @Bindable
  protected View.OnClickListener mOnSchduleCancelClick;

  @Bindable
  protected View.OnClickListener mOnSchduleEdit;

  @Bindable
  protected String mTimeAndSeat;

  @Bindable
  protected OrderListViewModel mViewmodel;

  /**
   * _localFieldCount comes from the subclass and goes straight to ViewDataBinding; the list view
   * must be found in the inflated tree before this runs.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderList = rvOrderList;
  }

  /**
   * Abstract, like the other five setters, so storing the value and triggering a rebind are left
   * to the subclass.
   */
  public abstract void setBean(@Nullable GrabScheduleDetailRespone bean);

  @Nullable
  public GrabScheduleDetailRespone getBean() {
    return mBean;
  }

  public abstract void setEndAddress(@Nullable String endAddress);

  @Nullable
  public String getEndAddress() {
    return mEndAddress;
  }

  public abstract void setOnSchduleCancelClick(@Nullable View.OnClickListener onSchduleCancelClick);

  @Nullable
  public View.OnClickListener getOnSchduleCancelClick() {
    return mOnSchduleCancelClick;
  }

  public abstract void setOnSchduleEdit(@Nullable View.OnClickListener onSchduleEdit);

  @Nullable
  public View.OnClickListener getOnSchduleEdit() {
    return mOnSchduleEdit;
  }

  public abstract void setTimeAndSeat(@Nullable String timeAndSeat);

  @Nullable
  public String getTimeAndSeat() {
    return mTimeAndSeat;
  }

  public abstract void setViewmodel(@Nullable OrderListViewModel viewmodel);

  @Nullable
  public OrderListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false, so the returned tree has no parent.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_order_list, because the result is cast to this binding
    // type.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}

/*
 * Declares the typed view holder for the common_order_info_layout layout. It has twelve final view
 * references filled in by a subclass constructor, two bindable values (an Order and an
 * isOrderDetail flag), and static factories that inflate or attach the layout. The setters are
 * abstract, so a concrete subclass decides how each value reaches the views, while the getters
 * only read the stored fields back. Every factory ends in a ViewDataBinding helper with
 * R.layout.common_order_info_layout, so both inflating a new view and binding an existing one
 * return this type.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public abstract class CommonOrderInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ConstraintLayoutOrder;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ImageView ivOrangeDot;

  @NonNull
  public final ImageView ivPassengerIcon;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTagPin;

  @NonNull
  public final TextView tvTagTongcheng;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewItemLine;

  @NonNull
  public final View viewLineDot;

  /**
   * Stays null until setIsOrderDetail runs, and getIsOrderDetail returns it unchanged, so callers
   * must allow for null.
   */
  @Bindable
  protected Boolean mIsOrderDetail;

  @Bindable
  protected Order mOrder;

  /**
   * Takes the views the subclass has already located and stores each one in the field of the same
   * name; _localFieldCount goes straight to ViewDataBinding unchanged.
   */
  protected CommonOrderInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayoutOrder, ImageView ivGreenDot, ImageView ivOrangeDot,
      ImageView ivPassengerIcon, TextView tvEndAddress, TextView tvPhoneCall,
      TextView tvStartAddress, TextView tvTagPin, TextView tvTagTongcheng, TextView tvUnit,
      View viewItemLine, View viewLineDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayoutOrder = ConstraintLayoutOrder;
    this.ivGreenDot = ivGreenDot;
    this.ivOrangeDot = ivOrangeDot;
    this.ivPassengerIcon = ivPassengerIcon;
    this.tvEndAddress = tvEndAddress;
    this.tvPhoneCall = tvPhoneCall;
    this.tvStartAddress = tvStartAddress;
    this.tvTagPin = tvTagPin;
    this.tvTagTongcheng = tvTagTongcheng;
    this.tvUnit = tvUnit;
    this.viewItemLine = viewItemLine;
    this.viewLineDot = viewLineDot;
  }

  public abstract void setIsOrderDetail(@Nullable Boolean isOrderDetail);

  @Nullable
  public Boolean getIsOrderDetail() {
    return mIsOrderDetail;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static CommonOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is false, root only supplies layout params for the
    // new view.
    return ViewDataBinding.<CommonOrderInfoLayoutBinding>inflateInternal(inflater, R.layout.common_order_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and does not attach, so the returned root view is detached and has no
    // parent layout params.
    return ViewDataBinding.<CommonOrderInfoLayoutBinding>inflateInternal(inflater, R.layout.common_order_info_layout, null, false, component);
  }

  public static CommonOrderInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonOrderInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever the base bind returns for this layout id to this type.
    return (CommonOrderInfoLayoutBinding)bind(bindingComponent, view, R.layout.common_order_info_layout);
  }
}

/*
 * Connects the item_rv_start_trip layout to a trip row in a list. It holds typed references to the
 * layout's views, including a nested ItemOrderListBinding. It also declares bindable variables for
 * the order, the pay status, the schedule time, visibility flags, click listeners and a
 * background, whose setters a concrete subclass implements. Callers get an instance from inflate,
 * which builds the view tree from the layout resource, or from bind, which wraps a view that is
 * already inflated. Then they set the variables. Each getter only returns the last value stored in
 * its field, not what the views currently display.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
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

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public abstract class ItemRvStartTripBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapNav;

  @NonNull
  public final ImageView ivPassengerIcon;

  @NonNull
  public final ImageView ivPassengerStatus;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final ImageView ivTabFreeCommission;

  @NonNull
  public final ImageView ivTagFreeCommission;

  @NonNull
  public final ItemOrderListBinding layoutOrderList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressStatus;

  @NonNull
  public final TextView tvOncarFirst;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Bindable variable fields start out null. A getter therefore returns null until the subclass
   * setter for that variable has stored a value.
   */
  @Bindable
  protected Boolean mIsShowFreeCommission;

  @Bindable
  protected Boolean mIsSingleInviteTrip;

  @Bindable
  protected Boolean mIsStartTrip;

  @Bindable
  protected View.OnClickListener mOnCallPhoneClick;

  @Bindable
  protected View.OnClickListener mOnNavClick;

  @Bindable
  protected View.OnClickListener mOnTabCloseClick;

  @Bindable
  protected View.OnClickListener mOnTabShowClick;

  @Bindable
  protected Order mOrder;

  @Bindable
  protected String mPayStatus;

  @Bindable
  protected Drawable mRootBackground;

  @Bindable
  protected String mSchduleTime;

  @Bindable
  protected Boolean mShowCallPhone;

  @Bindable
  protected Boolean mShowFirstStart;

  @Bindable
  protected String mShowPayStatusMsg;

  /**
   * The concrete subclass finds these views in the root first and passes them in. _localFieldCount
   * goes to ViewDataBinding, which uses it to track the variables this binding observes.
   */
  protected ItemRvStartTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapNav, ImageView ivPassengerIcon, ImageView ivPassengerStatus,
      ImageView ivPhoneCall, ImageView ivTabFreeCommission, ImageView ivTagFreeCommission,
      ItemOrderListBinding layoutOrderList, TextView tvAddress, TextView tvAddressStatus,
      TextView tvOncarFirst, TextView tvPayStatus, TextView tvPhone, TextView tvPrice,
      TextView tvPriceUnit, TextView tvTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapNav = ivMapNav;
    this.ivPassengerIcon = ivPassengerIcon;
    this.ivPassengerStatus = ivPassengerStatus;
    this.ivPhoneCall = ivPhoneCall;
    this.ivTabFreeCommission = ivTabFreeCommission;
    this.ivTagFreeCommission = ivTagFreeCommission;
    this.layoutOrderList = layoutOrderList;
    // Registers the included order-list binding as a child of this binding. This makes pending
    // bindings executed on this binding reach the nested layout as well. Without it, the nested
    // views would only update on their own schedule.
    setContainedBinding(this.layoutOrderList);
    this.tvAddress = tvAddress;
    this.tvAddressStatus = tvAddressStatus;
    this.tvOncarFirst = tvOncarFirst;
    this.tvPayStatus = tvPayStatus;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  /**
   * Takes a nullable Boolean, so null can reach the implementation as well as true and false. Null
   * is also what the getter reports before the first call.
   */
  public abstract void setIsShowFreeCommission(@Nullable Boolean isShowFreeCommission);

  @Nullable
  public Boolean getIsShowFreeCommission() {
    return mIsShowFreeCommission;
  }

  public abstract void setIsSingleInviteTrip(@Nullable Boolean isSingleInviteTrip);

  @Nullable
  public Boolean getIsSingleInviteTrip() {
    return mIsSingleInviteTrip;
  }

  public abstract void setIsStartTrip(@Nullable Boolean isStartTrip);

  @Nullable
  public Boolean getIsStartTrip() {
    return mIsStartTrip;
  }

  public abstract void setOnCallPhoneClick(@Nullable View.OnClickListener onCallPhoneClick);

  @Nullable
  public View.OnClickListener getOnCallPhoneClick() {
    return mOnCallPhoneClick;
  }

  public abstract void setOnNavClick(@Nullable View.OnClickListener onNavClick);

  @Nullable
  public View.OnClickListener getOnNavClick() {
    return mOnNavClick;
  }

  public abstract void setOnTabCloseClick(@Nullable View.OnClickListener onTabCloseClick);

  @Nullable
  public View.OnClickListener getOnTabCloseClick() {
    return mOnTabCloseClick;
  }

  public abstract void setOnTabShowClick(@Nullable View.OnClickListener onTabShowClick);

  @Nullable
  public View.OnClickListener getOnTabShowClick() {
    return mOnTabShowClick;
  }

  /**
   * The Order is the row's data object. How it maps onto the address, price, phone and time views
   * is decided by the implementation, not here.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  /**
   * Pay status and show-pay-status message are separate String variables, so the implementation
   * can receive each one independently.
   */
  public abstract void setPayStatus(@Nullable String payStatus);

  @Nullable
  public String getPayStatus() {
    return mPayStatus;
  }

  public abstract void setRootBackground(@Nullable Drawable rootBackground);

  @Nullable
  public Drawable getRootBackground() {
    return mRootBackground;
  }

  /**
   * Schedule time arrives as an already formatted String. This binding does no date handling.
   */
  public abstract void setSchduleTime(@Nullable String schduleTime);

  @Nullable
  public String getSchduleTime() {
    return mSchduleTime;
  }

  public abstract void setShowCallPhone(@Nullable Boolean showCallPhone);

  @Nullable
  public Boolean getShowCallPhone() {
    return mShowCallPhone;
  }

  public abstract void setShowFirstStart(@Nullable Boolean showFirstStart);

  @Nullable
  public Boolean getShowFirstStart() {
    return mShowFirstStart;
  }

  public abstract void setShowPayStatusMsg(@Nullable String showPayStatusMsg);

  @Nullable
  public String getShowPayStatusMsg() {
    return mShowPayStatusMsg;
  }

  /**
   * Uses the default binding component with no parent, so the inflated root's layout params are
   * not resolved against any container.
   */
  @NonNull
  public static ItemRvStartTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, layout params come from that parent. The view is added to it only when
   * attachToRoot is true, which adapters normally leave false.
   */
  @NonNull
  public static ItemRvStartTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvStartTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method. They all pass
    // R.layout.item_rv_start_trip, which selects this binding type.
    return ViewDataBinding.<ItemRvStartTripBinding>inflateInternal(inflater, R.layout.item_rv_start_trip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvStartTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false. This only differs
    // from the first overload in taking an explicit component.
    return ViewDataBinding.<ItemRvStartTripBinding>inflateInternal(inflater, R.layout.item_rv_start_trip, null, false, component);
  }

  /**
   * For views inflated elsewhere from this same layout, for example a recycled item view.
   */
  public static ItemRvStartTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvStartTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is the one this binding type represents.
    return (ItemRvStartTripBinding)bind(component, view, R.layout.item_rv_start_trip);
  }
}

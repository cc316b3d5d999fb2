/*
 * Binds the item_order_list layout to one order row. The public final fields hold the views found
 * in that layout, and the @Bindable protected fields hold the values the row shows, such as an
 * Order, price strings, show/hide flags and click listeners. Callers get an instance from bind or
 * from one of the inflate overloads. Each of these ends in a ViewDataBinding helper with the
 * item_order_list layout id, and uses the default DataBindingUtil component when none is given.
 * Values go in through the abstract setters, and the getters return whatever was last stored,
 * which may be null.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

/**
 * The type is abstract because it declares the setters without bodies, so a binding for this
 * layout is always an instance of some subclass reached through bind or inflate.
 */
public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ConstraintLayoutOrder;

  @NonNull
  public final ImageView ivAdYilong;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ImageView ivOrangeDot;

  @NonNull
  public final ImageView ivPassengerIcon;

  @NonNull
  public final ImageView ivTabFreeCommission;

  @NonNull
  public final ImageView ivTabFreeCommission2;

  @NonNull
  public final ImageView ivTagFreeCommission;

  @NonNull
  public final ImageView ivTagFreeCommission2;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdDetail;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndDistance;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvOrderCancel;

  @NonNull
  public final TextView tvOrderShare;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartDistance;

  @NonNull
  public final TextView tvTagPin;

  @NonNull
  public final TextView tvTagTongcheng;

  @NonNull
  public final TextView tvThankFee;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewItemBottomLine;

  @NonNull
  public final View viewItemLine;

  @NonNull
  public final View viewLineDot;

  @NonNull
  public final View viewYilongAd;

  /**
   * The bindable values are protected, so only a subclass writes them and this type only reads
   * them back. Flags use boxed Boolean rather than boolean, so each can be null until its setter
   * runs, and code reading a getter must allow for that.
   */
  @Bindable
  protected String mBtnText;

  @Bindable
  protected Boolean mIsCommonLine;

  @Bindable
  protected Boolean mIsLineshow;

  @Bindable
  protected Boolean mIsMainOrder;

  @Bindable
  protected Boolean mIsMultiOrder;

  @Bindable
  protected Boolean mIsPkgOrder;

  @Bindable
  protected Boolean mIsShowCity;

  @Bindable
  protected Boolean mIsShowDiatance;

  @Bindable
  protected Boolean mIsShowFreeCommission;

  @Bindable
  protected Boolean mIsShowInvite;

  @Bindable
  protected Boolean mIsShowSimilarity;

  /**
   * The three listener fields hold click handlers supplied from outside. The row does not create
   * them, and each stays null until its setter is called.
   */
  @Bindable
  protected View.OnClickListener mOnCallPhoneClick;

  @Bindable
  protected View.OnClickListener mOnTabCloseClick;

  @Bindable
  protected View.OnClickListener mOnTabShowClick;

  /**
   * The Order shown by this row. It stays null until setOrder receives a value.
   */
  @Bindable
  protected Order mOrder;

  @Bindable
  protected Drawable mRootBackground;

  @Bindable
  protected String mSchduleTime;

  @Bindable
  protected Boolean mShowCallPhone;

  @Bindable
  protected Boolean mShowOrderCancel;

  @Bindable
  protected Boolean mShowPayStatus;

  @Bindable
  protected String mShowPayStatusMsg;

  @Bindable
  protected Boolean mShowPrice;

  @Bindable
  protected String mShowPriceUnitValue;

  @Bindable
  protected String mShowPriceValue;

  @Bindable
  protected Boolean mUnShowOrderType;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then takes
   * one view per public field, in the same order as the fields are declared.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayoutOrder, ImageView ivAdYilong, ImageView ivGreenDot,
      ImageView ivOrangeDot, ImageView ivPassengerIcon, ImageView ivTabFreeCommission,
      ImageView ivTabFreeCommission2, ImageView ivTagFreeCommission,
      ImageView ivTagFreeCommission2, RelativeLayout llRoot, TextView tvAdDesc, TextView tvAdDetail,
      TextView tvContractName, TextView tvEndAddress, TextView tvEndDistance, TextView tvInvited,
      TextView tvOrderCancel, TextView tvOrderShare, TextView tvPayStatus, TextView tvPhoneCall,
      TextView tvPrice, TextView tvSafe, TextView tvStartAddress, TextView tvStartDistance,
      TextView tvTagPin, TextView tvTagTongcheng, TextView tvThankFee, TextView tvUnit,
      View viewItemBottomLine, View viewItemLine, View viewLineDot, View viewYilongAd) {
    // The base constructor must run before any field is assigned, since Java requires super to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayoutOrder = ConstraintLayoutOrder;
    this.ivAdYilong = ivAdYilong;
    this.ivGreenDot = ivGreenDot;
    this.ivOrangeDot = ivOrangeDot;
    this.ivPassengerIcon = ivPassengerIcon;
    this.ivTabFreeCommission = ivTabFreeCommission;
    this.ivTabFreeCommission2 = ivTabFreeCommission2;
    this.ivTagFreeCommission = ivTagFreeCommission;
    this.ivTagFreeCommission2 = ivTagFreeCommission2;
    this.llRoot = llRoot;
    this.tvAdDesc = tvAdDesc;
    this.tvAdDetail = tvAdDetail;
    this.tvContractName = tvContractName;
    this.tvEndAddress = tvEndAddress;
    this.tvEndDistance = tvEndDistance;
    this.tvInvited = tvInvited;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderShare = tvOrderShare;
    this.tvPayStatus = tvPayStatus;
    this.tvPhoneCall = tvPhoneCall;
    this.tvPrice = tvPrice;
    this.tvSafe = tvSafe;
    this.tvStartAddress = tvStartAddress;
    this.tvStartDistance = tvStartDistance;
    this.tvTagPin = tvTagPin;
    this.tvTagTongcheng = tvTagTongcheng;
    this.tvThankFee = tvThankFee;
    this.tvUnit = tvUnit;
    this.viewItemBottomLine = viewItemBottomLine;
    this.viewItemLine = viewItemLine;
    this.viewLineDot = viewLineDot;
    this.viewYilongAd = viewYilongAd;
  }

  /**
   * Binds a view that is already inflated, using the process-wide default component from
   * DataBindingUtil.
   */
  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the item_order_list layout id tells the base bind which binding to build. The cast
    // relies on that layout id being bound to a subclass of this type.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that every inflate path ends in inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and relies on the two-argument overload to supply a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the row comes back detached.
    // LayoutInflater then applies no layout params from a parent.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_order_list and returns its binding. When attachToRoot is true,
    // the inflated view is also added to root.
    return (ItemOrderListBinding)inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  /**
   * Each getter returns the field exactly as stored, or null when its setter was never called.
   * Reading a value does not change or refresh any view.
   */
  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @Nullable
  public Boolean getIsCommonLine() {
    return mIsCommonLine;
  }

  @Nullable
  public Boolean getIsLineshow() {
    return mIsLineshow;
  }

  @Nullable
  public Boolean getIsMainOrder() {
    return mIsMainOrder;
  }

  @Nullable
  public Boolean getIsMultiOrder() {
    return mIsMultiOrder;
  }

  @Nullable
  public Boolean getIsPkgOrder() {
    return mIsPkgOrder;
  }

  @Nullable
  public Boolean getIsShowCity() {
    return mIsShowCity;
  }

  @Nullable
  public Boolean getIsShowDiatance() {
    return mIsShowDiatance;
  }

  @Nullable
  public Boolean getIsShowFreeCommission() {
    return mIsShowFreeCommission;
  }

  @Nullable
  public Boolean getIsShowInvite() {
    return mIsShowInvite;
  }

  @Nullable
  public Boolean getIsShowSimilarity() {
    return mIsShowSimilarity;
  }

  @Nullable
  public View.OnClickListener getOnCallPhoneClick() {
    return mOnCallPhoneClick;
  }

  @Nullable
  public View.OnClickListener getOnTabCloseClick() {
    return mOnTabCloseClick;
  }

  @Nullable
  public View.OnClickListener getOnTabShowClick() {
    return mOnTabShowClick;
  }

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @Nullable
  public Drawable getRootBackground() {
    return mRootBackground;
  }

  @Nullable
  public String getSchduleTime() {
    return mSchduleTime;
  }

  @Nullable
  public Boolean getShowCallPhone() {
    return mShowCallPhone;
  }

  @Nullable
  public Boolean getShowOrderCancel() {
    return mShowOrderCancel;
  }

  @Nullable
  public Boolean getShowPayStatus() {
    return mShowPayStatus;
  }

  @Nullable
  public String getShowPayStatusMsg() {
    return mShowPayStatusMsg;
  }

  @Nullable
  public Boolean getShowPrice() {
    return mShowPrice;
  }

  @Nullable
  public String getShowPriceUnitValue() {
    return mShowPriceUnitValue;
  }

  @Nullable
  public String getShowPriceValue() {
    return mShowPriceValue;
  }

  @Nullable
  public Boolean getUnShowOrderType() {
    return mUnShowOrderType;
  }

  /**
   * The setters are abstract, so this type cannot apply a value to the views itself. The subclass
   * decides how each value reaches the layout, and the getters only show what it stored in the
   * protected fields.
   */
  public abstract void setBtnText(@Nullable String btnText);

  public abstract void setIsCommonLine(@Nullable Boolean isCommonLine);

  public abstract void setIsLineshow(@Nullable Boolean isLineshow);

  public abstract void setIsMainOrder(@Nullable Boolean isMainOrder);

  public abstract void setIsMultiOrder(@Nullable Boolean isMultiOrder);

  public abstract void setIsPkgOrder(@Nullable Boolean isPkgOrder);

  public abstract void setIsShowCity(@Nullable Boolean isShowCity);

  public abstract void setIsShowDiatance(@Nullable Boolean isShowDiatance);

  public abstract void setIsShowFreeCommission(@Nullable Boolean isShowFreeCommission);

  public abstract void setIsShowInvite(@Nullable Boolean isShowInvite);

  public abstract void setIsShowSimilarity(@Nullable Boolean isShowSimilarity);

  public abstract void setOnCallPhoneClick(@Nullable View.OnClickListener onCallPhoneClick);

  public abstract void setOnTabCloseClick(@Nullable View.OnClickListener onTabCloseClick);

  public abstract void setOnTabShowClick(@Nullable View.OnClickListener onTabShowClick);

  /**
   * Declared to accept null, so a row may be bound with no Order at all.
   */
  public abstract void setOrder(@Nullable Order order);

  public abstract void setRootBackground(@Nullable Drawable rootBackground);

  public abstract void setSchduleTime(@Nullable String schduleTime);

  public abstract void setShowCallPhone(@Nullable Boolean showCallPhone);

  public abstract void setShowOrderCancel(@Nullable Boolean showOrderCancel);

  public abstract void setShowPayStatus(@Nullable Boolean showPayStatus);

  public abstract void setShowPayStatusMsg(@Nullable String showPayStatusMsg);

  public abstract void setShowPrice(@Nullable Boolean showPrice);

  public abstract void setShowPriceUnitValue(@Nullable String showPriceUnitValue);

  public abstract void setShowPriceValue(@Nullable String showPriceValue);

  /**
   * This is the last of the setters, which correspond one-to-one with the bindable fields and
   * getters above.
   */
  public abstract void setUnShowOrderType(@Nullable Boolean unShowOrderType);
}

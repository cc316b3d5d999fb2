/*
 * Declares the view references and bindable variables for the passenger-invite order layout, and
 * leaves the variable setters to a concrete subclass. The static inflate and bind methods all
 * resolve against R.layout.activity_order_passenger_invite; the short forms pass DataBindingUtil's
 * default component on to the deprecated forms. The getters return the protected fields, which the
 * subclass setters change.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.invited.viewmodel.OrderPassengerInvitedViewModel;

public abstract class ActivityOrderPassengerInviteBinding extends ViewDataBinding {
  @NonNull
  public final MapView bdMapview;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivOrderInfoBg;

  /**
   * Holds the binding of an included layout rather than a plain view; the constructor registers it
   * as contained.
   */
  @NonNull
  public final ItemOrderListBinding layoutOrderList;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTripDiatanceTime;

  /**
   * The bindable fields are written by the subclass setters and read back unchanged by the getters
   * below.
   */
  @Bindable
  protected View.OnClickListener mOnTabCloseClick;

  @Bindable
  protected View.OnClickListener mOnTabShowClick;

  @Bindable
  protected Drawable mRootBackground;

  @Bindable
  protected String mSchduleTime;

  @Bindable
  protected OrderPassengerInvitedViewModel mViewmodel;

  /**
   * _localFieldCount is passed straight to the base class and sets how many observable slots the
   * subclass may register.
   */
  protected ActivityOrderPassengerInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView bdMapview, ConstraintLayout clBottomLayout,
      FrameLayout flBack, ImageView ivOrderInfoBg, ItemOrderListBinding layoutOrderList,
      LinearLayout llBottomBtn, TextView tvComfirm, TextView tvLater, TextView tvOrderDesc,
      TextView tvOrderStatus, TextView tvTripDiatanceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdMapview = bdMapview;
    this.clBottomLayout = clBottomLayout;
    this.flBack = flBack;
    this.ivOrderInfoBg = ivOrderInfoBg;
    this.layoutOrderList = layoutOrderList;
    // Registered as contained so the included binding's pending work runs along with this
    // binding's.
    setContainedBinding(this.layoutOrderList);
    this.llBottomBtn = llBottomBtn;
    this.tvComfirm = tvComfirm;
    this.tvLater = tvLater;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTripDiatanceTime = tvTripDiatanceTime;
  }

  /**
   * Implemented by the subclass; getOnTabCloseClick returns whatever it last stored.
   */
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

  public abstract void setRootBackground(@Nullable Drawable rootBackground);

  @Nullable
  public Drawable getRootBackground() {
    return mRootBackground;
  }

  public abstract void setSchduleTime(@Nullable String schduleTime);

  @Nullable
  public String getSchduleTime() {
    return mSchduleTime;
  }

  public abstract void setViewmodel(@Nullable OrderPassengerInvitedViewModel viewmodel);

  @Nullable
  public OrderPassengerInvitedViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderPassengerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new layout to root only when attachToRoot is true; otherwise root, if given,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderPassengerInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderPassengerInviteBinding bind(@NonNull View view) {
    // For a view already inflated from activity_order_passenger_invite.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPassengerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPassengerInviteBinding>inflateInternal(inflater, R.layout.activity_order_passenger_invite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPassengerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPassengerInviteBinding>inflateInternal(inflater, R.layout.activity_order_passenger_invite, null, false, component);
  }

  @Deprecated
  public static ActivityOrderPassengerInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates the lookup for this layout id to the base class and casts the result.
    return (ActivityOrderPassengerInviteBinding)bind(component, view, R.layout.activity_order_passenger_invite);
  }
}

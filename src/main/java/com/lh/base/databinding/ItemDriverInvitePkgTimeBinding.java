/*
 * Binds one list row layout to six nullable variables: three Boolean switches, an Order, and two
 * strings for trip text and time. The abstract class holds the row's view references and the last
 * values given to each variable. It exposes getters for those values and leaves every setter to a
 * subclass, which records the change and schedules a rebind. Every static inflate and bind method
 * ends in ViewDataBinding with the same layout id, so callers get a concrete binding without
 * naming its subclass.
 */
package com.lh.base.databinding;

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

import com.lh.base.R;
import com.lh.baseutil.entity.bean.Order;

/**
 * The five view fields are the views the constructor receives; the subclass in this document reads
 * them from fixed slots of its mapped bindings array.
 */
public abstract class ItemDriverInvitePkgTimeBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding instance keeps pointing
   * at the same views for its whole life.
   */
  @NonNull
  public final ImageView ivPassengerIcon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  /**
   * The protected fields keep whatever the last setter call stored. A getter returns that value
   * even when the views have not been rebound yet.
   */
  @Bindable
  protected Boolean mBottomLineShow;

  @Bindable
  protected Order mOrder;

  @Bindable
  protected Boolean mTimeChangeShow;

  @Bindable
  protected Boolean mTopLineShow;

  @Bindable
  protected String mTripInfo;

  @Bindable
  protected String mTripTime;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the subclass in this document passes
   * 0.
   */
  protected ItemDriverInvitePkgTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPassengerIcon, View lineBottom, View lineTop, LinearLayout llTime,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPassengerIcon = ivPassengerIcon;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llTime = llTime;
    this.tvTime = tvTime;
  }

  /**
   * The setter is abstract so the subclass can flag the change and request a rebind. A null
   * Boolean is accepted and is later unboxed as false.
   */
  public abstract void setBottomLineShow(@Nullable Boolean bottomLineShow);

  @Nullable
  public Boolean getBottomLineShow() {
    return mBottomLineShow;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  public abstract void setTimeChangeShow(@Nullable Boolean timeChangeShow);

  @Nullable
  public Boolean getTimeChangeShow() {
    return mTimeChangeShow;
  }

  public abstract void setTopLineShow(@Nullable Boolean topLineShow);

  @Nullable
  public Boolean getTopLineShow() {
    return mTopLineShow;
  }

  public abstract void setTripInfo(@Nullable String tripInfo);

  @Nullable
  public String getTripInfo() {
    return mTripInfo;
  }

  public abstract void setTripTime(@Nullable String tripTime);

  @Nullable
  public String getTripTime() {
    return mTripTime;
  }

  /**
   * When attachToRoot is true the inflated row is added to root. When root is null, the layout is
   * inflated with no parent.
   */
  @NonNull
  public static ItemDriverInvitePkgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It is the one of these two overloads that takes an explicit binding
   * component, and the other one forwards to it.
   */
  @Deprecated
  @NonNull
  public static ItemDriverInvitePkgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDriverInvitePkgTimeBinding>inflateInternal(inflater, R.layout.item_driver_invite_pkg_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the overload below, with the default
   * component.
   */
  @NonNull
  public static ItemDriverInvitePkgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDriverInvitePkgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDriverInvitePkgTimeBinding>inflateInternal(inflater, R.layout.item_driver_invite_pkg_time, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The cast to this binding type relies
   * on the view coming from item_driver_invite_pkg_time.
   */
  public static ItemDriverInvitePkgTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDriverInvitePkgTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDriverInvitePkgTimeBinding)bind(component, view, R.layout.item_driver_invite_pkg_time);
  }
}

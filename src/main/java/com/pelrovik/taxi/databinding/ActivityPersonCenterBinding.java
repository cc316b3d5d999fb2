/*
 * Abstract binding base for the activity_person_center layout. It holds @NonNull references to the
 * layout's views, which a subclass constructor passes in, and a PersonCenterViewModel slot whose
 * setter is left to the subclass. The static inflate and bind overloads build the binding through
 * ViewDataBinding.inflateInternal or bind with the layout id. Any overload without a component
 * uses DataBindingUtil.getDefaultComponent(). getViewmodel returns whatever the subclass last
 * stored, which is null before setViewmodel runs.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.PersonCenterViewModel;

public abstract class ActivityPersonCenterBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final FrameLayout flBackLeft;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvPersonalCenter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvMyWalletBalanceAll;

  @NonNull
  public final TextView tvMyWalletBalanceFree;

  @NonNull
  public final TextView tvMyWalletBalanceFreeMoney;

  @NonNull
  public final TextView tvMyWalletBalanceNet;

  @NonNull
  public final TextView tvMyWalletBalanceNetMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewCenterHor;

  @NonNull
  public final View viewMidBg;

  @NonNull
  public final View viewMidMargin10;

  @NonNull
  public final View viewTopBg;

  @Bindable
  protected PersonCenterViewModel mViewmodel;

  protected ActivityPersonCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWallet, FrameLayout flBackLeft, ImageView ivAvatar,
      RecyclerView rvPersonalCenter, TextView textView, TextView tvMyWallet,
      TextView tvMyWalletBalanceAll, TextView tvMyWalletBalanceFree,
      TextView tvMyWalletBalanceFreeMoney, TextView tvMyWalletBalanceNet,
      TextView tvMyWalletBalanceNetMoney, TextView tvStatus, TextView tvUserName, View viewCenterHor,
      View viewMidBg, View viewMidMargin10, View viewTopBg) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    // The views are then stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.clWallet = clWallet;
    this.flBackLeft = flBackLeft;
    this.ivAvatar = ivAvatar;
    this.rvPersonalCenter = rvPersonalCenter;
    this.textView = textView;
    this.tvMyWallet = tvMyWallet;
    this.tvMyWalletBalanceAll = tvMyWalletBalanceAll;
    this.tvMyWalletBalanceFree = tvMyWalletBalanceFree;
    this.tvMyWalletBalanceFreeMoney = tvMyWalletBalanceFreeMoney;
    this.tvMyWalletBalanceNet = tvMyWalletBalanceNet;
    this.tvMyWalletBalanceNetMoney = tvMyWalletBalanceNetMoney;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.viewCenterHor = viewCenterHor;
    this.viewMidBg = viewMidBg;
    this.viewMidMargin10 = viewMidMargin10;
    this.viewTopBg = viewTopBg;
  }

  /**
   * The subclass implements this and is expected to store the value in mViewmodel, because
   * getViewmodel reads only that field.
   */
  public abstract void setViewmodel(@Nullable PersonCenterViewModel viewmodel);

  @Nullable
  public PersonCenterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to root or only
    // uses it for layout parameters.
    return ViewDataBinding.<ActivityPersonCenterBinding>inflateInternal(inflater, R.layout.activity_person_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must place it in a hierarchy.
    return ViewDataBinding.<ActivityPersonCenterBinding>inflateInternal(inflater, R.layout.activity_person_center, null, false, component);
  }

  public static ActivityPersonCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view hierarchy that already exists instead of inflating one. The cast assumes the
    // hierarchy came from activity_person_center.
    return (ActivityPersonCenterBinding)bind(component, view, R.layout.activity_person_center);
  }
}

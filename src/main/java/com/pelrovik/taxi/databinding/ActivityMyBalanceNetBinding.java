/*
 * Declares the views and bindable variables for the net-car balance layout, with abstract setters
 * that a concrete subclass implements. The constructor stores each view and registers the
 * navigation bar as a contained binding. The static inflate and bind helpers all resolve to the
 * activity_my_balance_net layout and use the default binding component when none is given.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.widget.MarqueeView2;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.wallet.netcar.MyNetBalanceViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views are exposed as public final fields taken from the layout. The variables can be read here,
 * but only a subclass can set them.
 */
public abstract class ActivityMyBalanceNetBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeView2 marqueeViewH;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceAll;

  @NonNull
  public final TextView tvBalanceDesc;

  @NonNull
  public final TextView tvBalanceWait;

  @NonNull
  public final TextView tvBalanceWaitDesc;

  @NonNull
  public final TextView tvBalanceWithdraw;

  @NonNull
  public final TextView tvBalanceWithdrawDesc;

  @NonNull
  public final TextView tvGetWithdraw;

  @NonNull
  public final TextView tvWalletAll;

  @NonNull
  public final TextView tvWalletIn;

  @NonNull
  public final TextView tvWalletOut;

  @NonNull
  public final TextView tvWithdrawQuesition;

  @NonNull
  public final View viewLine05;

  @NonNull
  public final View viewLine35;

  @NonNull
  public final View viewLineHeight10;

  /**
   * Protected so that subclass setters can assign them; the getters below only return the stored
   * value and never read from the view model.
   */
  @Bindable
  protected Integer mTextTabColorNormal;

  @Bindable
  protected Integer mClickTab;

  @Bindable
  protected Integer mTextTabColorCheck;

  @Bindable
  protected String mBalanceHistory;

  @Bindable
  protected MyNetBalanceViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass will register.
   */
  protected ActivityMyBalanceNetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarqueeView2 marqueeViewH, CommonNavigationBarBinding navigationBar,
      RecyclerView rvWalletList, SmartRefreshLayout smartRefreshLayout, TextView tvBalance,
      TextView tvBalanceAll, TextView tvBalanceDesc, TextView tvBalanceWait,
      TextView tvBalanceWaitDesc, TextView tvBalanceWithdraw, TextView tvBalanceWithdrawDesc,
      TextView tvGetWithdraw, TextView tvWalletAll, TextView tvWalletIn, TextView tvWalletOut,
      TextView tvWithdrawQuesition, View viewLine05, View viewLine35, View viewLineHeight10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeViewH = marqueeViewH;
    this.navigationBar = navigationBar;
    // Registers the included bar as a child of this binding, so the two are linked instead of
    // acting as separate bindings.
    setContainedBinding(this.navigationBar);
    this.rvWalletList = rvWalletList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceAll = tvBalanceAll;
    this.tvBalanceDesc = tvBalanceDesc;
    this.tvBalanceWait = tvBalanceWait;
    this.tvBalanceWaitDesc = tvBalanceWaitDesc;
    this.tvBalanceWithdraw = tvBalanceWithdraw;
    this.tvBalanceWithdrawDesc = tvBalanceWithdrawDesc;
    this.tvGetWithdraw = tvGetWithdraw;
    this.tvWalletAll = tvWalletAll;
    this.tvWalletIn = tvWalletIn;
    this.tvWalletOut = tvWalletOut;
    this.tvWithdrawQuesition = tvWithdrawQuesition;
    this.viewLine05 = viewLine05;
    this.viewLine35 = viewLine35;
    this.viewLineHeight10 = viewLineHeight10;
  }

  /**
   * Each abstract setter decides in the subclass whether a new value marks views dirty and
   * triggers a rebind.
   */
  public abstract void setTextTabColorNormal(@Nullable Integer textTabColorNormal);

  @Nullable
  public Integer getTextTabColorNormal() {
    return mTextTabColorNormal;
  }

  public abstract void setClickTab(@Nullable Integer clickTab);

  @Nullable
  public Integer getClickTab() {
    return mClickTab;
  }

  public abstract void setTextTabColorCheck(@Nullable Integer textTabColorCheck);

  @Nullable
  public Integer getTextTabColorCheck() {
    return mTextTabColorCheck;
  }

  public abstract void setBalanceHistory(@Nullable String balanceHistory);

  @Nullable
  public String getBalanceHistory() {
    return mBalanceHistory;
  }

  public abstract void setViewmodel(@Nullable MyNetBalanceViewModel viewmodel);

  @Nullable
  public MyNetBalanceViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMyBalanceNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBalanceNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBalanceNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding; root and attachToRoot are
    // passed through to the inflater.
    return ViewDataBinding.<ActivityMyBalanceNetBinding>inflateInternal(inflater, R.layout.activity_my_balance_net, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyBalanceNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to the hierarchy.
    return ViewDataBinding.<ActivityMyBalanceNetBinding>inflateInternal(inflater, R.layout.activity_my_balance_net, null, false, component);
  }

  public static ActivityMyBalanceNetBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_my_balance_net layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBalanceNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from this layout, since the layout id selects which
    // binding type is created.
    return (ActivityMyBalanceNetBinding)bind(component, view, R.layout.activity_my_balance_net);
  }
}

/*
 * Declares the binding base for the activity_main layout and exposes its views as public final
 * fields. These include an AppBarLayout with a CollapsingToolbarLayout, a SmartRefreshLayout, a
 * NestedScrollView, a RecyclerView, a Banner, a MarqueeView2, a CommonTabLayout, several
 * FrameLayout containers, address rows, image views and text views. The constructor only stores
 * views that the concrete subclass has already resolved from the inflated layout. A MainViewModel
 * sits in a bindable field that the abstract setViewmodel writes and getViewmodel returns. The
 * static inflate and bind methods fill in DataBindingUtil's default component when none is given
 * and hand off to ViewDataBinding with R.layout.activity_main.
 */
package com.pelrovik.taxi.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lh.base.widget.MarqueeView2;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.MainViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked NonNull, so once construction finishes callers can use it
   * without checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgGradient;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout ctlBar;

  @NonNull
  public final FrameLayout flBottomOption;

  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final FrameLayout flWork;

  @NonNull
  public final ImageView ivLefe;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llEndAddress;

  @NonNull
  public final LinearLayout llStartAddress;

  @NonNull
  public final LinearLayout llTopRefresh;

  /**
   * Banner comes from the com.youth.banner library; only the view reference is held here, and any
   * adapter or images are set up elsewhere.
   */
  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final MarqueeView2 marqueeViewH;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The refresh container is held only as a reference; any refresh handlers are attached by code
   * that uses this binding.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * This is an empty FrameLayout exposed for callers to place content into at runtime.
   */
  @NonNull
  public final FrameLayout tencentBannerContainer;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonTabLayout workTab;

  /**
   * Holds the MainViewModel; getViewmodel returns it directly, and it stays null until
   * setViewmodel is called.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  /**
   * The views arrive in the same order as the fields and are stored unchanged. None of them is an
   * included binding, so unlike the login binding no setContainedBinding call is needed.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView bgGradient, ConstraintLayout clCity, ConstraintLayout clContent,
      CollapsingToolbarLayout ctlBar, FrameLayout flBottomOption, FrameLayout flMainContent,
      FrameLayout flWork, ImageView ivLefe, ImageView ivMsg, ImageView ivRefresh, ImageView ivTop,
      LinearLayout llEndAddress, LinearLayout llStartAddress, LinearLayout llTopRefresh,
      Banner mainBanner, MarqueeView2 marqueeViewH, NestedScrollView nestedScrollView,
      RecyclerView rvList, SmartRefreshLayout srl, FrameLayout tencentBannerContainer,
      TextView tvOption, TextView tvStartAddress, TextView tvTitle, CommonTabLayout workTab) {
    // The local field count is forwarded unchanged to the base, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bgGradient = bgGradient;
    this.clCity = clCity;
    this.clContent = clContent;
    this.ctlBar = ctlBar;
    this.flBottomOption = flBottomOption;
    this.flMainContent = flMainContent;
    this.flWork = flWork;
    this.ivLefe = ivLefe;
    this.ivMsg = ivMsg;
    this.ivRefresh = ivRefresh;
    this.ivTop = ivTop;
    this.llEndAddress = llEndAddress;
    this.llStartAddress = llStartAddress;
    this.llTopRefresh = llTopRefresh;
    this.mainBanner = mainBanner;
    this.marqueeViewH = marqueeViewH;
    this.nestedScrollView = nestedScrollView;
    this.rvList = rvList;
    this.srl = srl;
    this.tencentBannerContainer = tencentBannerContainer;
    this.tvOption = tvOption;
    this.tvStartAddress = tvStartAddress;
    this.tvTitle = tvTitle;
    this.workTab = workTab;
  }

  /**
   * This is abstract, so each concrete binding decides which dirty bits a new view model sets
   * before it requests a rebind.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in so callers that have no DataBindingComponent can still
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated layout is left detached, with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind below; a view inflated here can later be rebound through
    // that method.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_main, since the layout id decides
    // which binding is created.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

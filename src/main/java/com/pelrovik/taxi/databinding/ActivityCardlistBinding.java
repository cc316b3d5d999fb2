/*
 * Declares the typed binding for the activity_cardlist layout. It holds the included navigation
 * bar binding, the bank RecyclerView and a BaseViewModel variable, and leaves setViewmodel to
 * ActivityCardlistBindingImpl. Every static inflate and bind method passes
 * R.layout.activity_cardlist to ViewDataBinding's inflateInternal or bind, using the default
 * component when none is given.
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

import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;

public abstract class ActivityCardlistBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView rvBankList;

  @Bindable
  protected BaseViewModel mViewmodel;

  /**
   * setContainedBinding makes this binding the container of the bar, so rebind requests from the
   * bar are routed through this binding.
   */
  protected ActivityCardlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavigationBarBinding navigationBar, RecyclerView rvBankList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    setContainedBinding(this.navigationBar);
    this.rvBankList = rvBankList;
  }

  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view
    // stays detached.
    return ViewDataBinding.<ActivityCardlistBinding>inflateInternal(inflater, R.layout.activity_cardlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardlistBinding>inflateInternal(inflater, R.layout.activity_cardlist, null, false, component);
  }

  public static ActivityCardlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that has already been inflated from activity_cardlist.
    return (ActivityCardlistBinding)bind(component, view, R.layout.activity_cardlist);
  }
}

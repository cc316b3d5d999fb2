/*
 * Declares the typed binding for the account-unban layout. It exposes the included navigation
 * bar's own binding and holds the bindable view model, while the concrete subclass supplies
 * setViewmodel and the rebinding. Every static inflate and bind overload ends in the data binding
 * library with this layout's resource id; the short forms fill in the default binding component.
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

import com.pelrovik.taxi.R;

/**
 * Binding for activity_account_unban: the title bar over the unban page.
 */
public abstract class ActivityAccountUnbanBinding extends ViewDataBinding {
  @NonNull
  public final com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar;

  @Bindable
  protected com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel mViewmodel;

  protected ActivityAccountUnbanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar) {
    // The local field count is handed to the base class, which uses it to know how many observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    // Registering the included bar as a contained binding routes the bar's rebind requests through
    // this binding instead of scheduling them separately.
    setContainedBinding(this.navigationBar);
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAccountUnbanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing DataBindingUtil's default component makes this behave exactly like the component
    // overload called with the global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountUnbanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityAccountUnbanBinding>inflateInternal(inflater, R.layout.activity_account_unban, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountUnbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountUnbanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the inflated tree gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityAccountUnbanBinding>inflateInternal(inflater, R.layout.activity_account_unban, null, false, component);
  }

  public static ActivityAccountUnbanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountUnbanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_account_unban layout for this cast to
    // hold.
    return (ActivityAccountUnbanBinding)bind(component, view, R.layout.activity_account_unban);
  }
}

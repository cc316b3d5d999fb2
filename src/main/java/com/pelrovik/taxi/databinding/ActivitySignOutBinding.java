/*
 * Declares the abstract binding for the sign-out screen. It holds the included navigation bar
 * binding and a bindable DriverSignOutViewModel. Static factories inflate or bind
 * R.layout.activity_sign_out through ViewDataBinding, and subclasses supply setViewmodel and the
 * binding logic.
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
 * Binding for activity_sign_out: the sign-out notice and its confirm button.
 */
public abstract class ActivitySignOutBinding extends ViewDataBinding {
  @NonNull
  public final com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar;

  /**
   * This stays null until setViewmodel stores a model, and getViewmodel returns it unchanged.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.personal.signout.DriverSignOutViewModel mViewmodel;

  protected ActivitySignOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    // The included bar binding gets this binding as its container.
    setContainedBinding(this.navigationBar);
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.signout.DriverSignOutViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.personal.signout.DriverSignOutViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * This overload passes the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignOutBinding>inflateInternal(inflater, R.layout.activity_sign_out, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignOutBinding>inflateInternal(inflater, R.layout.activity_sign_out, null, false, component);
  }

  /**
   * The view must come from activity_sign_out.
   */
  public static ActivitySignOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignOutBinding)bind(component, view, R.layout.activity_sign_out);
  }
}

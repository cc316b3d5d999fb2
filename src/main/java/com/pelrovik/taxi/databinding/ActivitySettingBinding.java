/*
 * Declares the abstract binding for the settings screen. It holds the included navigation bar
 * binding and the settings RecyclerView, and it stores the bindable view model. Static inflate and
 * bind factories resolve R.layout.activity_setting through ViewDataBinding, while subclasses
 * supply setViewmodel and the binding logic.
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
 * Binding for activity_setting: the setting rows and the log-out button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSetting;

  /**
   * This stays null until setViewmodel stores a model, and getViewmodel returns it as is.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.personal.setting.SettingViewModel mViewmodel;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar,
      androidx.recyclerview.widget.RecyclerView rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    // The included bar binding gets this binding as its container.
    setContainedBinding(this.navigationBar);
    this.rvSetting = rvSetting;
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.setting.SettingViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.personal.setting.SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * This overload passes the default binding component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * root view.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view must come from activity_setting.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

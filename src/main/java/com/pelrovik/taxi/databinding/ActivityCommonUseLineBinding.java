/*
 * Exposes the included navigation bar of the common use line layout as its one view field, next to
 * the common use line view model. The static inflate and bind methods all go through the library
 * with this layout resource and cast what it returns to this type. The view model is written only
 * through the abstract setter, which the concrete subclass implements, and read back with
 * getViewmodel.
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

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel;

/**
 *  使用常用线路
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCommonUseLineBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @Bindable
  protected CommonUseLineViewModel mViewmodel;

  protected ActivityCommonUseLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavigationBarBinding navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    // Registers the included bar as a child binding, so a rebind it requests is forwarded to this
    // binding.
    setContainedBinding(this.navigationBar);
  }

  public abstract void setViewmodel(@Nullable CommonUseLineViewModel viewmodel);

  @Nullable
  public CommonUseLineViewModel getViewmodel() {
    // Null until setViewmodel is called with a model.
    return mViewmodel;
  }

  @NonNull
  public static ActivityCommonUseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonUseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCommonUseLineBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_common_use_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonUseLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonUseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // view hierarchy.
    return (ActivityCommonUseLineBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_common_use_line, null, false, component);
  }

  public static ActivityCommonUseLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonUseLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout resource for the cast to this type to hold.
    return (ActivityCommonUseLineBinding)bind(component, view, R.layout.activity_common_use_line);
  }
}

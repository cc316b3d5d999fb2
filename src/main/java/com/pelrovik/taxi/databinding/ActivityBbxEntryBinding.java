/*
 * Declares the typed handle for the activity_bbx_entry layout. It exposes no child views, only a
 * bindable BaseViewModel slot whose setter a subclass supplies. Instances come from the static
 * inflate helpers, which inflate the layout resource, or from bind, which wraps a view that is
 * already inflated; callers then pass a view model to setViewmodel.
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
 * Binding for activity_bbx_entry: the plain page shown while the driver module starts.
 */
public abstract class ActivityBbxEntryBinding extends ViewDataBinding {
  @Bindable
  protected com.lh.mvvmhabit.base.BaseViewModel mViewmodel;

  protected ActivityBbxEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no views to keep, so only the local field count goes to the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.lh.mvvmhabit.base.BaseViewModel viewmodel);

  @Nullable
  public com.lh.mvvmhabit.base.BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityBbxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBbxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding; with attachToRoot false, the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityBbxEntryBinding>inflateInternal(inflater, R.layout.activity_bbx_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBbxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view comes back detached.
    return ViewDataBinding.<ActivityBbxEntryBinding>inflateInternal(inflater, R.layout.activity_bbx_entry, null, false, component);
  }

  public static ActivityBbxEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbxEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bbx_entry.
    return (ActivityBbxEntryBinding)bind(component, view, R.layout.activity_bbx_entry);
  }
}

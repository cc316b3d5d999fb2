/*
 * Declares the typed handle for the activity_authentication_take layout. Public final fields
 * expose the two take buttons, the picture, the hint and title text views, and the nested
 * navigation bar binding. It also holds a bindable CommonViewModel slot whose setter a concrete
 * subclass supplies. Callers get an instance from the static inflate helpers, which inflate the
 * layout resource, or from bind, which wraps a view that is already inflated; they then hand it a
 * view model through setViewmodel.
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
 * Binding for activity_authentication_take: the sample picture, its title and hint, and the two take buttons.
 */
public abstract class ActivityAuthenticationTakeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnTake;

  @NonNull
  public final android.widget.TextView btnTakePic;

  @NonNull
  public final android.widget.ImageView ivPic;

  /**
   * This is an included layout's binding, not a plain view: it keeps its own dirty state and is
   * re-bound from the owning binding's pass.
   */
  @NonNull
  public final com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Protected so the subclass setter can store into it; getViewmodel returns it as stored, and it
   * stays null until a view model is set.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.viewmodel.CommonViewModel mViewmodel;

  protected ActivityAuthenticationTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnTake,
      android.widget.TextView btnTakePic,
      android.widget.ImageView ivPic,
      com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar,
      android.widget.TextView tvHint,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTake = btnTake;
    this.btnTakePic = btnTakePic;
    this.ivPic = ivPic;
    this.navigationBar = navigationBar;
    // Makes the navigation bar binding a child of this one, so its rebind requests go through this
    // binding's pass.
    setContainedBinding(this.navigationBar);
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CommonViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.viewmodel.CommonViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAuthenticationTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent and leaves the inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding created for it; with attachToRoot
    // false, the parent only supplies layout params.
    return ViewDataBinding.<ActivityAuthenticationTakeBinding>inflateInternal(inflater, R.layout.activity_authentication_take, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root view comes back detached, with no layout params
    // from a parent.
    return ViewDataBinding.<ActivityAuthenticationTakeBinding>inflateInternal(inflater, R.layout.activity_authentication_take, null, false, component);
  }

  public static ActivityAuthenticationTakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationTakeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // activity_authentication_take.
    return (ActivityAuthenticationTakeBinding)bind(component, view, R.layout.activity_authentication_take);
  }
}

/*
 * Exposes the two lists and the add button of the common-line screen as final fields, and keeps
 * the bound CommonLineViewModel in the bindable mViewmodel. Static inflate and bind helpers create
 * or attach the binding for R.layout.fragment_common_line. The view model is set through the
 * abstract setViewmodel, which the concrete binding implements to record the value and schedule a
 * rebind; getViewmodel returns whatever was last set.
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
 * Binding for fragment_common_line: the common lines, their manage and add buttons, and the order list.
 */
public abstract class FragmentCommonLineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommonLine;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvAdd;

  @Bindable
  protected com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel mViewmodel;

  /**
   * Receives the views from the concrete binding in argument order and stores each one once.
   */
  protected FragmentCommonLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCommonLine,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCommonLine = rvCommonLine;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates fragment_common_line with the default component, adding it to root when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentCommonLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonLineBinding>inflateInternal(inflater, R.layout.fragment_common_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonLineBinding>inflateInternal(inflater, R.layout.fragment_common_line, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static FragmentCommonLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonLineBinding)bind(component, view, R.layout.fragment_common_line);
  }
}

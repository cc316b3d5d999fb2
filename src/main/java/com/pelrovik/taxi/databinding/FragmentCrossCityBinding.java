/*
 * Exposes the cross-city screen's order list, its refresh layout and the city and order-type texts
 * as final fields, and stores the bound CrossCityViewModel in the bindable mViewmodel. Static
 * inflate and bind helpers create or attach the binding for R.layout.fragment_cross_city, and the
 * non-deprecated forms use the default binding component. setViewmodel is left abstract for the
 * concrete binding, and getViewmodel returns the stored model.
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
 * Binding for fragment_cross_city: the city and order-type filters over the refreshable order list.
 */
public abstract class FragmentCrossCityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvOrderType;

  /**
   * Bindable field, read back through getViewmodel.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel mViewmodel;

  /**
   * Views arrive in argument order from the concrete binding and are stored once.
   */
  protected FragmentCrossCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvList,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl,
      android.widget.TextView tvCity,
      android.widget.TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srl = srl;
    this.tvCity = tvCity;
    this.tvOrderType = tvOrderType;
  }

  /**
   * Declared abstract so that the concrete binding decides how a new model is applied to the
   * views.
   */
  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCrossCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrossCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrossCityBinding>inflateInternal(inflater, R.layout.fragment_cross_city, root, attachToRoot, component);
  }

  /**
   * Null parent and no attach, so layout params from a parent are not applied.
   */
  @NonNull
  public static FragmentCrossCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrossCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrossCityBinding>inflateInternal(inflater, R.layout.fragment_cross_city, null, false, component);
  }

  /**
   * The view must be this layout's root.
   */
  public static FragmentCrossCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrossCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCrossCityBinding)bind(component, view, R.layout.fragment_cross_city);
  }
}

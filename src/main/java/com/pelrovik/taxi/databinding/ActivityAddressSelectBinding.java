/*
 * Declares the typed binding for the address-select layout. It holds public references to the
 * search field, the cancel and city labels, the two recycler lists, the city panel containers, the
 * side index bar and its hint, a stub for the map, and the included navigation bar's binding. A
 * StartAddressSelectViewModel can be bound, with its setter left to the concrete subclass.
 * Inflation and binding go through the data binding library with this layout's resource id.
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
 * Binding for activity_address_select: the search bar, the map stub, the address and city lists.
 */
public abstract class ActivityAddressSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout cityContentContainer;

  @NonNull
  public final com.pelrovik.taxi.widget.drag.CityDragLayout citydragLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView citysList;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final com.lh.base.widget.IndexBar indexBar;

  /**
   * The map stub is a ViewStubProxy rather than a view: its layout is inflated only on demand, and
   * until then the proxy has no inflated root.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy mapStub;

  /**
   * The navigation bar is the included layout's own binding, not a View; its views are reached
   * through it.
   */
  @NonNull
  public final com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchList;

  @NonNull
  public final android.widget.RelativeLayout selectCityLayout;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvSideBarHint;

  @Bindable
  protected com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel mViewmodel;

  /**
   * The concrete binding passes the views to this constructor by position, so the parameter order
   * here must match the order it supplies them.
   */
  protected ActivityAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout cityContentContainer,
      com.pelrovik.taxi.widget.drag.CityDragLayout citydragLayout,
      androidx.recyclerview.widget.RecyclerView citysList,
      android.widget.EditText etSearch,
      com.lh.base.widget.IndexBar indexBar,
      androidx.databinding.ViewStubProxy mapStub,
      com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar,
      androidx.recyclerview.widget.RecyclerView searchList,
      android.widget.RelativeLayout selectCityLayout,
      android.widget.TextView tvCancel,
      android.widget.TextView tvCity,
      android.widget.TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityContentContainer = cityContentContainer;
    this.citydragLayout = citydragLayout;
    this.citysList = citysList;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.mapStub = mapStub;
    this.navigationBar = navigationBar;
    // Making the bar a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.navigationBar);
    this.searchList = searchList;
    this.selectCityLayout = selectCityLayout;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvSideBarHint = tvSideBarHint;
  }

  /**
   * Abstract: the concrete binding decides how a new model is stored and when the views are
   * rebound.
   */
  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short overloads fill in DataBindingUtil's default component and otherwise behave like
    // the component overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressSelectBinding>inflateInternal(inflater, R.layout.activity_address_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no parent layout parameters, and the
    // caller must attach it itself.
    return ViewDataBinding.<ActivityAddressSelectBinding>inflateInternal(inflater, R.layout.activity_address_select, null, false, component);
  }

  public static ActivityAddressSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_address_select layout for this cast to
    // hold.
    return (ActivityAddressSelectBinding)bind(component, view, R.layout.activity_address_select);
  }
}

/*
 * Declares the typed view holder for the end-address selection screen. It exposes each identified
 * view of the activity_end_address_select layout as a final field and holds the bindable
 * EndAddressSelectViewModel. Static inflate and bind factories create or attach an instance
 * through ViewDataBinding, which returns the concrete subclass that fills these fields and pushes
 * view model values into them. The included navigation bar is kept as its own binding and
 * registered as a child, so its bindings run together with this one.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.widget.IndexBar;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel;
import com.pelrovik.taxi.widget.drag.CityDragLayout;

public abstract class ActivityEndAddressSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cityContentContainer;

  @NonNull
  public final CityDragLayout citydragLayout;

  @NonNull
  public final RecyclerView citysList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final RelativeLayout selectCityLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Null until setViewmodel supplies a view model. The layout's expressions then read it through
   * this field.
   */
  @Bindable
  protected EndAddressSelectViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The subclass
   * passes 6: one for each watched LiveData, for the observable field and for the included
   * binding.
   */
  protected ActivityEndAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cityContentContainer, CityDragLayout citydragLayout, RecyclerView citysList,
      EditText etSearch, IndexBar indexBar, CommonNavigationBarBinding navigationBar,
      RecyclerView searchList, RelativeLayout selectCityLayout, TextView tvCancel, TextView tvCity,
      TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityContentContainer = cityContentContainer;
    this.citydragLayout = citydragLayout;
    this.citysList = citysList;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.navigationBar = navigationBar;
    // Registering the included navigation bar as a contained binding ties its rebinding to this
    // binding.
    setContainedBinding(this.navigationBar);
    this.searchList = searchList;
    this.selectCityLayout = selectCityLayout;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvSideBarHint = tvSideBarHint;
  }

  /**
   * Abstract so the subclass can mark the view model dirty and schedule a rebind, not just store
   * the reference.
   */
  public abstract void setViewmodel(@Nullable EndAddressSelectViewModel viewmodel);

  @Nullable
  public EndAddressSelectViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates activity_end_address_select with the default binding component. root and attachToRoot
   * behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityEndAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEndAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take an explicit binding component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityEndAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEndAddressSelectBinding>inflateInternal(inflater, R.layout.activity_end_address_select, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEndAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEndAddressSelectBinding>inflateInternal(inflater, R.layout.activity_end_address_select, root, attachToRoot, component);
  }

  /**
   * Attaches to an already inflated view instead of inflating a new tree. The view is expected to
   * be the root of an activity_end_address_select layout.
   */
  @NonNull
  public static ActivityEndAddressSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndAddressSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEndAddressSelectBinding)bind(component, view, R.layout.activity_end_address_select);
  }
}

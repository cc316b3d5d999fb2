/*
 * Holds typed references to the views of the city selection layout and to the city selection view
 * model they are bound to. It also offers static entry points that inflate that layout or wrap a
 * view already inflated from it. Every inflate and bind path ends in the library's inflateInternal
 * or bind with the same layout resource, so what comes back is the binding the library maps to
 * that layout, cast to this type. The view fields are filled once in the constructor and never
 * change afterwards. The view model is written only through the abstract setter, which the
 * concrete subclass implements.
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
import com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cityContentContainer;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSideBarHint;

  @Bindable
  protected CitySelectViewModel mViewmodel;

  protected ActivityCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cityContentContainer, RecyclerView citysList, EditText etSearch,
      IndexBar indexBar, CommonNavigationBarBinding navigationBar, RecyclerView searchList,
      TextView tvCancel, TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityContentContainer = cityContentContainer;
    this.citysList = citysList;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.navigationBar = navigationBar;
    // Registers the included navigation bar's binding as a child of this one, so a rebind it
    // requests is forwarded to this binding instead of running on its own.
    setContainedBinding(this.navigationBar);
    this.searchList = searchList;
    this.tvCancel = tvCancel;
    this.tvSideBarHint = tvSideBarHint;
  }

  public abstract void setViewmodel(@Nullable CitySelectViewModel viewmodel);

  /**
   * Returns the model last passed to setViewmodel, so it is null before any model is set or after
   * null was passed.
   */
  @Nullable
  public CitySelectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; this three-argument form is the one to call,
    // since the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library builds the binding class it has registered for this
    // layout resource.
    return (ActivityCitySelectBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // view hierarchy itself.
    return (ActivityCitySelectBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_city_select, null, false, component);
  }

  public static ActivityCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout resource for the cast to this type to
    // hold.
    return (ActivityCitySelectBinding)bind(component, view, R.layout.activity_city_select);
  }
}

/*
 * Declares the car-category screen binding: it holds final references to the layout's views,
 * including a drawer, two lists, an index bar and an included navigation bar, plus the bindable
 * CarCategoryViewModel. The static inflate and bind factories create instances from
 * R.layout.activity_car_category. The shorter overloads pass the default binding component on to
 * the ones that take a component. A concrete subclass supplies setViewmodel.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.widget.IndexBar;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.CarCategoryViewModel;

public abstract class ActivityCarCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final DrawerLayout dlChild;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView listCarType;

  /**
   * The navigation bar is an included layout with its own binding object, not a plain view.
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Bindable holder for the view model. Subclasses set it in setViewmodel, and getViewmodel
   * returns it.
   */
  @Bindable
  protected CarCategoryViewModel mViewmodel;

  /**
   * Stores each view reference in the order the subclass passes them. _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected ActivityCarCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentContainer, DrawerLayout dlChild, IndexBar indexBar,
      RecyclerView listCarType, CommonNavigationBarBinding navigationBar,
      RecyclerView recyclerView, TextView tvBrand, TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.dlChild = dlChild;
    this.indexBar = indexBar;
    this.listCarType = listCarType;
    this.navigationBar = navigationBar;
    // Registers the included navigation bar as a child of this binding, so the parent is told when
    // the child's data changes.
    setContainedBinding(this.navigationBar);
    this.recyclerView = recyclerView;
    this.tvBrand = tvBrand;
    this.tvSideBarHint = tvSideBarHint;
  }

  public abstract void setViewmodel(@Nullable CarCategoryViewModel Viewmodel);

  @Nullable
  public CarCategoryViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout under root, optionally attaching it, using the default component.
   */
  @NonNull
  public static ActivityCarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view. The cast inside the component overload fails if the view is
   * not from activity_car_category.
   */
  public static ActivityCarCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_car_category and returns the binding that the
    // data binding library creates for it.
    return ViewDataBinding.<ActivityCarCategoryBinding>inflateInternal(inflater, R.layout.activity_car_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCategoryBinding>inflateInternal(inflater, R.layout.activity_car_category, null, false, component);
  }

  @Deprecated
  public static ActivityCarCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCategoryBinding)bind(component, view, R.layout.activity_car_category);
  }
}

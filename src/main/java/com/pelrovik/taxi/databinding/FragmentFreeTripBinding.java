/*
 * Declares the typed binding for the fragment_free_trip layout: the trip RecyclerView plus two
 * bindable values, a root background color and a FreeTripViewModel, whose setters a subclass
 * provides. The static inflate and bind methods create a binding for that layout or attach one to
 * an existing view. The shorter overloads pass DataBindingUtil's default component to the longer
 * ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.FreeTripViewModel;

public abstract class FragmentFreeTripBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTripList;

  /**
   * Written by the subclass's setRootBgColor and returned unchanged by getRootBgColor; null is
   * allowed.
   */
  @Bindable
  protected Integer mRootBgColor;

  @Bindable
  protected FreeTripViewModel mViewmodel;

  protected FragmentFreeTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTripList) {
    // _localFieldCount is how many observed fields the subclass tracks; the free-trip
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTripList = rvTripList;
  }

  public abstract void setRootBgColor(@Nullable Integer rootBgColor);

  @Nullable
  public Integer getRootBgColor() {
    return mRootBgColor;
  }

  public abstract void setViewmodel(@Nullable FreeTripViewModel viewmodel);

  @Nullable
  public FreeTripViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFreeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFreeTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentFreeTripBinding>inflateInternal(inflater, R.layout.fragment_free_trip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFreeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeTripBinding>inflateInternal(inflater, R.layout.fragment_free_trip, root, attachToRoot, component);
  }

  @Nullable
  public static FragmentFreeTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentFreeTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_free_trip. The result is annotated nullable,
    // so callers should check it before use.
    return (FragmentFreeTripBinding)bind(component, view, R.layout.fragment_free_trip);
  }
}

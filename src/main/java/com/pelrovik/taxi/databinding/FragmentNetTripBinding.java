/*
 * Binds the fragment_net_trip layout to code: it holds the trip-list RecyclerView and two bindable
 * variables, a background color and a NetTripViewModel. A subclass implements the setters for both
 * variables, and the getters return whatever those setters stored. Every static inflate and bind
 * overload leads to a call that carries the fragment_net_trip layout id. When the caller gives no
 * component, DataBindingUtil's default component is used.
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
import com.pelrovik.taxi.ui.personal.trip.viewmodel.NetTripViewModel;

public abstract class FragmentNetTripBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTripList;

  /**
   * The value is boxed, so it stays null until a color is set; it is unboxed only when the binding
   * is applied.
   */
  @Bindable
  protected Integer mRootBgColor;

  @Bindable
  protected NetTripViewModel mViewmodel;

  /**
   * The subclass has already found the list view in the inflated tree and passes it here, so
   * rvTripList is final and set once for the life of the binding.
   */
  protected FragmentNetTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTripList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTripList = rvTripList;
  }

  public abstract void setRootBgColor(@Nullable Integer rootBgColor);

  @Nullable
  public Integer getRootBgColor() {
    return mRootBgColor;
  }

  public abstract void setViewmodel(@Nullable NetTripViewModel viewmodel);

  @Nullable
  public NetTripViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNetTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments have their usual LayoutInflater meaning: root supplies
    // layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentNetTripBinding>inflateInternal(inflater, R.layout.fragment_net_trip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNetTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNetTripBinding>inflateInternal(inflater, R.layout.fragment_net_trip, null, false, component);
  }

  public static FragmentNetTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_net_trip.
    return (FragmentNetTripBinding)bind(component, view, R.layout.fragment_net_trip);
  }
}

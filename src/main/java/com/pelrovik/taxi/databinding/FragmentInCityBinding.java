/*
 * Declares the typed binding for the fragment_in_city layout: the list RecyclerView, the
 * order-type TextView, and a bindable InCityViewModel whose setter a subclass supplies. The static
 * inflate and bind methods create a binding for that layout or attach one to an existing view. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.InCityViewModel;

public abstract class FragmentInCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Set by the subclass's setViewmodel and returned unchanged by getViewmodel; may be null.
   */
  @Bindable
  protected InCityViewModel mViewmodel;

  protected FragmentInCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvOrderType) {
    // The in-city implementation passes 2 as _localFieldCount, one for each LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvOrderType = tvOrderType;
  }

  public abstract void setViewmodel(@Nullable InCityViewModel viewmodel);

  @Nullable
  public InCityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentInCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentInCityBinding>inflateInternal(inflater, R.layout.fragment_in_city, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInCityBinding>inflateInternal(inflater, R.layout.fragment_in_city, root, attachToRoot, component);
  }

  @Nullable
  public static FragmentInCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentInCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_in_city. The result is annotated nullable, so
    // callers should check it.
    return (FragmentInCityBinding)bind(component, view, R.layout.fragment_in_city);
  }
}

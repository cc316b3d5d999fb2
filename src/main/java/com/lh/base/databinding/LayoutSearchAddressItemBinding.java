/*
 * Exposes the views of the layout_search_address_item layout plus three bindable values that the
 * layout's expressions read: an address, a name and a history flag. Callers set the values through
 * the abstract setters, which a subclass implements to store the value and schedule a rebind. The
 * getters only return the stored field. The static factories fetch the default
 * DataBindingComponent when none is given, then inflate or bind
 * R.layout.layout_search_address_item through ViewDataBinding.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class LayoutSearchAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvFixStation;

  @NonNull
  public final TextView tvSimilarTip;

  @Bindable
  protected String mAddress;

  /**
   * Boxed, so it can be null; the subclass treats null the same as false when picking the icon.
   */
  @Bindable
  protected Boolean mIshistory;

  @Bindable
  protected String mName;

  /**
   * View parameters follow the alphabetical field order. Four TextView arguments appear in a row,
   * so a positional swap would compile silently.
   */
  protected LayoutSearchAddressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivType, LinearLayout llAddress, TextView tvAddress,
      TextView tvAddressName, TextView tvFixStation, TextView tvSimilarTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvFixStation = tvFixStation;
    this.tvSimilarTip = tvSimilarTip;
  }

  @NonNull
  public static LayoutSearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchAddressItemBinding>inflateInternal(inflater, R.layout.layout_search_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchAddressItemBinding>inflateInternal(inflater, R.layout.layout_search_address_item, null, false, component);
  }

  public static LayoutSearchAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchAddressItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_search_address_item);
  }

  /**
   * Abstract so that the implementation can mark the value dirty and request a rebind; assigning
   * mAddress alone would not update any view.
   */
  public abstract void setAddress(@Nullable String Address);

  /**
   * Returns the last value passed to setAddress, or null before any call.
   */
  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setIshistory(@Nullable Boolean Ishistory);

  /**
   * May return null even though the icon logic reads null as false.
   */
  @Nullable
  public Boolean getIshistory() {
    return mIshistory;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }
}

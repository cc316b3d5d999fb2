/*
 * Declares the typed binding for layout_end_address_item with two bindable Strings, an address and
 * a name. The getters return the protected fields directly. The abstract setters are implemented
 * by the subclass, which also marks them dirty and schedules the rebind. The static inflate and
 * bind factories all end in inflateInternal or the base bind with this layout's id. They fall back
 * to DataBindingUtil's default component when none is passed.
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
 * Binding for layout_end_address_item: one address of the end-address list.
 */
public abstract class LayoutEndAddressItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mAddress;

  @Bindable
  protected java.lang.String mName;

  protected LayoutEndAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The implementation passes 0 local fields, because neither value is observable.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAddress(@Nullable java.lang.String address);

  @Nullable
  public java.lang.String getAddress() {
    return mAddress;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  @NonNull
  public static LayoutEndAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEndAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true, and returns its binding either
    // way.
    return ViewDataBinding.<LayoutEndAddressItemBinding>inflateInternal(inflater, R.layout.layout_end_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEndAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the usual form before the caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEndAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view is neither attached nor given a container's layout parameters.
    return ViewDataBinding.<LayoutEndAddressItemBinding>inflateInternal(inflater, R.layout.layout_end_address_item, null, false, component);
  }

  public static LayoutEndAddressItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEndAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_end_address_item.
    return (LayoutEndAddressItemBinding)bind(component, view, R.layout.layout_end_address_item);
  }
}

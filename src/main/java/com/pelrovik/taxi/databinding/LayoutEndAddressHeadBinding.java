/*
 * Declares the typed binding for layout_end_address_head with two bindable values, a Boolean hot
 * flag and a String name. The getters read the protected fields directly. The abstract setters are
 * left to the implementation, which also marks them dirty and schedules the rebind. Every static
 * factory ends in inflateInternal or the base bind with this layout's id. Factories called without
 * a component pass DataBindingUtil's default component.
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
 * Binding for layout_end_address_head: a section header of the end-address list.
 */
public abstract class LayoutEndAddressHeadBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Boolean mIsHot;

  @Bindable
  protected java.lang.String mName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected LayoutEndAddressHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsHot(@Nullable java.lang.Boolean isHot);

  @Nullable
  public java.lang.Boolean getIsHot() {
    return mIsHot;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  @NonNull
  public static LayoutEndAddressHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEndAddressHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding made for the new view.
    return ViewDataBinding.<LayoutEndAddressHeadBinding>inflateInternal(inflater, R.layout.layout_end_address_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEndAddressHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEndAddressHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutEndAddressHeadBinding>inflateInternal(inflater, R.layout.layout_end_address_head, null, false, component);
  }

  public static LayoutEndAddressHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEndAddressHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_end_address_head.
    return (LayoutEndAddressHeadBinding)bind(component, view, R.layout.layout_end_address_head);
  }
}

/*
 * Declares the click listener a further-order notice row takes, with static entry points that
 * inflate or bind that layout. The listener is held in a protected field written only by the
 * abstract setter a subclass implements; the getter returns the last listener set, or null before
 * any. Each overload without a component forwards to its deprecated twin with DataBindingUtil's
 * default component, which calls ViewDataBinding.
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
 * Binding for layout_add_more_order: the notice of a further order, included in the trip and navigation pages.
 */
public abstract class LayoutAddMoreOrderBinding extends ViewDataBinding {
  /**
   * May be null; the implementing subclass decides what a null listener does to the view.
   */
  @Bindable
  protected android.view.View.OnClickListener mLayoutClickListener;

  /**
   * Takes no view references because the layout exposes no id-found views.
   */
  protected LayoutAddMoreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the listener and schedule a rebind rather than attach it
   * at once.
   */
  public abstract void setLayoutClickListener(@Nullable android.view.View.OnClickListener layoutClickListener);

  @Nullable
  public android.view.View.OnClickListener getLayoutClickListener() {
    return mLayoutClickListener;
  }

  @NonNull
  public static LayoutAddMoreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddMoreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddMoreOrderBinding>inflateInternal(inflater, R.layout.layout_add_more_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddMoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddMoreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddMoreOrderBinding>inflateInternal(inflater, R.layout.layout_add_more_order, null, false, component);
  }

  /**
   * The view must have been inflated from layout_add_more_order to yield this binding.
   */
  public static LayoutAddMoreOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddMoreOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddMoreOrderBinding)bind(component, view, R.layout.layout_add_more_order);
  }
}

/*
 * Wraps the layout_addr_nodata layout, exposing its single text view tvNodata and no bindable
 * variables. The static inflate and bind methods end in ViewDataBinding with this layout id, and
 * the shorter forms pass DataBindingUtil's default component. A caller therefore gets a typed
 * handle to the text view without looking it up by id.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class LayoutAddrNodataBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so tvNodata always refers to the text view mapped at
   * inflation.
   */
  @NonNull
  public final TextView tvNodata;

  protected LayoutAddrNodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNodata = tvNodata;
  }

  /**
   * Forwards to the component-taking overload with the default component. attachToRoot decides
   * whether the layout is added to root.
   */
  @NonNull
  public static LayoutAddrNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddrNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddrNodataBinding>inflateInternal(inflater, R.layout.layout_addr_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddrNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddrNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAddrNodataBinding>inflateInternal(inflater, R.layout.layout_addr_nodata, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast relies on the view coming from layout_addr_nodata.
   */
  public static LayoutAddrNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddrNodataBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddrNodataBinding)bind(component, view, R.layout.layout_addr_nodata);
  }
}

/*
 * Exposes the views of a map page layout: a map view, a confirm button, a my-location image and
 * four texts for the address, street, failure and prompt. It declares no bindable values, so the
 * binding only hands out these view references. Static inflate and bind overloads without a
 * component forward to their deprecated twins with DataBindingUtil's default component, which
 * create the binding through ViewDataBinding.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binding for layout_addr_map: the map of the start-address page, its address texts and buttons.
 */
public abstract class LayoutAddrMapBinding extends ViewDataBinding {
  /**
   * The map view is held like any other view; its own lifecycle is managed by callers, not by this
   * binding.
   */
  @NonNull
  public final com.amap.api.maps.MapView bmapView;

  @NonNull
  public final android.widget.TextView btnMapConfirm;

  @NonNull
  public final android.widget.ImageView ivMyLocation;

  @NonNull
  public final android.widget.TextView tvMapAddr;

  @NonNull
  public final android.widget.TextView tvMapFail;

  @NonNull
  public final android.widget.TextView tvMapPrompt;

  @NonNull
  public final android.widget.TextView tvMapStreet;

  /**
   * The seven views are passed in by the implementing subclass, in the same order as the fields,
   * and each field is final.
   */
  protected LayoutAddrMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.amap.api.maps.MapView bmapView,
      android.widget.TextView btnMapConfirm,
      android.widget.ImageView ivMyLocation,
      android.widget.TextView tvMapAddr,
      android.widget.TextView tvMapFail,
      android.widget.TextView tvMapPrompt,
      android.widget.TextView tvMapStreet) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.btnMapConfirm = btnMapConfirm;
    this.ivMyLocation = ivMyLocation;
    this.tvMapAddr = tvMapAddr;
    this.tvMapFail = tvMapFail;
    this.tvMapPrompt = tvMapPrompt;
    this.tvMapStreet = tvMapStreet;
  }

  @NonNull
  public static LayoutAddrMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddrMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddrMapBinding>inflateInternal(inflater, R.layout.layout_addr_map, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddrMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddrMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddrMapBinding>inflateInternal(inflater, R.layout.layout_addr_map, null, false, component);
  }

  /**
   * The view must come from layout_addr_map for the cast to this binding class to match.
   */
  public static LayoutAddrMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddrMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddrMapBinding)bind(component, view, R.layout.layout_addr_map);
  }
}

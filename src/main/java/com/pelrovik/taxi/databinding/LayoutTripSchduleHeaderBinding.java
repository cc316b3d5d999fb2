/*
 * Declares the binding for R.layout.layout_trip_schdule_header, whose only exposed view is the
 * RecyclerView rvSchduleList. It has no bindable variables, so after inflate or bind it serves
 * only as a typed handle to that list. Nothing here fills the list.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;

@SuppressWarnings("unchecked")
public abstract class LayoutTripSchduleHeaderBinding extends ViewDataBinding {
  /**
   * Holds the list view that the subclass takes from slot 1 of its mapping.
   */
  @NonNull
  public final RecyclerView rvSchduleList;

  /**
   * No other views are exposed; the root ConstraintLayout stays private in the subclass.
   */
  protected LayoutTripSchduleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSchduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSchduleList = rvSchduleList;
  }

  /**
   * Uses the default binding component and forwards to the four-argument form.
   */
  @NonNull
  public static LayoutTripSchduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTripSchduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTripSchduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTripSchduleHeaderBinding>inflateInternal(inflater, R.layout.layout_trip_schdule_header, root, attachToRoot, component);
  }

  /**
   * A null parent with attachToRoot false returns a detached root.
   */
  @Deprecated
  @NonNull
  public static LayoutTripSchduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTripSchduleHeaderBinding>inflateInternal(inflater, R.layout.layout_trip_schdule_header, null, false, component);
  }

  public static LayoutTripSchduleHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout's id and casts the result.
   */
  @Deprecated
  public static LayoutTripSchduleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTripSchduleHeaderBinding)bind(component, view, R.layout.layout_trip_schdule_header);
  }
}

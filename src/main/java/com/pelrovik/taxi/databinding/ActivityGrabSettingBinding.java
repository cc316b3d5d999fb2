/*
 * Declares the typed view handles and the view-model holder for the grab-setting layout, plus
 * static factories that inflate or bind that layout. Each overload without a component delegates
 * to a deprecated sibling, passing DataBindingUtil.getDefaultComponent(). That sibling calls
 * ViewDataBinding with R.layout.activity_grab_setting. A concrete subclass supplies setViewmodel
 * and locates the views it passes to the constructor.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.GrabSettingViewModel;

public abstract class ActivityGrabSettingBinding extends ViewDataBinding {
  @NonNull
  public final View vGrabLine;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvAutoGrabHint;

  @NonNull
  public final TextView tvOnWay;

  @NonNull
  public final TextView tvAutoGrab;

  @NonNull
  public final TextView tvOnWayHint;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvOnWayUpdate;

  @Bindable
  protected GrabSettingViewModel mViewmodel;

  /**
   * The parameters come in a different order from the field declarations, so a subclass must pass
   * the views in this parameter order.
   */
  protected ActivityGrabSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBack, LinearLayout llBottom, MapView mapview,
      TextView tvAutoGrab, TextView tvAutoGrabHint, TextView tvOnWay, TextView tvOnWayHint,
      TextView tvOnWayUpdate, View vGrabLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vGrabLine = vGrabLine;
    this.mapview = mapview;
    this.flBack = flBack;
    this.tvAutoGrabHint = tvAutoGrabHint;
    this.tvOnWay = tvOnWay;
    this.tvAutoGrab = tvAutoGrab;
    this.tvOnWayHint = tvOnWayHint;
    this.llBottom = llBottom;
    this.tvOnWayUpdate = tvOnWayUpdate;
  }

  /**
   * Abstract so that the implementation can mark its dirty flags and request a rebind along with
   * storing the value.
   */
  public abstract void setViewmodel(@Nullable GrabSettingViewModel viewmodel);

  @Nullable
  public GrabSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGrabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityGrabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabSettingBinding>inflateInternal(inflater, R.layout.activity_grab_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGrabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabSettingBinding>inflateInternal(inflater, R.layout.activity_grab_setting, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view tree of this layout instead of inflating a new one.
   */
  public static ActivityGrabSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrabSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGrabSettingBinding)bind(component, view, R.layout.activity_grab_setting);
  }
}

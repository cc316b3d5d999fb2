/*
 * Abstract binding for the scan-order layout. It exposes the layout's views as public final
 * fields, holds the ScanCodeViewModel variable, and offers static inflate and bind helpers that
 * all resolve to R.layout.activity_scan_order. ActivityScanOrderBindingImpl supplies setViewmodel
 * and the binding logic.
 */
package com.pelrovik.taxi.databinding;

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

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.scan.ScanCodeViewModel;

public abstract class ActivityScanOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCode;

  /**
   * This is the binding of an included layout, not a plain view.
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final View viewScanBg;

  @Bindable
  protected ScanCodeViewModel mViewmodel;

  protected ActivityScanOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, LinearLayout llCode, CommonNavigationBarBinding navigationBar,
      TextView tvCountDown, View viewScanBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.llCode = llCode;
    this.navigationBar = navigationBar;
    // Registers the included binding as contained by this one, so the two are bound together.
    setContainedBinding(this.navigationBar);
    this.tvCountDown = tvCountDown;
    this.viewScanBg = viewScanBg;
  }

  @NonNull
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The non-deprecated overloads all funnel into the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanOrderBinding>inflateInternal(inflater, R.layout.activity_scan_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityScanOrderBinding>inflateInternal(inflater, R.layout.activity_scan_order, null, false, component);
  }

  public static ActivityScanOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or looks up the binding for an already inflated activity_scan_order view.
    return (ActivityScanOrderBinding)bind(component, view, R.layout.activity_scan_order);
  }

  @Nullable
  public ScanCodeViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable ScanCodeViewModel viewmodel);
}

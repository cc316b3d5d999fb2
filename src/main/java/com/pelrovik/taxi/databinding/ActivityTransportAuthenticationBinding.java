/*
 * Declares the typed view fields and factory methods for the transport-authentication layout,
 * leaving view-model wiring to a subclass through setViewmodel. Each inflate and bind overload
 * ends in a ViewDataBinding helper given this layout's id, using the default component when none
 * is passed. The included navigation bar is held as its own binding and registered as contained in
 * this one.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.TransportViewModel;

public abstract class ActivityTransportAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final InformationPhotographCardView carviewTransport;

  @NonNull
  public final EditText etBusinessScope;

  @NonNull
  public final EditText etCertificateDate;

  @NonNull
  public final EditText etCertifyingAuthority;

  @NonNull
  public final EditText etTransportNumber;

  @NonNull
  public final LinearLayout layoutInformationCertificateDate;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvEndDate;

  @Bindable
  protected TransportViewModel mViewmodel;

  /**
   * Subclasses pass the views they resolved from the layout; _localFieldCount is how many
   * observable fields they track.
   */
  protected ActivityTransportAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InformationPhotographCardView carviewTransport,
      EditText etBusinessScope, EditText etCertificateDate, EditText etCertifyingAuthority,
      EditText etTransportNumber, LinearLayout layoutInformationCertificateDate,
      CommonNavigationBarBinding navigationBar, TextView tvEndDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carviewTransport = carviewTransport;
    this.etBusinessScope = etBusinessScope;
    this.etCertificateDate = etCertificateDate;
    this.etCertifyingAuthority = etCertifyingAuthority;
    this.etTransportNumber = etTransportNumber;
    this.layoutInformationCertificateDate = layoutInformationCertificateDate;
    this.navigationBar = navigationBar;
    // Registers the navigation bar's binding as a child of this one so it is bound along with it.
    setContainedBinding(this.navigationBar);
    this.tvEndDate = tvEndDate;
  }

  /**
   * Implemented by a subclass; getViewmodel only returns the stored field.
   */
  public abstract void setViewmodel(@Nullable TransportViewModel viewmodel);

  @Nullable
  public TransportViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTransportAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransportAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the view is inflated unattached, since the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransportAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_transport_authentication, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTransportAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransportAuthenticationBinding>inflateInternal(inflater, R.layout.activity_transport_authentication, root, attachToRoot, component);
  }

  public static ActivityTransportAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransportAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from the activity_transport_authentication layout,
    // matched by that layout id.
    return (ActivityTransportAuthenticationBinding)bind(component, view, R.layout.activity_transport_authentication);
  }
}

/*
 * Declares the view fields and factory methods for the driving-card upload layout, leaving the
 * expression wiring to a subclass that implements setViewmodel. The constructor receives every
 * view from the binding framework, stores it, and registers the included navigation bar as a
 * contained binding. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_driving_card_upload. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.DrivingCardUploadViewModel;

public abstract class ActivityDrivingCardUploadBinding extends ViewDataBinding {
  @NonNull
  public final InformationPhotographCardView cardview;

  @NonNull
  public final InformationPhotographCardView cardviewSecond;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvBrandModel;

  @NonNull
  public final TextView tvEndginId;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final View vBrandModel;

  @NonNull
  public final View vEnginId;

  @NonNull
  public final View vId;

  @NonNull
  public final View vName;

  @NonNull
  public final View vRegister;

  @NonNull
  public final View vSendDate;

  @NonNull
  public final View vUse;

  @NonNull
  public final View vVin;

  @Bindable
  protected DrivingCardUploadViewModel mViewmodel;

  protected ActivityDrivingCardUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InformationPhotographCardView cardview, InformationPhotographCardView cardviewSecond,
      CommonNavigationBarBinding navigationBar, TextView tvBrandModel, TextView tvEndginId, TextView tvId,
      TextView tvName, EditText tvNameValue, TextView tvRegister, TextView tvSeat, TextView tvSendDate,
      TextView tvUse, TextView tvVin, View vBrandModel, View vEnginId, View vId, View vName, View vRegister,
      View vSendDate, View vUse, View vVin) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.cardviewSecond = cardviewSecond;
    this.navigationBar = navigationBar;
    // Registers the navigation bar binding as contained in this one, so the base class treats it
    // as a child binding.
    setContainedBinding(this.navigationBar);
    this.tvBrandModel = tvBrandModel;
    this.tvEndginId = tvEndginId;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvRegister = tvRegister;
    this.tvSeat = tvSeat;
    this.tvSendDate = tvSendDate;
    this.tvUse = tvUse;
    this.tvVin = tvVin;
    this.vBrandModel = vBrandModel;
    this.vEnginId = vEnginId;
    this.vId = vId;
    this.vName = vName;
    this.vRegister = vRegister;
    this.vSendDate = vSendDate;
    this.vUse = vUse;
    this.vVin = vVin;
  }

  /**
   * Left to the subclass, which decides how a new view model is stored and rebound.
   */
  public abstract void setViewmodel(@Nullable DrivingCardUploadViewModel viewmodel);

  @Nullable
  public DrivingCardUploadViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityDrivingCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot has LayoutInflater's
    // meaning of adding the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingCardUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDrivingCardUploadBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view through this layout's id and the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingCardUploadBinding>inflateInternal(inflater, R.layout.activity_driving_card_upload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingCardUploadBinding>inflateInternal(inflater, R.layout.activity_driving_card_upload, null, false, component);
  }

  @Deprecated
  public static ActivityDrivingCardUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDrivingCardUploadBinding)bind(component, view, R.layout.activity_driving_card_upload);
  }
}

/*
 * Declares the car-info upload screen binding: it holds final references to a photo card view, the
 * included navigation bar, text views for car type, color and plate, a plate-number EditText and
 * three plain views, plus the bindable CarInfoUploadViewModel. The static inflate and bind
 * factories create it from R.layout.activity_car_info_upload. The overloads without a component
 * pass the default binding component on to the component versions. A concrete subclass supplies
 * setViewmodel.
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
import com.pelrovik.taxi.ui.viewmodel.authentication.CarInfoUploadViewModel;

public abstract class ActivityCarInfoUploadBinding extends ViewDataBinding {
  @NonNull
  public final InformationPhotographCardView cardview;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCarTypeTips;

  /**
   * Despite its tv prefix, this field is an editable EditText.
   */
  @NonNull
  public final EditText tvNo;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvTitleCarColor;

  @NonNull
  public final TextView tvTitleCarNo;

  @NonNull
  public final TextView tvTitleCarType;

  @NonNull
  public final View vCarColr;

  @NonNull
  public final View vCarType;

  @NonNull
  public final View vPlateNo;

  /**
   * Bindable holder for the view model. Subclasses set it in setViewmodel, and getViewmodel
   * returns it.
   */
  @Bindable
  protected CarInfoUploadViewModel mViewmodel;

  /**
   * The views are stored in the order the subclass passes them. _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityCarInfoUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InformationPhotographCardView cardview,
      CommonNavigationBarBinding navigationBar, TextView tvCarColor, TextView tvCarType,
      TextView tvCarTypeTips, EditText tvNo, TextView tvPlate, TextView tvTitleCarColor,
      TextView tvTitleCarNo, TextView tvTitleCarType, View vCarColr, View vCarType,
      View vPlateNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.navigationBar = navigationBar;
    // Registers the included navigation bar as a child binding, so its data changes reach this
    // binding.
    setContainedBinding(this.navigationBar);
    this.tvCarColor = tvCarColor;
    this.tvCarType = tvCarType;
    this.tvCarTypeTips = tvCarTypeTips;
    this.tvNo = tvNo;
    this.tvPlate = tvPlate;
    this.tvTitleCarColor = tvTitleCarColor;
    this.tvTitleCarNo = tvTitleCarNo;
    this.tvTitleCarType = tvTitleCarType;
    this.vCarColr = vCarColr;
    this.vCarType = vCarType;
    this.vPlateNo = vPlateNo;
  }

  public abstract void setViewmodel(@Nullable CarInfoUploadViewModel Viewmodel);

  @Nullable
  public CarInfoUploadViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCarInfoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarInfoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view. The cast in the component overload fails if the view is not from
   * activity_car_info_upload.
   */
  public static ActivityCarInfoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarInfoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_car_info_upload and returns the binding that the
    // data binding library creates for it.
    return ViewDataBinding.<ActivityCarInfoUploadBinding>inflateInternal(inflater, R.layout.activity_car_info_upload, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarInfoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, the root is inflated unattached, and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<ActivityCarInfoUploadBinding>inflateInternal(inflater, R.layout.activity_car_info_upload, null, false, component);
  }

  @Deprecated
  public static ActivityCarInfoUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarInfoUploadBinding)bind(component, view, R.layout.activity_car_info_upload);
  }
}

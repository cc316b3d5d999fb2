/*
 * Declares the free-rider main screen's binding, holding public final references to an image view,
 * the included navigation bar, a run of text views and one plain background view, plus a @Bindable
 * FreeRiderMainViewModel field. The constructor only stores the views it is given, and a concrete
 * subclass supplies them in matching parameter order and implements setViewmodel. Its static
 * inflate and bind factories all go through ViewDataBinding with
 * R.layout.activity_free_rider_main.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel;

public abstract class ActivityFreeRiderMainBinding extends ViewDataBinding {
  /**
   * Typed as ImageView; apart from navigationBar and viewBgQrcode, every other view field is a
   * TextView.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarInfoHint;

  @NonNull
  public final TextView tvCarInfoMsg;

  @NonNull
  public final TextView tvCarInfoStatus;

  @NonNull
  public final TextView tvCarLicenseStatus;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvCardIdHint;

  @NonNull
  public final TextView tvCardIdMsg;

  @NonNull
  public final TextView tvDriverAuth;

  @NonNull
  public final TextView tvDriverAuthHint;

  @NonNull
  public final TextView tvDriverAuthMsg;

  @NonNull
  public final TextView tvDriverLicense;

  @NonNull
  public final TextView tvDriverLicenseHint;

  @NonNull
  public final TextView tvDriverLicenseMsg;

  @NonNull
  public final TextView tvDriveringAuth;

  @NonNull
  public final TextView tvDriveringAuthHint;

  @NonNull
  public final TextView tvDriveringAuthMsg;

  @NonNull
  public final TextView tvDrivingCardHint;

  @NonNull
  public final TextView tvDrivingCardLicense;

  @NonNull
  public final TextView tvDrivingCardMsg;

  @NonNull
  public final TextView tvDrivingStatus;

  @NonNull
  public final TextView tvIdcardStatus;

  @NonNull
  public final TextView tvInterDriverStatus;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvTransportStatus;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBgQrcode;

  /**
   * Returned by getViewmodel; this class has no concrete setter for it.
   */
  @Bindable
  protected FreeRiderMainViewModel mViewmodel;

  /**
   * The arguments are positional and most share the TextView type, so two swapped arguments still
   * compile but bind the wrong views.
   */
  protected ActivityFreeRiderMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrcode, CommonNavigationBarBinding navigationBar,
      TextView tvCarInfo, TextView tvCarInfoHint, TextView tvCarInfoMsg, TextView tvCarInfoStatus,
      TextView tvCarLicenseStatus, TextView tvCardId, TextView tvCardIdHint,
      TextView tvCardIdMsg, TextView tvDriverAuth, TextView tvDriverAuthHint,
      TextView tvDriverAuthMsg, TextView tvDriverLicense, TextView tvDriverLicenseHint,
      TextView tvDriverLicenseMsg, TextView tvDriveringAuth, TextView tvDriveringAuthHint,
      TextView tvDriveringAuthMsg, TextView tvDrivingCardHint, TextView tvDrivingCardLicense,
      TextView tvDrivingCardMsg, TextView tvDrivingStatus, TextView tvIdcardStatus,
      TextView tvInterDriverStatus, TextView tvQrcode, TextView tvTransportStatus,
      View viewBgQrcode) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.navigationBar = navigationBar;
    // Marks the included bar as contained in this binding, so its updates run from this parent.
    setContainedBinding(this.navigationBar);
    this.tvCarInfo = tvCarInfo;
    this.tvCarInfoHint = tvCarInfoHint;
    this.tvCarInfoMsg = tvCarInfoMsg;
    this.tvCarInfoStatus = tvCarInfoStatus;
    this.tvCarLicenseStatus = tvCarLicenseStatus;
    this.tvCardId = tvCardId;
    this.tvCardIdHint = tvCardIdHint;
    this.tvCardIdMsg = tvCardIdMsg;
    this.tvDriverAuth = tvDriverAuth;
    this.tvDriverAuthHint = tvDriverAuthHint;
    this.tvDriverAuthMsg = tvDriverAuthMsg;
    this.tvDriverLicense = tvDriverLicense;
    this.tvDriverLicenseHint = tvDriverLicenseHint;
    this.tvDriverLicenseMsg = tvDriverLicenseMsg;
    this.tvDriveringAuth = tvDriveringAuth;
    this.tvDriveringAuthHint = tvDriveringAuthHint;
    this.tvDriveringAuthMsg = tvDriveringAuthMsg;
    this.tvDrivingCardHint = tvDrivingCardHint;
    this.tvDrivingCardLicense = tvDrivingCardLicense;
    this.tvDrivingCardMsg = tvDrivingCardMsg;
    this.tvDrivingStatus = tvDrivingStatus;
    this.tvIdcardStatus = tvIdcardStatus;
    this.tvInterDriverStatus = tvInterDriverStatus;
    this.tvQrcode = tvQrcode;
    this.tvTransportStatus = tvTransportStatus;
    this.viewBgQrcode = viewBgQrcode;
  }

  /**
   * Abstract, so each concrete binding decides how setting the viewmodel triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable FreeRiderMainViewModel viewmodel);

  @Nullable
  public FreeRiderMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFreeRiderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFreeRiderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeRiderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeRiderMainBinding>inflateInternal(inflater, R.layout.activity_free_rider_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFreeRiderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; a non-null root with attachToRoot true attaches the layout
    // to it.
    return ViewDataBinding.<ActivityFreeRiderMainBinding>inflateInternal(inflater, R.layout.activity_free_rider_main, root, attachToRoot, component);
  }

  public static ActivityFreeRiderMainBinding bind(@NonNull View view) {
    // Same default-component lookup as inflate, applied to a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeRiderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of the activity_free_rider_main layout.
    return (ActivityFreeRiderMainBinding)bind(component, view, R.layout.activity_free_rider_main);
  }
}

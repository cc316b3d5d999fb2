/*
 * Abstract binding for the service layout. It holds the QR image view, the included navigation bar
 * binding, a background view and the ServiceViewModel variable. Static inflate and bind helpers
 * all resolve to R.layout.activity_service, and the setter for the variable is left abstract.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.service.ServiceViewModel;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcodeNetcar;

  /**
   * This is the binding of an included layout, not a plain view.
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final View viewBgQrcodeNetcar;

  @Bindable
  protected ServiceViewModel mViewmodel;

  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrcodeNetcar, CommonNavigationBarBinding navigationBar,
      View viewBgQrcodeNetcar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcodeNetcar = ivQrcodeNetcar;
    this.navigationBar = navigationBar;
    // Registers the included navigation bar binding as contained by this one, so the two are bound
    // together.
    setContainedBinding(this.navigationBar);
    this.viewBgQrcodeNetcar = viewBgQrcodeNetcar;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and funnels into the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or looks up the binding for an already inflated activity_service view.
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }

  @Nullable
  public ServiceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Subclasses store the model and request a rebind.
   */
  public abstract void setViewmodel(@Nullable ServiceViewModel viewmodel);
}

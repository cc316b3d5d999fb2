/*
 * Declares the public view fields and the inflate and bind factories for the
 * activity_verify_code_signout layout. The concrete subclass fills these fields, keeps the
 * VerifyCodeSignOutViewModel in mViewmodel and does the binding work.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.widget.CarYardsEditText;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutViewModel;

public abstract class ActivityVerifyCodeSignoutBinding extends ViewDataBinding {
  @NonNull
  public final CarYardsEditText etCode;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSentCode;

  /**
   * This holds the view model. It is written by the subclass's setViewmodel, read back through
   * getViewmodel, and stays null until set.
   */
  @Bindable
  protected VerifyCodeSignOutViewModel mViewmodel;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityVerifyCodeSignoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarYardsEditText etCode, CommonNavigationBarBinding navigationBar, TextView tvNoCode,
      TextView tvPhone, TextView tvSentCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.navigationBar = navigationBar;
    // Registers the bar as contained in this binding, so its rebind requests are routed through
    // this one.
    setContainedBinding(this.navigationBar);
    this.tvNoCode = tvNoCode;
    this.tvPhone = tvPhone;
    this.tvSentCode = tvSentCode;
  }

  public abstract void setViewmodel(@Nullable VerifyCodeSignOutViewModel viewmodel);

  @Nullable
  public VerifyCodeSignOutViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityVerifyCodeSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, and all of them
    // end in inflateInternal or bind with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVerifyCodeSignoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_code_signout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return (ActivityVerifyCodeSignoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_code_signout, null, false, component);
  }

  public static ActivityVerifyCodeSignoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeSignoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityVerifyCodeSignoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_verify_code_signout);
  }
}

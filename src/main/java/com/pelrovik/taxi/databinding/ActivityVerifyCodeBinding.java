/*
 * Declares the binding for the activity_verify_code layout. It holds final references to a
 * CarYardsEditText, three text views and the included navigation bar binding, plus a bindable
 * VerifyCodeViewModel. A concrete subclass implements setViewmodel, while getViewmodel reads the
 * stored field. Each inflate and bind factory delegates to ViewDataBinding with the
 * activity_verify_code layout id, and the shorter overloads supply DataBindingUtil's default
 * component.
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
import com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel;

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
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

  @Bindable
  protected VerifyCodeViewModel mViewmodel;

  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarYardsEditText etCode, CommonNavigationBarBinding navigationBar, TextView tvNoCode,
      TextView tvPhone, TextView tvSentCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.navigationBar = navigationBar;
    // Makes the included navigation bar a child of this binding so rebinds of the two are tied
    // together.
    setContainedBinding(this.navigationBar);
    this.tvNoCode = tvNoCode;
    this.tvPhone = tvPhone;
    this.tvSentCode = tvSentCode;
  }

  /**
   * Implemented by the concrete binding; getViewmodel returns whatever was last stored in
   * mViewmodel, and null until then.
   */
  public abstract void setViewmodel(@Nullable VerifyCodeViewModel viewmodel);

  @Nullable
  public VerifyCodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the activity_verify_code layout id; the cast holds only when view is
    // that layout's root.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}

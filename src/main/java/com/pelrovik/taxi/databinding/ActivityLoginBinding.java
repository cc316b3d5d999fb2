/*
 * Declares the binding base for the activity_login layout. Public final fields expose the phone
 * field, its clear icon, the agreement checkbox, the get-code button, several text views, a
 * divider and the nested navigation-bar binding. A protected field holds the LoginViewModel. The
 * constructor only stores views the concrete subclass has already resolved from the inflated
 * layout. The static inflate and bind methods fill in DataBindingUtil's default component when
 * none is given and delegate to ViewDataBinding with R.layout.activity_login, while setViewmodel
 * stays abstract so the subclass can schedule a rebind.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnAgree;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final ImageView ivEtClear;

  /**
   * This is the included navigation bar's own binding object, with its own variables, not a plain
   * view.
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvLoginPrompt;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Holds the LoginViewModel for the layout; getViewmodel returns it as is and it stays null until
   * setViewmodel is called.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnAgree, Button btnGetCode, EditText etTelephone, ImageView ivEtClear,
      CommonNavigationBarBinding navigationBar, TextView tvLoginPrompt, TextView tvLoginTime,
      TextView tvPhoneType, TextView tvTitle, View vLine) {
    // The local field count is passed straight to the base, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnGetCode = btnGetCode;
    this.etTelephone = etTelephone;
    this.ivEtClear = ivEtClear;
    this.navigationBar = navigationBar;
    // Called after the field is assigned so the included binding is registered with this binding
    // as its container.
    setContainedBinding(this.navigationBar);
    this.tvLoginPrompt = tvLoginPrompt;
    this.tvLoginTime = tvLoginTime;
    this.tvPhoneType = tvPhoneType;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached through the overload that passes root
    // null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as in bind below; the two must agree for a view inflated here to bind later.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_login, since that layout id chooses
    // the binding created.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

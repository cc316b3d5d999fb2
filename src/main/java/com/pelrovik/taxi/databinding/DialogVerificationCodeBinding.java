/*
 * Offers static ways to obtain this binding, either by inflating R.layout.dialog_verification_code
 * or by binding a root view that was already inflated. The non-deprecated inflate and bind
 * overloads each pass DataBindingUtil.getDefaultComponent() to a deprecated counterpart, which
 * does the work through ViewDataBinding. The two views are exposed as public final fields, fixed
 * for the life of the binding.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binding for dialog_verification_code: the code input and the close button.
 */
public abstract class DialogVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Called by the concrete binding with the views it found; the fields are set once here and never
   * reassigned.
   */
  protected DialogVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivClose = ivClose;
  }

  /**
   * The inflated layout is added to root only when attachToRoot is true; root may be null
   * otherwise.
   */
  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVerificationCodeBinding>inflateInternal(inflater, R.layout.dialog_verification_code, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and no parent
   * layout params are applied.
   */
  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVerificationCodeBinding>inflateInternal(inflater, R.layout.dialog_verification_code, null, false, component);
  }

  /**
   * The view must be the root of this layout; the result is cast to this type.
   */
  public static DialogVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVerificationCodeBinding)bind(component, view, R.layout.dialog_verification_code);
  }
}

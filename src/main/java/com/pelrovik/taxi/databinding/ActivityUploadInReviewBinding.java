/*
 * Declares the binding for the activity_upload_in_review layout. It holds final references to the
 * layout's image, text and background views, the included navigation bar binding, and a bindable
 * BaseViewModel that a subclass sets through setViewmodel. The static inflate and bind methods all
 * end in ViewDataBinding calls with the same layout id, and the overloads without a component pass
 * DataBindingUtil's default one.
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

import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;

public abstract class ActivityUploadInReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final View viewBgQrcode;

  @Bindable
  protected BaseViewModel mViewmodel;

  protected ActivityUploadInReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivQrcode, CommonNavigationBarBinding navigationBar,
      TextView tvBack, TextView tvQrcode, TextView tvSub, View viewBgQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivQrcode = ivQrcode;
    this.navigationBar = navigationBar;
    // Registers the included navigation bar as a child of this binding so the two are rebound
    // together.
    setContainedBinding(this.navigationBar);
    this.tvBack = tvBack;
    this.tvQrcode = tvQrcode;
    this.tvSub = tvSub;
    this.viewBgQrcode = viewBgQrcode;
  }

  /**
   * The implementation stores the value in mViewmodel and marks it dirty; getViewmodel only reads
   * that field, which is null until a value is set.
   */
  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityUploadInReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadInReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadInReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityUploadInReviewBinding>inflateInternal(inflater, R.layout.activity_upload_in_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadInReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityUploadInReviewBinding>inflateInternal(inflater, R.layout.activity_upload_in_review, null, false, component);
  }

  public static ActivityUploadInReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadInReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the activity_upload_in_review layout id; the cast holds only when
    // view is the root of that layout.
    return (ActivityUploadInReviewBinding)bind(component, view, R.layout.activity_upload_in_review);
  }
}

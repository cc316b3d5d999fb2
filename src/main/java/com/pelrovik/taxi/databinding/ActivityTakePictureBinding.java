/*
 * Declares the abstract binding for the picture-taking screen. It exposes a SurfaceView preview,
 * flashlight and capture ImageViews, cancel and commit TextViews, and a picture View, alongside a
 * bindable TakePictureViewModel. Static factories inflate or bind R.layout.activity_take_picture
 * through ViewDataBinding, and subclasses supply setViewmodel.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binding for activity_take_picture: the camera preview, the taken picture and the capture controls.
 */
public abstract class ActivityTakePictureBinding extends ViewDataBinding {
  /**
   * The SurfaceView is exposed for callers to draw into or attach a camera to.
   */
  @NonNull
  public final android.view.SurfaceView capturePreview;

  @NonNull
  public final android.widget.ImageView ivFlashlight;

  @NonNull
  public final android.widget.ImageView ivTakePicture;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCommit;

  /**
   * This field is a plain View, not an ImageView.
   */
  @NonNull
  public final android.view.View viewPicture;

  /**
   * This stays null until a subclass's setViewmodel stores a model.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel mViewmodel;

  /**
   * There is no included binding, so unlike the navigation-bar screens no contained binding is
   * registered. The local field count comes from the subclass.
   */
  protected ActivityTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.SurfaceView capturePreview,
      android.widget.ImageView ivFlashlight,
      android.widget.ImageView ivTakePicture,
      android.widget.TextView tvCancel,
      android.widget.TextView tvCommit,
      android.view.View viewPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturePreview = capturePreview;
    this.ivFlashlight = ivFlashlight;
    this.ivTakePicture = ivTakePicture;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.viewPicture = viewPicture;
  }

  public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel viewmodel);

  @Nullable
  public com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * This overload passes the default binding component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * root view.
   */
  @Deprecated
  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, null, false, component);
  }

  /**
   * The view must already be inflated from activity_take_picture.
   */
  public static ActivityTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakePictureBinding)bind(component, view, R.layout.activity_take_picture);
  }
}

/*
 * Declares the typed view holder for the face detection screen. It exposes the SurfaceView and
 * FaceDetectionView from activity_face_detection as final fields and holds a bindable
 * FaceDetectionViewModel. The static inflate and bind factories build or attach an instance
 * through ViewDataBinding, which returns the concrete subclass that fills the fields.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.widget.FaceDetectionView;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.FaceDetectionViewModel;

public abstract class ActivityFaceDetectionBinding extends ViewDataBinding {
  @NonNull
  public final FaceDetectionView viewFaceDetection;

  @NonNull
  public final SurfaceView viewSurface;

  /**
   * Null until setViewmodel is called on the subclass.
   */
  @Bindable
  protected FaceDetectionViewModel mViewmodel;

  /**
   * The subclass passes 0 for _localFieldCount because no view model value is observed.
   */
  protected ActivityFaceDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaceDetectionView viewFaceDetection, SurfaceView viewSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFaceDetection = viewFaceDetection;
    this.viewSurface = viewSurface;
  }

  /**
   * Abstract so the subclass decides what storing the view model triggers.
   */
  public abstract void setViewmodel(@Nullable FaceDetectionViewModel viewmodel);

  @Nullable
  public FaceDetectionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take an explicit binding component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceDetectionBinding>inflateInternal(inflater, R.layout.activity_face_detection, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceDetectionBinding>inflateInternal(inflater, R.layout.activity_face_detection, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated root of activity_face_detection instead of inflating a new tree.
   */
  @NonNull
  public static ActivityFaceDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceDetectionBinding)bind(component, view, R.layout.activity_face_detection);
  }
}

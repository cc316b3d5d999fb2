/*
 * Fills the activity's surface view and detection view fields from its layout by id and nulls them
 * again on unbind; unbinding a second time throws IllegalStateException.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class FaceDetectionActivity_ViewBinding implements Unbinder {
  private FaceDetectionActivity target;

  @UiThread
  public FaceDetectionActivity_ViewBinding(FaceDetectionActivity target) {
    // With no root given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDetectionActivity_ViewBinding(FaceDetectionActivity target, View source) {
    this.target = target;

    target.viewSurface = Utils.findRequiredViewAsType(source, R.id.view_surface, "field 'viewSurface'", SurfaceView.class);
    target.viewFaceDetection = Utils.findRequiredViewAsType(source, R.id.view_face_detection, "field 'viewFaceDetection'", FaceDetectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDetectionActivity target = this.target;
    // The cleared target marks the binding as used up, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSurface = null;
    target.viewFaceDetection = null;
  }
}

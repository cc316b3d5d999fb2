/*
 * Connects FaceRecognitionGuideActivity to its layout. The constructor looks up the required views
 * under the given root, stores the text view in the activity, and routes clicks on the back and
 * start buttons to the activity's onClick through debouncing listeners. unbind reverses this and
 * can run only once.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class FaceRecognitionGuideActivity_ViewBinding implements Unbinder {
  private FaceRecognitionGuideActivity target;

  private View topLeftLayoutView;
  private View startCameraView;

  @UiThread
  public FaceRecognitionGuideActivity_ViewBinding(FaceRecognitionGuideActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecognitionGuideActivity_ViewBinding(final FaceRecognitionGuideActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCheckDriver = Utils.findRequiredViewAsType(source, R.id.tv_check_driver, "field 'tvCheckDriver'", TextView.class);
    // Both buttons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_camera, "method 'onClick'");
    startCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecognitionGuideActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckDriver = null;

    // The listeners are removed so the views no longer hold the activity.
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    startCameraView.setOnClickListener(null);
    startCameraView = null;
  }
}

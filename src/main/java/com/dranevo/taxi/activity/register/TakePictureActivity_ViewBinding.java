/*
 * Binds TakePictureActivity's camera-screen views to their layout and releases them again. The
 * constructor finds each view by id under a root view and stores it in the activity field. Clicks
 * on the flash, shutter, cancel and commit views go through a debouncing listener to
 * onViewClicked(View), while the preview surface and the two plain views get no listener. unbind
 * clears the activity fields and those four listeners, and it may be called only once.
 */
package com.dranevo.taxi.activity.register;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class TakePictureActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private TakePictureActivity target;

  private View viewIvFlashlight;

  private View viewIvTakePicture;

  private View viewTvCancel;

  private View viewTvCommit;

  @UiThread
  public TakePictureActivity_ViewBinding(TakePictureActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePictureActivity_ViewBinding(final TakePictureActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws with the quoted field and method text, and castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'ivFlashlight' and method 'onViewClicked'");
    target.ivFlashlight = Utils.castView(view, R.id.iv_flashlight, "field 'ivFlashlight'", ImageView.class);
    viewIvFlashlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_picture, "field 'ivTakePicture' and method 'onViewClicked'");
    target.ivTakePicture = Utils.castView(view, R.id.iv_take_picture, "field 'ivTakePicture'", ImageView.class);
    viewIvTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelrovik.taxi.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.pelrovik.taxi.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are stored as plain View, so findRequiredView is used without a type check.
    target.viewPicture = Utils.findRequiredView(source, R.id.view_picture, "field 'viewPicture'");
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    // The preview surface is typed as SurfaceView because the activity registers its holder
    // callbacks on it.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mSurfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePictureActivity target = this.target;
    // A repeated unbind throws here instead of touching the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlashlight = null;
    target.ivTakePicture = null;
    target.tvCancel = null;
    target.tvCommit = null;
    target.viewPicture = null;
    target.layout_top = null;
    target.mSurfaceView = null;

    // Detaching the listeners removes their references to the activity held by these views.
    viewIvFlashlight.setOnClickListener(null);
    viewIvFlashlight = null;
    viewIvTakePicture.setOnClickListener(null);
    viewIvTakePicture = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}

/*
 * Wires the face-picture activity's layout to its fields and click handling. The constructor looks
 * up each required view under a root, stores it on the activity, and attaches debounced listeners
 * that all forward to the activity's single onViewClicked method. unbind reverses this once,
 * nulling the fields and detaching the listeners; a second call throws.
 */
package com.dranevo.taxi.activity.facerecognition;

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
import com.dranevo.taxi.view.widget.StrokeTextView;

public class UploadBaseFacePictureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how a repeated unbind is detected.
   */
  private UploadBaseFacePictureActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity fields alone would not cover
   * iv_return, which has no field.
   */
  private View tvSubmitView;

  private View tvRephotographView;

  private View ivReturnView;

  @UiThread
  public UploadBaseFacePictureActivity_ViewBinding(UploadBaseFacePictureActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadBaseFacePictureActivity_ViewBinding(final UploadBaseFacePictureActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, when the
    // id is absent or the view has another type.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mSurfaceView'", SurfaceView.class);
    target.ivHeadContourBg = Utils.findRequiredViewAsType(source, R.id.iv_head_contour_bg, "field 'ivHeadContourBg'", ImageView.class);
    // This id comes from com.lh.base.R, not the app's R, so the layout must include a view
    // carrying that library id.
    target.tvPrompt = Utils.findRequiredViewAsType(source, com.lh.base.R.id.tv_prompt, "field 'tvPrompt'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rephotograph, "field 'tvRephotograph' and method 'onViewClicked'");
    target.tvRephotograph = Utils.castView(view, R.id.tv_rephotograph, "field 'tvRephotograph'", StrokeTextView.class);
    tvRephotographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromptNew = Utils.findRequiredViewAsType(source, R.id.tv_prompt_new, "field 'tvPromptNew'", TextView.class);
    target.tvPromptUploadResult = Utils.findRequiredViewAsType(source, R.id.tv_prompt_upload_result, "field 'tvPromptUploadResult'", TextView.class);
    // No field is bound here; the local reference is the only handle unbind has for removing this
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadBaseFacePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.ivHeadContourBg = null;
    target.tvPrompt = null;
    target.tvSubmit = null;
    target.tvRephotograph = null;
    target.tvPromptNew = null;
    target.tvPromptUploadResult = null;

    // Each listener captures the activity, so leaving it attached would keep the activity
    // reachable from its views.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRephotographView.setOnClickListener(null);
    tvRephotographView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}

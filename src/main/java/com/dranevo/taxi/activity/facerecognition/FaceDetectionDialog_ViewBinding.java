/*
 * Fills the dialog's five view fields from its layout by id and routes clicks on the left and
 * right buttons to onViewClicked. The two button views are also kept here so that unbind can
 * remove their listeners after clearing the dialog's fields.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class FaceDetectionDialog_ViewBinding implements Unbinder {
  private FaceDetectionDialog target;

  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public FaceDetectionDialog_ViewBinding(FaceDetectionDialog target) {
    // With no root given, the dialog window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDetectionDialog_ViewBinding(final FaceDetectionDialog target, View source) {
    this.target = target;

    View view;
    target.ivPromptType = Utils.findRequiredViewAsType(source, R.id.iv_prompt_type, "field 'ivPromptType'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultPrompt = Utils.findRequiredViewAsType(source, R.id.tv_result_prompt, "field 'tvResultPrompt'", TextView.class);
    // The button is looked up as a plain view first so the same reference can get a click listener
    // and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so one tap cannot fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDetectionDialog target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromptType = null;
    target.tvResult = null;
    target.tvResultPrompt = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Listeners are removed so the button views no longer hold a reference to the dialog.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}

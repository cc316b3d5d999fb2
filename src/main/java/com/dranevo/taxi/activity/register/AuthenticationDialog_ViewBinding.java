/*
 * Connects the dialog's view fields to views in its layout and routes their clicks to
 * onViewClicked. The constructor finds each view by id in the dialog window's decor view and
 * stores the typed view in the dialog's field. If a view is missing, the lookup fails with an
 * exception naming the field. Five clickable views get a debouncing listener that forwards to the
 * dialog, and their references are kept so unbind can detach them. unbind clears the dialog's view
 * fields and those listeners, and may run only once.
 */
package com.dranevo.taxi.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.roundedimageview.RoundedImageView;

public class AuthenticationDialog_ViewBinding implements Unbinder {
  private AuthenticationDialog target;

  /**
   * These clickable views are held only so unbind can remove their listeners.
   */
  private View viewCancel;

  private View viewOk;

  private View viewRephotograph;

  private View viewTakePicture;

  private View viewCommit;

  @UiThread
  public AuthenticationDialog_ViewBinding(AuthenticationDialog target) {
    // Uses the decor view, so the dialog's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationDialog_ViewBinding(final AuthenticationDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.ivResultState = Utils.findRequiredViewAsType(source, R.id.iv_result_state, "field 'ivResultState'", ImageView.class);
    target.tvResultState = Utils.findRequiredViewAsType(source, R.id.tv_result_state, "field 'tvResultState'", TextView.class);
    target.layoutResultState = Utils.findRequiredViewAsType(source, R.id.layout_result_state, "field 'layoutResultState'", LinearLayout.class);
    // The take-picture button is both a bound field and a click source, so it is looked up once,
    // cast, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_take_picture, "field 'btnTakePicture' and method 'onViewClicked'");
    target.btnTakePicture = Utils.castView(view, R.id.btn_take_picture, "field 'btnTakePicture'", Button.class);
    viewTakePicture = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAgain = Utils.findRequiredViewAsType(source, R.id.layout_again, "field 'layoutAgain'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, com.lh.base.R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // Cancel, ok, retake and commit have no field on the dialog; they only get a click listener.
    view = Utils.findRequiredView(source, com.pelrovik.taxi.R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rephotograph, "method 'onViewClicked'");
    viewRephotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewCommit = view;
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
    AuthenticationDialog target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.ivImg = null;
    target.ivResultState = null;
    target.tvResultState = null;
    target.layoutResultState = null;
    target.btnTakePicture = null;
    target.layoutAgain = null;
    target.tvPrompt = null;

    // Removing the listeners drops their references to the dialog.
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewRephotograph.setOnClickListener(null);
    viewRephotograph = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

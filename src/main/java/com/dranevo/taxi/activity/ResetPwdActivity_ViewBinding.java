/*
 * Binds the views of a ResetPwdActivity layout to the activity's fields and sends clicks from five
 * of those views to the activity's single onClick method. The constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it in the activity. For each
 * clickable view it attaches a debouncing listener and keeps its own reference, so unbind can
 * detach that listener later. unbind clears the activity's fields and the listeners, and may only
 * be called once per binding.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; none of
   * them is exposed to the activity.
   */
  private View viewTvCode;

  private View viewMReset;

  private View viewFlPwd;

  private View viewTvVerificationCodeNotReceived;

  private View viewTopLeftLayout;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be inflated;
    // otherwise each required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    // Every click listener here forwards to the same target.onClick, so the activity tells the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_usernum = Utils.findRequiredViewAsType(source, R.id.et_usernum, "field 'et_usernum'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'et_newPwd'", EditText.class);
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mReset, "field 'mReset' and method 'onClick'");
    target.mReset = Utils.castView(view, R.id.mReset, "field 'mReset'", TextView.class);
    viewMReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pwd, "field 'flPwd' and method 'onClick'");
    target.flPwd = Utils.castView(view, R.id.fl_pwd, "field 'flPwd'", FrameLayout.class);
    viewFlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived' and method 'onClick'");
    target.tvVerificationCodeNotReceived = Utils.castView(view, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived'", TextView.class);
    viewTvVerificationCodeNotReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The top-left layout gets a click listener but no field in the activity, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
    target.et_usernum = null;
    target.et_code = null;
    target.et_newPwd = null;
    target.cbVisiable = null;
    target.mReset = null;
    target.flPwd = null;
    target.tvVerificationCodeNotReceived = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbinding.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewMReset.setOnClickListener(null);
    viewMReset = null;
    viewFlPwd.setOnClickListener(null);
    viewFlPwd = null;
    viewTvVerificationCodeNotReceived.setOnClickListener(null);
    viewTvVerificationCodeNotReceived = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}

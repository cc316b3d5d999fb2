/*
 * Wires EntrustApplyForActivity's views to its fields and click handler, then releases them in
 * unbind. The constructor looks up each required view from the given root, which is the window's
 * decor view by default, and fills the six fields. Clicks on the image, confirm, verify and hint
 * views all go to target.onClick through debouncing listeners. unbind clears the fields and
 * listeners once and throws if it is called a second time.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class EntrustApplyForActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private EntrustApplyForActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View viewIvTake;

  private View viewBtnConfirm;

  private View viewTvVerify;

  private View viewTvSettmentHint;

  @UiThread
  public EntrustApplyForActivity_ViewBinding(EntrustApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustApplyForActivity_ViewBinding(final EntrustApplyForActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without this id fails at this lookup with the given
    // description.
    view = Utils.findRequiredView(source, R.id.iv_take, "field 'ivTake' and method 'onClick'");
    target.ivTake = Utils.castView(view, R.id.iv_take, "field 'ivTake'", ImageView.class);
    viewIvTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_confirm, "field 'btnOk'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    viewTvVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The hint view gets a click listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_settment_hint, "method 'onClick'");
    viewTvSettmentHint = view;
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
    EntrustApplyForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTake = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnOk = null;
    target.tvVerify = null;
    target.tvRemark = null;

    // Detaching the listeners ensures later clicks no longer reach the released activity.
    viewIvTake.setOnClickListener(null);
    viewIvTake = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewTvSettmentHint.setOnClickListener(null);
    viewTvSettmentHint = null;
  }
}

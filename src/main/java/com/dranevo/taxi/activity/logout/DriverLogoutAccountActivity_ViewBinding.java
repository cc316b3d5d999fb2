/*
 * Connects DriverLogoutAccountActivity's four view fields and its click handler to the views under
 * a root. Each field is looked up by id and the lookup fails if the view is missing or of the
 * wrong type; the description string names the field in that error. Both clickable views forward
 * to the activity's single onClick method. References to those two views are kept so unbind can
 * detach their listeners. unbind also clears the activity's fields and may run only once.
 */
package com.dranevo.taxi.activity.logout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class DriverLogoutAccountActivity_ViewBinding implements Unbinder {
  private DriverLogoutAccountActivity target;

  private View viewSubmitCancallation;

  private View viewGetCode;

  @UiThread
  public DriverLogoutAccountActivity_ViewBinding(DriverLogoutAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverLogoutAccountActivity_ViewBinding(final DriverLogoutAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_cancallation, "field 'btnSubmitCancallation' and method 'onClick'");
    target.btnSubmitCancallation = Utils.castView(view, R.id.btn_submit_cancallation, "field 'btnSubmitCancallation'", Button.class);
    viewSubmitCancallation = view;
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
    DriverLogoutAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.btnSubmitCancallation = null;

    // Listeners are removed so these views no longer call into the activity once it is unbound.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmitCancallation.setOnClickListener(null);
    viewSubmitCancallation = null;
  }
}

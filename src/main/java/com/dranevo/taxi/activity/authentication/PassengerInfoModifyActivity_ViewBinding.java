/*
 * Connects PassengerInfoModifyActivity's name field, identity-number field and confirm button to
 * the activity, and forwards confirm clicks to its onClick. unbind nulls those fields, removes the
 * listener and can run only once.
 */
package com.dranevo.taxi.activity.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PassengerInfoModifyActivity_ViewBinding implements Unbinder {
  private PassengerInfoModifyActivity target;

  /**
   * Kept here because unbind nulls target.btnComfirm before it detaches the click listener.
   */
  private View viewConfirm;

  @UiThread
  public PassengerInfoModifyActivity_ViewBinding(PassengerInfoModifyActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerInfoModifyActivity_ViewBinding(final PassengerInfoModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCardNum = Utils.findRequiredViewAsType(source, R.id.edt_identity_num, "field 'edtIdCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnComfirm'", Button.class);
    viewConfirm = view;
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
    PassengerInfoModifyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtIdCardNum = null;
    target.btnComfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

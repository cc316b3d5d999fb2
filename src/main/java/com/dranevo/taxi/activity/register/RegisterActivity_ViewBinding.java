/*
 * Connects RegisterActivity's view fields and click handling to its inflated layout, and later
 * undoes that wiring. The constructor looks up each view by id under a root view and casts it into
 * the matching activity field. It also gives each clickable view a debouncing listener that
 * forwards every click to the activity's single onClick(View), which has to tell the views apart
 * by id. Clickable views are also held in this object's fields so unbind can detach their
 * listeners. unbind may be called once, and afterwards every bound field on the activity is null.
 */
package com.dranevo.taxi.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RegisterActivity target;

  private View viewBtnGetcode;

  private View viewBtnRegister;

  private View viewTvVerificationCodeNotReceived;

  /**
   * Each view* field exists only so unbind can remove the listener; for views wired to onClick
   * alone, like this agreement button, it is the only reference kept.
   */
  private View viewBtnBbxAgreement;

  private View viewTopLeftLayout;

  private View viewLayoutPhoneType;

  private View viewBtnBbxAgreementPrivate;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws with the quoted description when the id is absent under source, so a
    // layout missing any of these views fails here rather than later as a null field.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // One lookup serves both the listener and the field; castView then checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived' and method 'onClick'");
    target.tvVerificationCodeNotReceived = Utils.castView(view, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived'", TextView.class);
    viewTvVerificationCodeNotReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
    // Views bound only for the click handler are neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_bbx_agreement, "method 'onClick'");
    viewBtnBbxAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone_type, "method 'onClick'");
    viewLayoutPhoneType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bbx_agreement_private, "method 'onClick'");
    viewBtnBbxAgreementPrivate = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnGetcode = null;
    target.editCode = null;
    target.editPwd = null;
    target.btnRegister = null;
    target.btnAgree = null;
    target.linearCode = null;
    target.tvVerificationCodeNotReceived = null;
    target.tvPhoneType = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvVerificationCodeNotReceived.setOnClickListener(null);
    viewTvVerificationCodeNotReceived = null;
    viewBtnBbxAgreement.setOnClickListener(null);
    viewBtnBbxAgreement = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewLayoutPhoneType.setOnClickListener(null);
    viewLayoutPhoneType = null;
    viewBtnBbxAgreementPrivate.setOnClickListener(null);
    viewBtnBbxAgreementPrivate = null;
  }
}

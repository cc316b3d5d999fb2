/*
 * Connects a verification screen's activity to its layout. The constructor finds each required
 * view by id, casts it and stores it in the activity's fields. It gives seven views a debounced
 * click listener, and all seven forward to the activity's single onclick method, which must tell
 * them apart by view id. unbind runs once after binding and clears both the fields and the
 * listeners, so the layout stops holding the activity.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class WeChatVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, which is how a second
   * unbind call is detected.
   */
  private WeChatVerificationActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener without
   * looking the view up again.
   */
  private View btnGetcodeView;

  private View loginTxBtnView;

  private View btnAgreeView;

  private View tvVerificationCodeNotReceivedView;

  private View topLeftLayoutView;

  private View btnBbxAgreementView;

  private View layoutPhoneTypeView;

  @UiThread
  public WeChatVerificationActivity_ViewBinding(WeChatVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatVerificationActivity_ViewBinding(final WeChatVerificationActivity target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is absent or of
    // another type, so a layout without edit_phone fails here instead of leaving a null field.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // The description names both the field and the click method, so a failure message points to
    // both uses of btn_getcode.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onclick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    btnGetcodeView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tx_btn, "field 'loginTxBtn' and method 'onclick'");
    target.loginTxBtn = Utils.castView(view, R.id.login_tx_btn, "field 'loginTxBtn'", TextView.class);
    loginTxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onclick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived' and method 'onclick'");
    target.tvVerificationCodeNotReceived = Utils.castView(view, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived'", TextView.class);
    tvVerificationCodeNotReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
    // top_left_layout, btn_bbx_agreement and layout_phone_type are bound only for clicks, so the
    // activity has no field for them and only this class holds their references.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onclick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bbx_agreement, "method 'onclick'");
    btnBbxAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone_type, "method 'onclick'");
    layoutPhoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnGetcode = null;
    target.editCode = null;
    target.loginTxBtn = null;
    target.btnAgree = null;
    target.tvVerificationCodeNotReceived = null;
    target.tvPhoneType = null;

    // Listeners are removed through the stored views rather than the activity's fields, because
    // three clicked views have no activity field.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    loginTxBtnView.setOnClickListener(null);
    loginTxBtnView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    tvVerificationCodeNotReceivedView.setOnClickListener(null);
    tvVerificationCodeNotReceivedView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    btnBbxAgreementView.setOnClickListener(null);
    btnBbxAgreementView = null;
    layoutPhoneTypeView.setOnClickListener(null);
    layoutPhoneTypeView = null;
  }
}

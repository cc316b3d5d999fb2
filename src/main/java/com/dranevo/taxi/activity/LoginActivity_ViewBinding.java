/*
 * Wires LoginActivity's view fields and click handling to the views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each view by id and stores it in the
 * activity's field where one exists. Each clickable view gets a DebouncingOnClickListener that
 * forwards to target.onClick, so the activity tells the views apart by id. Each clickable view is
 * also kept in a private field here, because unbind must reach it to remove the listener even when
 * the activity has no field for it. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * These holders exist only so unbind can clear listeners; for btnRegister and layout_phone_type,
   * which have no activity field, they are the only handle.
   */
  private View loginTxBtnView;

  private View loginAgreementView;

  private View forgetPwdView;

  private View btnWetCatLoginView;

  private View ivEtClearView;

  private View btnRegisterView;

  private View layoutPhoneTypeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field from the description when
    // the id is missing from the layout or the view has the wrong type, so a layout change breaks
    // binding at construction instead of leaving a null field.
    target.et_usernumMima = Utils.findRequiredViewAsType(source, R.id.et_usernumMima, "field 'et_usernumMima'", EditText.class);
    target.et_userpwdMima = Utils.findRequiredViewAsType(source, R.id.et_userpwdMima, "field 'et_userpwdMima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tx_btn, "field 'login_tx_btn' and method 'onClick'");
    target.login_tx_btn = Utils.castView(view, R.id.login_tx_btn, "field 'login_tx_btn'", TextView.class);
    loginTxBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first has finished
    // dispatching, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'login_agreement' and method 'onClick'");
    target.login_agreement = Utils.castView(view, R.id.login_agreement, "field 'login_agreement'", TextView.class);
    loginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnWetCatLogin, "field 'btnWetCatLogin' and method 'onClick'");
    target.btnWetCatLogin = Utils.castView(view, R.id.btnWetCatLogin, "field 'btnWetCatLogin'", ImageButton.class);
    btnWetCatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
    target.layoutWx = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx'");
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "field 'ivEtClear' and method 'onClick'");
    // Bound as a plain View, so no cast is needed for the activity field.
    target.ivEtClear = view;
    ivEtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone_type, "method 'onClick'");
    layoutPhoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_usernumMima = null;
    target.et_userpwdMima = null;
    target.login_tx_btn = null;
    target.login_agreement = null;
    target.forgetPwd = null;
    target.main = null;
    target.btnWetCatLogin = null;
    target.tvPhoneType = null;
    target.layoutWx = null;
    target.ivEtClear = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable.
    loginTxBtnView.setOnClickListener(null);
    loginTxBtnView = null;
    loginAgreementView.setOnClickListener(null);
    loginAgreementView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    btnWetCatLoginView.setOnClickListener(null);
    btnWetCatLoginView = null;
    ivEtClearView.setOnClickListener(null);
    ivEtClearView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    layoutPhoneTypeView.setOnClickListener(null);
    layoutPhoneTypeView = null;
  }
}

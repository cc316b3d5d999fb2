/*
 * Binds WeChatSetMsgActivity's three inputs, submit button and agreement checkbox from its layout.
 * Clicks on the submit button, the checkbox, the title-bar back area and the agreement link go to
 * the activity's onclick through debouncing listeners. This object keeps references to the four
 * clickable views, so unbind can detach them after clearing the activity's fields. unbind runs
 * once, and a second call throws.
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

public class WeChatSetMsgActivity_ViewBinding implements Unbinder {
  private WeChatSetMsgActivity target;

  private View btnGetOrderView;
  private View btnAgreeView;
  private View topLeftLayoutView;
  /**
   * The agreement link is only a click source; the activity has no field for it.
   */
  private View btnAgreementView;

  @UiThread
  public WeChatSetMsgActivity_ViewBinding(WeChatSetMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatSetMsgActivity_ViewBinding(final WeChatSetMsgActivity target, View source) {
    this.target = target;

    View view;
    target.editCarNum = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'editCarNum'", EditText.class);
    target.editRealname = Utils.findRequiredViewAsType(source, R.id.edit_realname, "field 'editRealname'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // This view is both an activity field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_get_order, "field 'btnGetOrder' and method 'onclick'");
    target.btnGetOrder = Utils.castView(view, R.id.btn_get_order, "field 'btnGetOrder'", TextView.class);
    btnGetOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onclick'");
    // A checkbox click reaches onclick, which reruns the check on whether the submit button may be
    // enabled.
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onclick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bbx_agreement, "method 'onclick'");
    btnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatSetMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCarNum = null;
    target.editRealname = null;
    target.editPwd = null;
    target.btnGetOrder = null;
    target.btnAgree = null;

    // Listeners are removed last, through this object's own references, since the activity's
    // fields are already null.
    btnGetOrderView.setOnClickListener(null);
    btnGetOrderView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
  }
}

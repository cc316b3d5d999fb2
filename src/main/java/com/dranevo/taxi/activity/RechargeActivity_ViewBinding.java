/*
 * Uses Butter Knife Utils to connect RechargeActivity to its layout. It fills the activity's
 * fields: a PageControlView, a money TextView, an amount EditText, the mCZ Button, the mJYing
 * LinearLayout and three CheckBoxes (alipay, wechat, bbxpay). It also wires five views to the
 * activity's onClick. unbind nulls those fields and removes the listeners, and it can be called
 * only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.Button;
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
import com.dranevo.taxi.view.widget.PageControlView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can take its listener off.
   */
  private View viewMCZ;

  private View viewAlipay;

  private View viewWechat;

  private View viewBbxpay;

  private View viewTopLeftLayout;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no root view given, the activity's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw right away if the id is missing or the view is not the stated type; the
    // quoted string names the field in that error.
    target.pageControlView = Utils.findRequiredViewAsType(source, R.id.myPageControlView, "field 'pageControlView'", PageControlView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.et_Rmoney = Utils.findRequiredViewAsType(source, R.id.et_Rmoney, "field 'et_Rmoney'", EditText.class);
    // mCZ and the three CheckBoxes are looked up once and used both as fields and as click
    // sources, so the same view object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.mCZ, "field 'mCZ' and method 'onClick'");
    target.mCZ = Utils.castView(view, R.id.mCZ, "field 'mCZ'", Button.class);
    viewMCZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mJYing is bound as a field only, with no click handler.
    target.mJYing = Utils.findRequiredViewAsType(source, R.id.mJYing, "field 'mJYing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", CheckBox.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", CheckBox.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bbxpay, "field 'bbxpay' and method 'onClick'");
    target.bbxpay = Utils.castView(view, R.id.bbxpay, "field 'bbxpay'", CheckBox.class);
    viewBbxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout is never stored on the activity; only its click goes to onClick.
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
    RechargeActivity target = this.target;
    // Reading target into a local and clearing the field first lets a second unbind be caught here
    // with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageControlView = null;
    target.mMoney = null;
    target.et_Rmoney = null;
    target.mCZ = null;
    target.mJYing = null;
    target.alipay = null;
    target.wechat = null;
    target.bbxpay = null;

    // Taking off each listener frees the views' references to the activity.
    viewMCZ.setOnClickListener(null);
    viewMCZ = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewBbxpay.setOnClickListener(null);
    viewBbxpay = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}

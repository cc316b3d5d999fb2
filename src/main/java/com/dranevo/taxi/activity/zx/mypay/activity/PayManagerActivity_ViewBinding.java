/*
 * Wires the views of a PayManagerActivity window to the activity's fields, and routes clicks on
 * five clickable views to the activity's single onClick method. The constructor looks up each id
 * in the given root view and stores the cast views in the target's fields. It also keeps its own
 * references to the clickable views, and unbind later nulls the fields and detaches those
 * listeners. The one-argument constructor uses the window's decor view, so it must run after the
 * activity's content view is set. The target reference also acts as a flag: unbind clears it, and
 * a second unbind throws.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.PageControlView;

public class PayManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a repeated call.
   */
  private PayManagerActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners; the top-left layout has no target field at all.
   */
  private View viewMCZ;

  private View viewAlipay;

  private View viewWechat;

  private View viewBbxpay;

  private View viewTopLeftLayout;

  @UiThread
  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManagerActivity_ViewBinding(final PayManagerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, and the cast throws when the view has another type, so a layout change fails at bind
    // time instead of later.
    target.pageControlView = Utils.findRequiredViewAsType(source, R.id.myPageControlView, "field 'pageControlView'", PageControlView.class);
    view = Utils.findRequiredView(source, R.id.mCZ, "field 'mCZ' and method 'onClick'");
    target.mCZ = Utils.castView(view, R.id.mCZ, "field 'mCZ'", Button.class);
    viewMCZ = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so rapid taps reach onClick once. Every clickable view shares the activity's
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mJYing = Utils.findRequiredViewAsType(source, R.id.mJYing, "field 'mJYing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", CheckBox.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", CheckBox.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bbxpay, "field 'bbxpay' and method 'onClick'");
    target.bbxpay = Utils.castView(view, R.id.bbxpay, "field 'bbxpay'", CheckBox.class);
    viewBbxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id comes from the com.pelrovik.taxi R class rather than the imported one, so the layout
    // must contain that id for the lookup to succeed.
    target.mTvName = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvQi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'mTvQi'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_hint, "field 'mTvCumulative'", TextView.class);
    target.mTvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt_hint, "field 'mTvAmt'", TextView.class);
    // Only a click handler is bound here; the view is held in viewTopLeftLayout just so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayManagerActivity target = this.target;
    // Reading target into a local before clearing the field lets the rest of the method still
    // reach the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageControlView = null;
    target.mCZ = null;
    target.mJYing = null;
    target.alipay = null;
    target.wechat = null;
    target.bbxpay = null;
    target.mTvName = null;
    target.mTvQi = null;
    target.mTvSign = null;
    target.mTvMoney = null;
    target.mTvType = null;
    target.mTvCumulative = null;
    target.mTvAmt = null;

    // Each listener captures the activity, so listeners are removed before the view references are
    // dropped, leaving this object holding no views.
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

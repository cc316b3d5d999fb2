/*
 * Binds the personal-center screen's views to fields of a PersonalCenterActivity and routes the
 * clicks of sixteen of those views to the activity's single onClick method. The constructor looks
 * up every view under a root view, assigns the typed ones to the activity's fields, and keeps each
 * clickable view in a private field of this binding. unbind() later reverses both steps: it nulls
 * the activity's fields, detaches the click listeners and drops the held views. It must be called
 * at most once, after the constructor has completed, because a second call finds no target and
 * throws.
 */
package com.dranevo.taxi.fastbus.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

/**
 * Holds the target and the clickable views only between construction and unbind(); after unbind()
 * every reference here is null.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, so that unbind() can
   * detach that listener. Some of them are the same object as a field on the target, such as
   * llPayCode.
   */
  private View payCodeButton;

  private View myPayButton;

  private View myProfitButton;

  private View carChargeButton;

  private View tranBalanceButton;

  private View inviteGiftButton;

  private View settingButton;

  private View contactServiceButton;

  private View logoutButton;

  private View driverQrCodeButton;

  private View driverInfoButton;

  private View oneKeyAlarmButton;

  private View withdrawAccountButton;

  private View arrearageAccountButton;

  private View orderHistoryButton;

  private View messageButton;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * before this binding is created.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source, so one absent view stops the
   * whole binding. The quoted text passed with each id names the field or method in that error
   * message.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // tvPhone and tvName use ids from the imported com.pelrovik.taxi.R, the rest from com.dranevo.taxi.R.
    // All of them must be present in the layout under source.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.rb_rating, "field 'rbRating'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_Score, "field 'tvScore'", TextView.class);
    target.payCodeLine = Utils.findRequiredView(source, com.dranevo.taxi.R.id.pay_code_line, "field 'payCodeLine'");
    // The pay-code row is both a target field and a click source; it stays a plain View and is not
    // cast.
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_pay_code, "field 'llPayCode' and method 'onClick'");
    target.llPayCode = view;
    payCodeButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Every listener in this constructor
    // forwards the clicked view p0 to the same target.onClick, so the activity must tell the views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMsgHint = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.iv_message_hint, "field 'ivMsgHint'", ImageView.class);
    target.mVPayLine = Utils.findRequiredView(source, com.dranevo.taxi.R.id.v_my_pay_line, "field 'mVPayLine'");
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_my_pay, "field 'mLlPayLine' and method 'onClick'");
    // The cast checks the type and throws if the layout holds something other than a LinearLayout
    // under ll_my_pay.
    target.mLlPayLine = Utils.castView(view, com.dranevo.taxi.R.id.ll_my_pay, "field 'mLlPayLine'", LinearLayout.class);
    myPayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_my_profit, "field 'llMyProfit' and method 'onClick'");
    target.llMyProfit = Utils.castView(view, com.dranevo.taxi.R.id.ll_my_profit, "field 'llMyProfit'", LinearLayout.class);
    myProfitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewMyProfit = Utils.findRequiredView(source, com.dranevo.taxi.R.id.view_my_profit, "field 'viewMyProfit'");
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_car_charge, "field 'llCarCharge' and method 'onClick'");
    target.llCarCharge = Utils.castView(view, com.dranevo.taxi.R.id.ll_car_charge, "field 'llCarCharge'", LinearLayout.class);
    carChargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCarChargeLine = Utils.findRequiredView(source, com.dranevo.taxi.R.id.car_charge_line, "field 'viewCarChargeLine'");
    target.viewTranBalanceLine = Utils.findRequiredView(source, com.dranevo.taxi.R.id.v_tran_balance_line, "field 'viewTranBalanceLine'");
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_tran_balance, "field 'llTranBalance' and method 'onClick'");
    target.llTranBalance = Utils.castView(view, com.dranevo.taxi.R.id.ll_tran_balance, "field 'llTranBalance'", LinearLayout.class);
    tranBalanceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view is looked up only to attach a click listener. The target gets no
    // field for it, so only this binding keeps a reference.
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_invite_gift, "method 'onClick'");
    inviteGiftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_mysetting, "method 'onClick'");
    settingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_contact_service, "method 'onClick'");
    contactServiceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_loginout, "method 'onClick'");
    logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_driver_qr_code, "method 'onClick'");
    driverQrCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.lin_driver_information, "method 'onClick'");
    driverInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_one_key_alarm, "method 'onClick'");
    oneKeyAlarmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_withdraw_account, "method 'onClick'");
    withdrawAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_arrearage_account, "method 'onClick'");
    arrearageAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_order_history, "method 'onClick'");
    orderHistoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.ll_message, "method 'onClick'");
    messageButton = view;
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
    PersonalCenterActivity target = this.target;
    // Guards against a second call: target is cleared on the first call, so a repeat call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // points at the activity even while the rest of the method runs.
    this.target = null;

    // Clearing the activity's view fields lets the views be released together with the view
    // hierarchy.
    target.tvPhone = null;
    target.tvName = null;
    target.rbRating = null;
    target.tvScore = null;
    target.payCodeLine = null;
    target.llPayCode = null;
    target.ivMsgHint = null;
    target.mVPayLine = null;
    target.mLlPayLine = null;
    target.llMyProfit = null;
    target.viewMyProfit = null;
    target.llCarCharge = null;
    target.viewCarChargeLine = null;
    target.viewTranBalanceLine = null;
    target.llTranBalance = null;

    // Setting each listener to null is needed because every anonymous listener captures target.
    // Without this, the views would keep the activity reachable through their listeners.
    payCodeButton.setOnClickListener(null);
    payCodeButton = null;
    myPayButton.setOnClickListener(null);
    myPayButton = null;
    myProfitButton.setOnClickListener(null);
    myProfitButton = null;
    carChargeButton.setOnClickListener(null);
    carChargeButton = null;
    tranBalanceButton.setOnClickListener(null);
    tranBalanceButton = null;
    inviteGiftButton.setOnClickListener(null);
    inviteGiftButton = null;
    settingButton.setOnClickListener(null);
    settingButton = null;
    contactServiceButton.setOnClickListener(null);
    contactServiceButton = null;
    logoutButton.setOnClickListener(null);
    logoutButton = null;
    driverQrCodeButton.setOnClickListener(null);
    driverQrCodeButton = null;
    driverInfoButton.setOnClickListener(null);
    driverInfoButton = null;
    oneKeyAlarmButton.setOnClickListener(null);
    oneKeyAlarmButton = null;
    withdrawAccountButton.setOnClickListener(null);
    withdrawAccountButton = null;
    arrearageAccountButton.setOnClickListener(null);
    arrearageAccountButton = null;
    orderHistoryButton.setOnClickListener(null);
    orderHistoryButton = null;
    messageButton.setOnClickListener(null);
    messageButton = null;
  }
}

/*
 * Butter Knife binding for MyWalletActivity: it fills the activity's annotated view fields from a
 * source view and routes clicks on three views to the activity's onClick. The constructor looks up
 * each id with the required-view helpers, which fail when a view is missing. It keeps the three
 * clickable views so unbind can detach their listeners. unbind clears the fields and listeners and
 * works only once per binding.
 */
package com.dranevo.taxi.activity.mywallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private MyWalletActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View payCostView;
  private View withdrawalView;
  private View rechargeView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binding against the window's decor view covers every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.rlAccountBalance = Utils.findRequiredViewAsType(source, R.id.rl_account_balance, "field 'rlAccountBalance'", RelativeLayout.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvWithdrawalBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance, "field 'tvWithdrawalBalance'", TextView.class);
    target.tvArrearageBalance = Utils.findRequiredViewAsType(source, R.id.tv_arrearage_balance, "field 'tvArrearageBalance'", TextView.class);
    target.tvTodayIncomeBalance = Utils.findRequiredViewAsType(source, R.id.tv_today_income_balance, "field 'tvTodayIncomeBalance'", TextView.class);
    target.tvWaitBalance = Utils.findRequiredViewAsType(source, R.id.tv_wait_balance, "field 'tvWaitBalance'", TextView.class);
    target.tvTodayIncomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_today_income_detail, "field 'tvTodayIncomeDetail'", TextView.class);
    target.tvTodayExpendBalance = Utils.findRequiredViewAsType(source, R.id.tv_today_expend_balance, "field 'tvTodayExpendBalance'", TextView.class);
    target.tvTodayExpendDetail = Utils.findRequiredViewAsType(source, R.id.tv_today_expend_detail, "field 'tvTodayExpendDetail'", TextView.class);
    target.tvActivityExpendDetail = Utils.findRequiredViewAsType(source, R.id.tv_activity_expend_detail, "field 'tvActivityExpendDetail'", TextView.class);
    target.tvActivityExpendBalance = Utils.findRequiredViewAsType(source, R.id.tv_activity_expend_balance, "field 'tvActivityExpendBalance'", TextView.class);
    target.tvPayCost = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost, "field 'tvPayCost'", TextView.class);
    // ll_pay_cost is both a bound field and a click source, so it is found once and then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_pay_cost, "field 'llPayCost' and method 'onClick'");
    target.llPayCost = Utils.castView(view, R.id.ll_pay_cost, "field 'llPayCost'", RelativeLayout.class);
    payCostView = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards to the activity's single
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_withdrawal, "method 'onClick'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_recharge, "method 'onClick'");
    rechargeView = view;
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
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAccountBalance = null;
    target.tvAccountBalance = null;
    target.tvWithdrawalBalance = null;
    target.tvArrearageBalance = null;
    target.tvTodayIncomeBalance = null;
    target.tvWaitBalance = null;
    target.tvTodayIncomeDetail = null;
    target.tvTodayExpendBalance = null;
    target.tvTodayExpendDetail = null;
    target.tvActivityExpendDetail = null;
    target.tvActivityExpendBalance = null;
    target.tvPayCost = null;
    target.llPayCost = null;

    // Listeners are removed as well as references, so the views no longer call into the released
    // activity.
    payCostView.setOnClickListener(null);
    payCostView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}

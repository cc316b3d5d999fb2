/*
 * Connects MineGetBalanceActivity to its layout. The constructor finds each required view, stores
 * it in the activity's fields, and sends clicks on four views to the activity's onClick through
 * DebouncingOnClickListener. Those four views are also kept here so that unbind can remove their
 * listeners and clear every field it set. unbind may run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MineGetBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineGetBalanceActivity target;

  /**
   * The four click-target views are kept so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewApplyWithdraw;

  private View viewTopLeftLayout;

  private View viewFullWithdraw;

  private View viewTopRight;

  @UiThread
  public MineGetBalanceActivity_ViewBinding(MineGetBalanceActivity target) {
    // Uses the activity's decor view as the root to search, so every id must be in the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGetBalanceActivity_ViewBinding(final MineGetBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.iconCard = Utils.findRequiredViewAsType(source, R.id.icon_card, "field 'iconCard'", ImageView.class);
    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", TextView.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", TextView.class);
    target.editWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money, "field 'editWithdrawMoney'", EditText.class);
    target.tvWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'", TextView.class);
    // tv_apply_withdraw is both a bound field and a click target, so the plain view is cast to the
    // field type separately.
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw' and method 'onClick'");
    target.tvApplyWithdraw = Utils.castView(view, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'", TextView.class);
    viewApplyWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvWithdrawChargeNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_charge_note, "field 'tvWithdrawChargeNote'", TextView.class);
    // The back layout, "withdraw all" and help views have no fields; they are kept only for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_withdraw, "method 'onClick'");
    viewFullWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    viewTopRight = view;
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
    MineGetBalanceActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCard = null;
    target.cardHolderName = null;
    target.cardContent = null;
    target.editWithdrawMoney = null;
    target.tvWithdrawCash = null;
    target.tvApplyWithdraw = null;
    target.tvRule = null;
    target.tvWithdrawChargeNote = null;

    viewApplyWithdraw.setOnClickListener(null);
    viewApplyWithdraw = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewFullWithdraw.setOnClickListener(null);
    viewFullWithdraw = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}

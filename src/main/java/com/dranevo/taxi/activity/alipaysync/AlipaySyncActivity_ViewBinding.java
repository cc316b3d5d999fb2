/*
 * Binds the views of AlipaySyncActivity's layout into the activity's fields and sends clicks on
 * eight views to the activity's single onClick(View). The constructor finds each required view
 * under a root view and stores it in the target field. Clickable views are also kept in this
 * object's own fields, so unbind() can later detach their listeners. The binding works once:
 * unbind() clears every target field and listener and then marks the binding as spent.
 */
package com.dranevo.taxi.activity.alipaysync;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AlipaySyncActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind() sets it to null, and that null then marks
   * the binding as already cleared.
   */
  private AlipaySyncActivity target;

  /**
   * Each clicked view is kept here, not only on the target. top_left_layout, tv_full_withdraw and
   * top_right have no target field, so these references are the only way unbind() can reach them
   * to clear their listeners.
   */
  private View viewApplyWithdraw;

  private View viewSetbank;

  private View viewSetalipay;

  private View viewLinright;

  private View viewLinrightBank;

  private View viewTopLeftLayout;

  private View viewFullWithdraw;

  private View viewTopRight;

  @UiThread
  public AlipaySyncActivity_ViewBinding(AlipaySyncActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window
    // hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipaySyncActivity_ViewBinding(final AlipaySyncActivity target, View source) {
    this.target = target;

    View view;
    target.iconCard = Utils.findRequiredViewAsType(source, R.id.icon_card, "field 'iconCard'", ImageView.class);
    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", TextView.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", TextView.class);
    target.editWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money, "field 'editWithdrawMoney'", EditText.class);
    target.tvWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'", TextView.class);
    // The view is found once and then cast, so the same instance is both stored in tvApplyWithdraw
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw' and method 'onClick'");
    target.tvApplyWithdraw = Utils.castView(view, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'", TextView.class);
    viewApplyWithdraw = view;
    // Every bound click goes through a DebouncingOnClickListener, which drops a click that arrives
    // while an earlier one is still being handled. All of them call the same target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvWithdrawChargeNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_charge_note, "field 'tvWithdrawChargeNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_setbank, "field 'RelSetbank' and method 'onClick'");
    target.RelSetbank = Utils.castView(view, R.id.rel_setbank, "field 'RelSetbank'", RelativeLayout.class);
    viewSetbank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setalipay, "field 'RelSetalipay' and method 'onClick'");
    target.RelSetalipay = Utils.castView(view, R.id.rel_setalipay, "field 'RelSetalipay'", RelativeLayout.class);
    viewSetalipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alipayHolderName = Utils.findRequiredViewAsType(source, R.id.alipay_holder_name, "field 'alipayHolderName'", TextView.class);
    target.alipayContent = Utils.findRequiredViewAsType(source, R.id.alipay_content, "field 'alipayContent'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'addIcon'", ImageView.class);
    target.addcard_icon = Utils.findRequiredViewAsType(source, R.id.iv_addcard_icon, "field 'addcard_icon'", ImageView.class);
    target.radioBank = Utils.findRequiredViewAsType(source, R.id.radio_bank, "field 'radioBank'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.alipayIcon = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_icon, "field 'alipayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linright, "field 'linright' and method 'onClick'");
    target.linright = Utils.castView(view, R.id.linright, "field 'linright'", LinearLayout.class);
    viewLinright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linright_bank, "field 'linright_bank' and method 'onClick'");
    target.linright_bank = Utils.castView(view, R.id.linright_bank, "field 'linright_bank'", LinearLayout.class);
    viewLinrightBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_banknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tv_banknum'", TextView.class);
    target.toPayis = Utils.findRequiredViewAsType(source, R.id.toPayis, "field 'toPayis'", TextView.class);
    target.toBanks = Utils.findRequiredViewAsType(source, R.id.toBanks, "field 'toBanks'", TextView.class);
    // Bound only for its click. The activity has no field for this view.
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

  /**
   * Must run on a binding that is still live. A second call throws IllegalStateException("Bindings
   * already cleared.").
   */
  @Override
  @CallSuper
  public void unbind() {
    AlipaySyncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call hit the guard above.
    this.target = null;

    // The view fields on the activity are nulled so the activity no longer holds the layout's
    // views after unbinding.
    target.iconCard = null;
    target.cardHolderName = null;
    target.cardContent = null;
    target.editWithdrawMoney = null;
    target.tvWithdrawCash = null;
    target.tvApplyWithdraw = null;
    target.tvRule = null;
    target.tvWithdrawChargeNote = null;
    target.RelSetbank = null;
    target.RelSetalipay = null;
    target.alipayHolderName = null;
    target.alipayContent = null;
    target.addIcon = null;
    target.addcard_icon = null;
    target.radioBank = null;
    target.radioAlipay = null;
    target.alipayIcon = null;
    target.linright = null;
    target.linright_bank = null;
    target.tv_banknum = null;
    target.toPayis = null;
    target.toBanks = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. The local reference is then dropped as well.
    viewApplyWithdraw.setOnClickListener(null);
    viewApplyWithdraw = null;
    viewSetbank.setOnClickListener(null);
    viewSetbank = null;
    viewSetalipay.setOnClickListener(null);
    viewSetalipay = null;
    viewLinright.setOnClickListener(null);
    viewLinright = null;
    viewLinrightBank.setOnClickListener(null);
    viewLinrightBank = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewFullWithdraw.setOnClickListener(null);
    viewFullWithdraw = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}

/*
 * Connects MineGetCashSuccessActivity to its layout. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument one fills the four required TextView
 * fields for holder name, bank, card number and amount. It also sends clicks on tv_complete to the
 * activity's onClick through a debouncing listener. unbind nulls those fields, detaches the
 * listener and clears the target; calling it again throws IllegalStateException.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MineGetCashSuccessActivity_ViewBinding implements Unbinder {
  private MineGetCashSuccessActivity target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View completeView;

  @UiThread
  public MineGetCashSuccessActivity_ViewBinding(MineGetCashSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGetCashSuccessActivity_ViewBinding(final MineGetCashSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here instead of later at
    // first use.
    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", TextView.class);
    target.cardBank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'cardBank'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.getCashMoney = Utils.findRequiredViewAsType(source, R.id.get_cash_money, "field 'getCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeView = view;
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
    MineGetCashSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolderName = null;
    target.cardBank = null;
    target.cardNumber = null;
    target.getCashMoney = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}

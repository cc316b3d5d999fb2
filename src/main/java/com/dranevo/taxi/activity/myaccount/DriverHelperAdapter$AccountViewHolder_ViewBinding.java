/*
 * Binds the account header holder's two balance TextViews to views looked up in the given item
 * view, and releases them on unbind. The constructor fills the fields; unbind clears them and the
 * stored holder.
 */
package com.dranevo.taxi.activity.myaccount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class DriverHelperAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private DriverHelperAdapter.AccountViewHolder target;

  @UiThread
  public DriverHelperAdapter$AccountViewHolder_ViewBinding(DriverHelperAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout mismatch shows up when the holder is bound.
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvAccountBalanceDecimal = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_decimal, "field 'tvAccountBalanceDecimal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHelperAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountBalance = null;
    target.tvAccountBalanceDecimal = null;
  }
}

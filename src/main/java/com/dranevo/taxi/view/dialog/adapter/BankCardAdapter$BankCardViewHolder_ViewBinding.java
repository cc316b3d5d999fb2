/*
 * Looks up the four views of a BankCardAdapter row by id, stores them in the holder's fields, and
 * clears them again in unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * another type, and the field description string names the field in that error.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class BankCardAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.BankCardViewHolder target;

  @UiThread
  public BankCardAdapter$BankCardViewHolder_ViewBinding(BankCardAdapter.BankCardViewHolder target,
      View source) {
    this.target = target;

    target.ivUnbindCard = Utils.findRequiredViewAsType(source, R.id.iv_unbind_card, "field 'ivUnbindCard'", ImageView.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.BankCardViewHolder target = this.target;
    // A second unbind throws. The holder reference is cleared before the fields so this binder
    // stops retaining it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUnbindCard = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.llItem = null;
  }
}

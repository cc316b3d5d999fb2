/*
 * Looks up the icon, name and container views of a BankListAdapter row by id, stores them in the
 * holder, and clears them in unbind. A missing or wrongly typed view throws an error naming the
 * field.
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

public class BankListAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.BankCardViewHolder target;

  @UiThread
  public BankListAdapter$BankCardViewHolder_ViewBinding(BankListAdapter.BankCardViewHolder target,
      View source) {
    this.target = target;

    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.BankCardViewHolder target = this.target;
    // A second unbind throws. The holder reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.ll_item = null;
  }
}

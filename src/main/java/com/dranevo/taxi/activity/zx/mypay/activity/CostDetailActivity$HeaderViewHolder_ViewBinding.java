/*
 * Binds the eight TextViews of CostDetailActivity's list-header holder to views found under a
 * given root, and clears them again on unbind. The constructor looks each view up by id as a
 * required TextView. unbind drops its holder reference before nulling the fields, so a second call
 * throws IllegalStateException instead of touching the holder again.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class CostDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private CostDetailActivity.HeaderViewHolder holder;

  @UiThread
  public CostDetailActivity$HeaderViewHolder_ViewBinding(CostDetailActivity.HeaderViewHolder holder,
      View source) {
    // The holder is kept so that unbind can null the same fields later.
    this.holder = holder;

    // tv_name takes its id from the imported R, and the other fields take theirs from
    // com.dranevo.taxi.R.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // findRequiredViewAsType fails with a message naming the field when the id is not found under
    // source or the view is not a TextView.
    holder.tv_qi = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_qi, "field 'tv_qi'", TextView.class);
    holder.tv_sign = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_sign, "field 'tv_sign'", TextView.class);
    holder.tv_money = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_money, "field 'tv_money'", TextView.class);
    holder.tv_laste_date = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_laste_date, "field 'tv_laste_date'", TextView.class);
    holder.tv_status = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.tv_wait_amt_title = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_wait_amt_title, "field 'tv_wait_amt_title'", TextView.class);
    holder.tv_type = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is cleared first, so any later unbind finds
    // null and throws.
    CostDetailActivity.HeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.tv_qi = null;
    holder.tv_sign = null;
    holder.tv_money = null;
    holder.tv_laste_date = null;
    holder.tv_status = null;
    holder.tv_wait_amt_title = null;
    holder.tv_type = null;
  }
}

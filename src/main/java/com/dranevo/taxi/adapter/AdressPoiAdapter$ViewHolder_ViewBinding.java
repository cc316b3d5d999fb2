/*
 * Looks up the six child views of one address row by id and stores them in the matching fields of
 * an AdressPoiAdapter.ViewHolder. The constructor fills the fields and unbind clears them again.
 * One binding object serves a single holder, and it can be unbound once.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AdressPoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdressPoiAdapter.ViewHolder target;

  @UiThread
  public AdressPoiAdapter$ViewHolder_ViewBinding(AdressPoiAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not
    // the requested type, so a layout change fails here at bind time and not later during
    // onBindViewHolder.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvFixStation = Utils.findRequiredViewAsType(source, R.id.tv_fix_station, "field 'tvFixStation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSimilarTip = Utils.findRequiredViewAsType(source, R.id.tv_similar_tip, "field 'tvSimilarTip'", TextView.class);
    target.lAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'lAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressPoiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a second unbind hit the exception
    // above instead of silently doing nothing.
    this.target = null;

    target.ivType = null;
    target.tvAddressName = null;
    target.tvFixStation = null;
    target.tvAddress = null;
    target.tvSimilarTip = null;
    target.lAddress = null;
  }
}

/*
 * Looks up the five views of an address row by id inside a given root view and stores them on the
 * ViewHolder's fields, and unbind clears those fields again. Each lookup is required, so a row
 * layout missing one of these ids fails when the binding is built instead of leaving a null field.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSimilarTip = Utils.findRequiredViewAsType(source, R.id.tv_similar_tip, "field 'tvSimilarTip'", TextView.class);
    target.lAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'lAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding: clearing target below makes a second call throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.tvSimilarTip = null;
    target.lAddress = null;
  }
}

/*
 * Connects a TakeOrderAdapter.OrderItem2 to its row view. The constructor finds the order-type
 * label, start and end address texts, distance text, selection icon, row container, company marker
 * and position number by id and assigns each to the holder. unbind clears every one of those
 * fields.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class TakeOrderAdapter$OrderItem2_ViewBinding implements Unbinder {
  private TakeOrderAdapter.OrderItem2 target;

  @UiThread
  public TakeOrderAdapter$OrderItem2_ViewBinding(TakeOrderAdapter.OrderItem2 target, View source) {
    this.target = target;

    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.tv_msgfrom = Utils.findRequiredViewAsType(source, R.id.tv_msgfrom, "field 'tv_msgfrom'", TextView.class);
    target.tv_msgto = Utils.findRequiredViewAsType(source, R.id.tv_msgto, "field 'tv_msgto'", TextView.class);
    target.tv_dist = Utils.findRequiredViewAsType(source, R.id.tv_dist, "field 'tv_dist'", TextView.class);
    target.icon_IM = Utils.findRequiredViewAsType(source, R.id.icon_IM, "field 'icon_IM'", ImageView.class);
    // ItemL and tvOrderCompany are looked up without a type check because their holder fields are
    // plain View; the others are cast to TextView or ImageView and fail if the layout uses another
    // class.
    target.ItemL = Utils.findRequiredView(source, R.id.ItemL, "field 'ItemL'");
    target.tvOrderCompany = Utils.findRequiredView(source, R.id.tv_order_company, "field 'tvOrderCompany'");
    target.tvIconPosition = Utils.findRequiredViewAsType(source, R.id.tv_icon_position, "field 'tvIconPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOrderAdapter.OrderItem2 target = this.target;
    // Fails on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_type = null;
    target.tv_msgfrom = null;
    target.tv_msgto = null;
    target.tv_dist = null;
    target.icon_IM = null;
    target.ItemL = null;
    target.tvOrderCompany = null;
    target.tvIconPosition = null;
  }
}

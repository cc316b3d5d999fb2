/*
 * Fills a PayCostAdapter row holder's view fields from its item view and clears them in unbind.
 * Each field is looked up by id; every field except layoutRoot is also cast to its declared type.
 * This class does no click wiring, because the holder attaches its own listener to layoutRoot
 * after binding.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class PayCostAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PayCostAdapter.ViewHolder holder;

    @UiThread
    public PayCostAdapter$ViewHolder_ViewBinding(PayCostAdapter.ViewHolder target, View view) {
        holder = target;

        // A missing id or a wrong view type throws at once, with the field name from the
        // description string in the message.
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCurrentSize = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_current_size, "field 'tvCurrentSize'", TextView.class);
        target.tvAllSize = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
        target.layoutSize = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.layout_size, "field 'layoutSize'", LinearLayout.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Bound as a plain View with no cast, since the holder only attaches a click listener to
        // it.
        target.layoutRoot = Utils.findRequiredView(view, R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds holder null and throws instead of clearing the fields again.
        PayCostAdapter.ViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;

        target.tvName = null;
        target.tvCurrentSize = null;
        target.tvAllSize = null;
        target.layoutSize = null;
        target.tvPriceUnit = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.layoutRoot = null;
    }
}

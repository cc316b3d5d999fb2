/*
 * Fills the eleven view fields of a HistoryOrderAdapter.ViewHolder from one inflated row and nulls
 * them all again on unbind. Each lookup goes through ButterKnife's Utils, which fails when the id
 * is absent from source or, for the typed lookups, when the view is not of the requested class.
 * The quoted field names are used only in that failure message. The holder reference is kept
 * solely so unbind can find the fields to clear.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class HistoryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryOrderAdapter.ViewHolder holder;

    @UiThread
    public HistoryOrderAdapter$ViewHolder_ViewBinding(HistoryOrderAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.imgData = Utils.findRequiredViewAsType(source, R.id.img_data, "field 'imgData'", ImageView.class);
        // layoutTop is a plain View, so it is fetched without a type check; the adapter only sets
        // its background.
        holder.layoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // tv_state is resolved through the com.pelrovik.taxi R class, matching the BindView on the
        // field.
        holder.tvState = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_state, "field 'tvState'", TextView.class);
        // These ids come from com.dranevo.taxi.R, matching the BindView annotations on the
        // holder's fields.
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        holder.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        holder.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
        holder.tvStartAddressOval = Utils.findRequiredViewAsType(source, R.id.tv_start_address_oval, "field 'tvStartAddressOval'", TextView.class);
        holder.tvEndAddressOval = Utils.findRequiredViewAsType(source, R.id.tv_end_address_oval, "field 'tvEndAddressOval'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // holder is nulled before the fields, so any later unbind call reaches the
        // IllegalStateException.
        HistoryOrderAdapter.ViewHolder target = holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.imgData = null;
        target.layoutTop = null;
        target.tvNumber = null;
        target.tvState = null;
        target.tvTime = null;
        target.tvStartAddress = null;
        target.tvPrice = null;
        target.tvEndAddress = null;
        target.tvPeopleNumber = null;
        target.tvStartAddressOval = null;
        target.tvEndAddressOval = null;
    }
}

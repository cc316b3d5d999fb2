/*
 * Fills the eight view fields of an online car row holder from the row's inflated view, and nulls
 * them all on unbind. Each field is found by id and cast to TextView or ImageView. A missing or
 * mistyped view makes the lookup fail when the holder is created. This row has a type-and-time
 * text and a pay-status text but no oval icons or shift line.
 */
package com.dranevo.taxi.fastbus.completedorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PassengerOrderListAdapter$OnLineCarViewHolder_ViewBinding implements Unbinder {
    private com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.OnLineCarViewHolder target;

    @UiThread
    public PassengerOrderListAdapter$OnLineCarViewHolder_ViewBinding(com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.OnLineCarViewHolder target, View source) {
        // target is kept so that unbind can clear the same holder's fields.
        this.target = target;
        target.tvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'tvTypeAndTime'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvPassangerInfo = Utils.findRequiredViewAsType(source, R.id.tv_passanger_info, "field 'tvPassangerInfo'", TextView.class);
        // tv_pay_status exists only in the online car layout and holds the payment label and
        // amount.
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.OnLineCarViewHolder target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first leaves this binding with no link to the holder.
        this.target = null;
        target.tvTypeAndTime = null;
        target.tvCount = null;
        target.tvStatus = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvPassangerInfo = null;
        target.tvPayStatus = null;
        target.ivOrderType = null;
    }
}

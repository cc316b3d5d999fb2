/*
 * Fills the nine view fields of a bus row holder from the row's inflated view, and nulls them all
 * on unbind. Each field is looked up by its resource id and cast to the declared widget class. A
 * missing id or a wrong type makes the lookup fail while the holder is being built, not later
 * during binding. After unbind the holder's fields are null, so rows bound afterwards would fail
 * on those views.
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

public class PassengerOrderListAdapter$BusViewHolder_ViewBinding implements Unbinder {
    private com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.BusViewHolder target;

    @UiThread
    public PassengerOrderListAdapter$BusViewHolder_ViewBinding(com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.BusViewHolder target, View source) {
        // target is stored first so that unbind can find the holder whose fields it must clear.
        this.target = target;
        // tv_count and tv_status share their ids with the online car row; they resolve separately
        // here because each row searches only its own view.
        target.tvShiftMsg = Utils.findRequiredViewAsType(source, R.id.tv_shift_msg, "field 'tvShiftMsg'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivStartOval = Utils.findRequiredViewAsType(source, R.id.iv_start_oval, "field 'ivStartOval'", ImageView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.ivEndOval = Utils.findRequiredViewAsType(source, R.id.iv_end_oval, "field 'ivEndOval'", ImageView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvPassangerInfo = Utils.findRequiredViewAsType(source, R.id.tv_passanger_info, "field 'tvPassangerInfo'", TextView.class);
        target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.BusViewHolder target = this.target;
        // target is nulled after the first unbind, so a second call hits this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // on to the holder.
        this.target = null;
        target.tvShiftMsg = null;
        target.tvCount = null;
        target.tvStatus = null;
        target.ivStartOval = null;
        target.tvStartAddress = null;
        target.ivEndOval = null;
        target.tvEndAddress = null;
        target.tvPassangerInfo = null;
        target.ivOrderType = null;
    }
}

/*
 * Binds the view fields of an order-message row holder to views found by id in the row view, and
 * clears them again. The constructor finds each required view, checks its type and stores it on
 * the holder. unbind nulls the same fields. It works only once: a second call finds no target and
 * throws IllegalStateException.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.swipemenu.CustomSwipeMenuLayout;

public class OrderMessageAdpater$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, and null afterwards; that null is how a repeated unbind
     * is detected.
     */
    private OrderMessageAdpater.ViewHolder target;

    @UiThread
    public OrderMessageAdpater$ViewHolder_ViewBinding(OrderMessageAdpater.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row layout or the
        // view has another type, so a layout mismatch fails when the holder is created.
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", TextView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'tvMsgTime'", TextView.class);
        target.msgContent = Utils.findRequiredViewAsType(source, R.id.msgContent, "field 'msgContent'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.swlLayout = Utils.findRequiredViewAsType(source, R.id.swl_layout, "field 'swlLayout'", CustomSwipeMenuLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderMessageAdpater.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so an unbind that fails partway still counts as
        // done.
        this.target = null;

        target.msgTitle = null;
        target.tvMsgTime = null;
        target.msgContent = null;
        target.btnDelete = null;
        target.swlLayout = null;
    }
}

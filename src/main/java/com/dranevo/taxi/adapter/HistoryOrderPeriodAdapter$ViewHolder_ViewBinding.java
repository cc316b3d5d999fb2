/*
 * Binds the one text view of a period-list row holder to its field and clears it again on unbind.
 * unbind may run only once per binding: a second call finds the target null and throws.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class HistoryOrderPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryOrderPeriodAdapter.ViewHolder target;

    @UiThread
    public HistoryOrderPeriodAdapter$ViewHolder_ViewBinding(HistoryOrderPeriodAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the inflated row has no tv_item view or that view is not
        // a TextView.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOrderPeriodAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvItem = null;
    }
}

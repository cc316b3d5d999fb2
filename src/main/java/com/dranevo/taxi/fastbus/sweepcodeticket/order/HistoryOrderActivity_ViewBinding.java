/*
 * Binds HistoryOrderActivity's xRecyclerView by id, failing if the view is missing or has another
 * type. The one-argument constructor searches the window's decor view.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
    private HistoryOrderActivity activity;

    @UiThread
    public HistoryOrderActivity_ViewBinding(HistoryOrderActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HistoryOrderActivity_ViewBinding(HistoryOrderActivity activity, View source) {
        this.activity = activity;
        activity.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOrderActivity target = activity;
        // activity is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.xRecyclerView = null;
    }
}

/*
 * Connects the activity's mXRecyclerView field to the view with the XRecyclerView id, and clears
 * it again on unbind. The lookup runs in the constructor, and unbind works only once per instance.
 */
package com.dranevo.taxi.fastbus.completedorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class PassengerOrderListActivity_ViewBinding implements Unbinder {
    private PassengerOrderListActivity activity;

    @UiThread
    public PassengerOrderListActivity_ViewBinding(PassengerOrderListActivity activity) {
        // The window's decor view is the search root, so the lookup covers the whole layout set by
        // setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerOrderListActivity activity = this.activity;
        // A second unbind throws instead of passing silently, because the first call already set
        // activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mXRecyclerView = null;
    }

    @UiThread
    public PassengerOrderListActivity_ViewBinding(PassengerOrderListActivity activity, View source) {
        this.activity = activity;
        activity.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    }
}

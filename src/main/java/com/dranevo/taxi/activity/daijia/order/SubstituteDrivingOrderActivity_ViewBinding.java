/*
 * Finds the activity's leftsile and mMapView views by id and assigns them, failing if either is
 * missing, and clears both on unbind; the one-argument constructor searches the window's decor
 * view.
 */
package com.dranevo.taxi.activity.daijia.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;

public class SubstituteDrivingOrderActivity_ViewBinding implements Unbinder {
    private SubstituteDrivingOrderActivity target;

    @UiThread
    public SubstituteDrivingOrderActivity_ViewBinding(SubstituteDrivingOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubstituteDrivingOrderActivity_ViewBinding(SubstituteDrivingOrderActivity target, View source) {
        this.target = target;

        target.leftsile = Utils.findRequiredViewAsType(source, R.id.leftsile, "field 'leftsile'", MapLeftSileRelativeLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubstituteDrivingOrderActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind finds null and
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftsile = null;
        target.mMapView = null;
    }
}

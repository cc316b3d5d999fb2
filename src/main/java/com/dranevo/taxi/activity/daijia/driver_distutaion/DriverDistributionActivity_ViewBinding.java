/*
 * Binds the activity's map view and center button by id from a root view into its fields and
 * clears them on unbind; a second unbind throws IllegalStateException because the activity
 * reference is already null.
 */
package com.dranevo.taxi.activity.daijia.driver_distutaion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;

public class DriverDistributionActivity_ViewBinding implements Unbinder {
  private DriverDistributionActivity activity;

  @UiThread
  public DriverDistributionActivity_ViewBinding(DriverDistributionActivity activity) {
    // Uses the window's decor view as the root for the id lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DriverDistributionActivity_ViewBinding(DriverDistributionActivity activity, View view) {
    this.activity = activity;

    activity.bmapView = Utils.findRequiredViewAsType(view, R.id.bmapView, "field 'bmapView'", MapView.class);
    activity.iv_map_center = Utils.findRequiredViewAsType(view, R.id.iv_map_center, "field 'iv_map_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverDistributionActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the guard above catches repeated
    // calls.
    this.activity = null;

    activity.bmapView = null;
    activity.iv_map_center = null;
  }
}

/*
 * Binds the activity's MapView field to the bmapView id, using the decor view as root when none is
 * given. The lookup fails at once if the view is missing or is not a MapView. unbind clears the
 * field and throws if called a second time.
 */
package com.dranevo.taxi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;

public class NearbyTakeOrderActivity_ViewBinding implements Unbinder {
  private NearbyTakeOrderActivity target;

  @UiThread
  public NearbyTakeOrderActivity_ViewBinding(NearbyTakeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyTakeOrderActivity_ViewBinding(NearbyTakeOrderActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyTakeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}

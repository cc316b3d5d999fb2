/*
 * Attaches the views of MySubstituteDrivingActivity's layout to its fields and later detaches
 * them. The constructor looks up each required view by id, checks its type and stores it on the
 * activity. unbind then nulls every one of those fields, and it can run only once per binding
 * because it drops its own reference to the activity first.
 */
package com.dranevo.taxi.activity.daijia.order.mydriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;

public class MySubstituteDrivingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private MySubstituteDrivingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  @UiThread
  public MySubstituteDrivingActivity_ViewBinding(MySubstituteDrivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubstituteDrivingActivity_ViewBinding(MySubstituteDrivingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted text, if the id
    // is missing from source or the view has another type; no field here is optional.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.leftsile = Utils.findRequiredViewAsType(source, R.id.leftsile, "field 'leftsile'", MapLeftSileRelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_cancel_order = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
    target.tv_navi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tv_navi'", ImageView.class);
    target.iv_map_go_location = Utils.findRequiredViewAsType(source, R.id.iv_map_go_location, "field 'iv_map_go_location'", ImageView.class);
    target.iv_map_call_phone = Utils.findRequiredViewAsType(source, R.id.iv_map_call_phone, "field 'iv_map_call_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_order_company = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tv_order_company'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.layout_order_info = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layout_order_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubstituteDrivingActivity target = this.target;
    // A second unbind on the same binding ends here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.mMapView = null;
    target.leftsile = null;
    target.ll_bottom = null;
    target.tv_cancel_order = null;
    target.tv_navi = null;
    target.iv_map_go_location = null;
    target.iv_map_call_phone = null;
    target.tv_time = null;
    target.tv_order_company = null;
    target.tv_end_address = null;
    target.tv_order_type = null;
    target.tv_start_address = null;
    target.layout_order_info = null;
  }
}

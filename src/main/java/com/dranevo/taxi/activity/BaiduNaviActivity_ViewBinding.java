/*
 * Binds the view fields of BaiduNaviActivity to views found by id under a source view, and routes
 * clicks on two of them to the activity's onClick. unbind undoes this work. The constructor needs
 * the activity's layout to be in place already, because each required lookup throws if an id is
 * missing or a view has the wrong type. The two views that get listeners are also kept in fields
 * of this class, so unbind can detach the listeners. unbind clears the activity reference first,
 * so a second call throws instead of running twice.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;

public class BaiduNaviActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private BaiduNaviActivity activity;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View mapCallPhoneView;
  private View quitView;

  @UiThread
  public BaiduNaviActivity_ViewBinding(BaiduNaviActivity activity) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The content view must be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BaiduNaviActivity_ViewBinding(final BaiduNaviActivity activity, View source) {
    this.activity = activity;

    activity.layout = Utils.findRequiredViewAsType(source, R.id.layout_mapview, "field 'layout'", FrameLayout.class);
    activity.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    activity.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.tvPhoneZhaohu = Utils.findRequiredViewAsType(source, R.id.tv_phone_zhaohu, "field 'tvPhoneZhaohu'", TextView.class);
    // Fetched untyped first so the same instance can be cast into the activity field and also get
    // the listener.
    mapCallPhoneView = Utils.findRequiredView(source, R.id.iv_map_call_phone, "field 'ivMapCallPhone' and method 'onClick'");
    activity.ivMapCallPhone = Utils.castView(mapCallPhoneView, R.id.iv_map_call_phone, "field 'ivMapCallPhone'", TextView.class);
    // The debouncing base class filters repeated rapid clicks before doClick forwards the view to
    // the activity's shared onClick.
    mapCallPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.leftsile = Utils.findRequiredViewAsType(source, R.id.leftsile, "field 'leftsile'", MapLeftSileRelativeLayout.class);
    activity.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", LinearLayout.class);
    activity.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    activity.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    activity.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    // Same pattern as the call-phone view: one lookup serves both the typed field and the click
    // listener.
    quitView = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onClick'");
    activity.tvQuit = Utils.castView(quitView, R.id.tv_quit, "field 'tvQuit'", ImageView.class);
    quitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.layoutNaviInfo = Utils.findRequiredViewAsType(source, R.id.layout_navi_info, "field 'layoutNaviInfo'", RelativeLayout.class);
    activity.tvRemainDistance = Utils.findRequiredViewAsType(source, R.id.tv_remain_distance, "field 'tvRemainDistance'", TextView.class);
    activity.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    activity.layoutRemain = Utils.findRequiredViewAsType(source, R.id.layout_remain, "field 'layoutRemain'", LinearLayout.class);
    activity.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tvDistanceUnit'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    activity.tvBeforeRoadTip = Utils.findRequiredViewAsType(source, R.id.tv_before_road_tip, "field 'tvBeforeRoadTip'", TextView.class);
    activity.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Stored as a plain View, so no cast or type check is done.
    activity.listShade = Utils.findRequiredView(source, R.id.list_shade, "field 'listShade'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after the instance field is nulled.
    BaiduNaviActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call hits the exception above.
    this.activity = null;

    activity.layout = null;
    activity.tvOrderType = null;
    activity.tvPhone = null;
    activity.tvPhoneZhaohu = null;
    activity.ivMapCallPhone = null;
    activity.leftsile = null;
    activity.layoutOrderInfo = null;
    activity.ivArrow = null;
    activity.tvDistance = null;
    activity.tvRoad = null;
    activity.tvQuit = null;
    activity.layoutNaviInfo = null;
    activity.tvRemainDistance = null;
    activity.tvRemainTime = null;
    activity.layoutRemain = null;
    activity.tvDistanceUnit = null;
    activity.tvAddress = null;
    activity.tvBeforeRoadTip = null;
    activity.tvOrderCompany = null;
    activity.tvTime = null;
    activity.listShade = null;

    // Removing the anonymous listeners drops their captured reference to the activity.
    mapCallPhoneView.setOnClickListener(null);
    mapCallPhoneView = null;
    quitView.setOnClickListener(null);
    quitView = null;
  }
}

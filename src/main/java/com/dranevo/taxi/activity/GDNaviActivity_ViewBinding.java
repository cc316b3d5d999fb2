/*
 * Binds the navigation activity's order panel, navigation readouts and map SDK widgets to its
 * fields, looking each one up by id under a root view. Two of them, the call-phone view and the
 * quit icon, also get debouncing click listeners that forward to the activity's onClick. These two
 * are kept in private fields so unbind can detach their listeners. Every lookup is required, so
 * the layout must contain all these ids with matching view types or construction throws. unbind
 * nulls every field it set, then removes the two listeners, and can run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;

public class GDNaviActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null to mark the bindings as cleared.
   */
  private GDNaviActivity target;

  /**
   * Kept apart from the activity fields so unbind still has these views after it nulls
   * ivMapCallPhone and mIvQuit.
   */
  private View ivMapCallPhoneView;
  private View ivQuitView;

  @UiThread
  public GDNaviActivity_ViewBinding(GDNaviActivity target) {
    // Searches the window's decor view, so the ids may be anywhere in the activity's window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDNaviActivity_ViewBinding(final GDNaviActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception naming the field, so no field is
    // left null after construction.
    target.leftsile = Utils.findRequiredViewAsType(source, R.id.leftsile, "field 'leftsile'", MapLeftSileRelativeLayout.class);
    target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // This id is read from com.pelrovik.taxi.R, while every other lookup here uses com.dranevo.taxi.R.
    // The layout must carry the tv_phone id from that class.
    target.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_map_call_phone, "field 'ivMapCallPhone' and method 'onClick'");
    // The call-phone control is bound as a TextView, and castView fails if the layout declares a
    // view that is not one.
    target.ivMapCallPhone = Utils.castView(view, R.id.iv_map_call_phone, "field 'ivMapCallPhone'", TextView.class);
    ivMapCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // listShade is the only field bound as a plain View, so it gets no type check.
    target.listShade = Utils.findRequiredView(source, R.id.list_shade, "field 'listShade'");
    target.tvPhoneZhaohu = Utils.findRequiredViewAsType(source, R.id.tv_phone_zhaohu, "field 'tvPhoneZhaohu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quit, "field 'mIvQuit' and method 'onClick'");
    target.mIvQuit = Utils.castView(view, R.id.iv_quit, "field 'mIvQuit'", ImageView.class);
    ivQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the fields are the map SDK navigation widgets and the speed, distance and time
    // readouts.
    target.trafficProgress = Utils.findRequiredViewAsType(source, R.id.myTrafficBar, "field 'trafficProgress'", TrafficProgressBar.class);
    target.textNextRoadDistance = Utils.findRequiredViewAsType(source, R.id.text_next_road_distance, "field 'textNextRoadDistance'", TextView.class);
    target.nextTurnTipView = Utils.findRequiredViewAsType(source, R.id.icon_next_turn_tip, "field 'nextTurnTipView'", NextTurnTipView.class);
    target.textNextRoadName = Utils.findRequiredViewAsType(source, R.id.text_next_road_name, "field 'textNextRoadName'", TextView.class);
    // llNaviInfo and llNaviIfo are separate fields bound to different ids, one a RelativeLayout
    // and the other a LinearLayout.
    target.llNaviInfo = Utils.findRequiredViewAsType(source, R.id.navi_sdk_autonavi_port_leftwidget, "field 'llNaviInfo'", RelativeLayout.class);
    target.mRealCrossView = Utils.findRequiredViewAsType(source, R.id.myZoomInIntersectionView, "field 'mRealCrossView'", ZoomInIntersectionView.class);
    target.myDriveWayView = Utils.findRequiredViewAsType(source, R.id.myDriveWayView, "field 'myDriveWayView'", DriveWayView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_navi_sign, "field 'mTvSign'", TextView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_navi_sign, "field 'mIvSign'", ImageView.class);
    target.mZoomButtonView = Utils.findRequiredViewAsType(source, R.id.myZoomButtonView, "field 'mZoomButtonView'", ZoomButtonView.class);
    target.mTrafficButtonView = Utils.findRequiredViewAsType(source, R.id.myTrafficButtonView, "field 'mTrafficButtonView'", TrafficButtonView.class);
    target.mNaviFrontInfo = Utils.findRequiredViewAsType(source, R.id.navi_front_info, "field 'mNaviFrontInfo'", RelativeLayout.class);
    target.mNaviBackInfo = Utils.findRequiredViewAsType(source, R.id.navi_back_info, "field 'mNaviBackInfo'", RelativeLayout.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_navi_speed, "field 'mTvSpeed'", TextView.class);
    target.tvNaviDistans = Utils.findRequiredViewAsType(source, R.id.tv_navi_distans, "field 'tvNaviDistans'", TextView.class);
    target.tvNaviTime = Utils.findRequiredViewAsType(source, R.id.tv_navi_time, "field 'tvNaviTime'", TextView.class);
    target.llNaviIfo = Utils.findRequiredViewAsType(source, R.id.ll_navi_info, "field 'llNaviIfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDNaviActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order as the lookups in the constructor.
    target.leftsile = null;
    target.layoutOrderInfo = null;
    target.tvOrderType = null;
    target.tvPhone = null;
    target.tvOrderCompany = null;
    target.tvTime = null;
    target.ivMapCallPhone = null;
    target.tvAddress = null;
    target.listShade = null;
    target.tvPhoneZhaohu = null;
    target.mIvQuit = null;
    target.trafficProgress = null;
    target.textNextRoadDistance = null;
    target.nextTurnTipView = null;
    target.textNextRoadName = null;
    target.llNaviInfo = null;
    target.mRealCrossView = null;
    target.myDriveWayView = null;
    target.mTvSign = null;
    target.mIvSign = null;
    target.mZoomButtonView = null;
    target.mTrafficButtonView = null;
    target.mNaviFrontInfo = null;
    target.mNaviBackInfo = null;
    target.mTvSpeed = null;
    target.tvNaviDistans = null;
    target.tvNaviTime = null;
    target.llNaviIfo = null;

    // Listeners are removed last, through the private copies, because the activity's fields are
    // already null by now.
    ivMapCallPhoneView.setOnClickListener(null);
    ivMapCallPhoneView = null;
    ivQuitView.setOnClickListener(null);
    ivQuitView = null;
  }
}

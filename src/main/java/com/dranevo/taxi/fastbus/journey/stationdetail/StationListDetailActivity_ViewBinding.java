/*
 * Binds the station-detail screen's views into fields of the activity and routes clicks from three
 * views to the activity's single onClick handler. The constructor looks up each view by id under a
 * root view, and unbind later reverses every binding. Each required lookup fails when its id is
 * missing from the layout. unbind may run only once, because it clears the activity reference that
 * marks the bindings as live.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;

public class StationListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private StationListDetailActivity activity;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View rightTxtView;

  private View oncarStationView;

  private View offcarStationView;

  @UiThread
  public StationListDetailActivity_ViewBinding(StationListDetailActivity activity) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StationListDetailActivity_ViewBinding(final StationListDetailActivity activity,
      View source) {
    this.activity = activity;

    activity.tvStationTitle = Utils.findRequiredViewAsType(source, R.id.tv_station_title, "field 'tvStationTitle'", TextView.class);
    activity.tvOncarStation = Utils.findRequiredViewAsType(source, R.id.tv_oncar_station, "field 'tvOncarStation'", TextView.class);
    activity.vOncarUnderline = Utils.findRequiredView(source, R.id.v_oncar_underline, "field 'vOncarUnderline'");
    activity.tvOffcarStation = Utils.findRequiredViewAsType(source, R.id.tv_offcar_station, "field 'tvOffcarStation'", TextView.class);
    activity.vOffcarUnderline = Utils.findRequiredView(source, R.id.v_offcar_underline, "field 'vOffcarUnderline'");
    View view;
    // This view is both a field and a click target, so it is found once as a plain View, stored
    // for unbind, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    activity.tvRightTxt = Utils.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    rightTxtView = view;
    // The debouncing listener filters rapid repeated taps before they reach activity.onClick,
    // which must tell sources apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvFinishWay = Utils.findRequiredViewAsType(source, R.id.tv_finish_way, "field 'tvFinishWay'", LeftSileRelativeLayout.class);
    // The on-car and off-car station rows have no activity field; only their listeners are wired,
    // and the views are kept just to detach them later.
    view = Utils.findRequiredView(source, R.id.ll_oncar_station, "method 'onClick'");
    oncarStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offcar_station, "method 'onClick'");
    offcarStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationListDetailActivity activity = this.activity;
    // Calling unbind twice throws here instead of silently clearing already-null fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvStationTitle = null;
    activity.tvOncarStation = null;
    activity.vOncarUnderline = null;
    activity.tvOffcarStation = null;
    activity.vOffcarUnderline = null;
    activity.tvRightTxt = null;
    activity.tvFinishWay = null;

    // Removing the listeners drops the anonymous listeners, which each hold the activity captured
    // in the constructor.
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    oncarStationView.setOnClickListener(null);
    oncarStationView = null;
    offcarStationView.setOnClickListener(null);
    offcarStationView = null;
  }
}

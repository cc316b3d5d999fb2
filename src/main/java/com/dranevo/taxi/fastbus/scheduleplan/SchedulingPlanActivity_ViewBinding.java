/*
 * Connects the scheduling plan activity's fields to views in its layout and sends clicks on two of
 * them to the activity's onClick. The constructor finds each view under the given root with
 * required lookups, which throw if an id is missing, and it keeps the two clickable views in
 * fields of its own. unbind later uses those fields to detach the listeners, and it clears the
 * activity's view fields.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class SchedulingPlanActivity_ViewBinding implements Unbinder {
  private SchedulingPlanActivity target;

  private View driverRecruitView;

  private View btnDataView;

  @UiThread
  public SchedulingPlanActivity_ViewBinding(SchedulingPlanActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingPlanActivity_ViewBinding(final SchedulingPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // This one view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_driver_recruit, "field 'ivDriverRecruit' and method 'onClick'");
    target.ivDriverRecruit = Utils.castView(view, R.id.iv_driver_recruit, "field 'ivDriverRecruit'", ImageView.class);
    driverRecruitView = view;
    // The debouncing listener drops rapid repeat clicks, and both clickable views funnel into the
    // same onClick, which tells them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    // btn_data has no field on the activity, so btnDataView is the only reference that unbind can
    // use to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_data, "method 'onClick'");
    btnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingPlanActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so the guard above catches any later
    // call.
    this.target = null;

    target.tvData = null;
    target.ivDriverRecruit = null;
    target.mXRecyclerView = null;

    driverRecruitView.setOnClickListener(null);
    driverRecruitView = null;
    btnDataView.setOnClickListener(null);
    btnDataView = null;
  }
}

/*
 * Looks up DataReportActivity's calendar, text, arrow and button views in a view tree and stores
 * them in the activity's fields. It also sends clicks on the two date arrows and the start-report
 * button to the activity's onClick. It keeps its own references to those three clickable views so
 * unbind can detach their listeners after it clears every field. Each binding can be unbound only
 * once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.haibin.calendarview.CalendarView;

public class DataReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private DataReportActivity target;

  private View ivDateLeftView;

  private View ivDateRightView;

  private View btnStartReportView;

  @UiThread
  public DataReportActivity_ViewBinding(DataReportActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataReportActivity_ViewBinding(final DataReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is both cast into an activity field and kept in a
    // member for listener removal.
    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvTopDate = Utils.findRequiredViewAsType(source, R.id.tv_top_date, "field 'mTvTopDate'", TextView.class);
    target.mTvTopWeek = Utils.findRequiredViewAsType(source, R.id.tv_top_week, "field 'mTvTopWeek'", TextView.class);
    target.mTvTopDay = Utils.findRequiredViewAsType(source, R.id.tv_top_day, "field 'mTvTopDay'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The description string only feeds the exception message raised when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_date_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_date_left, "field 'mIvLeft'", ImageView.class);
    ivDateLeftView = view;
    // All three clickable views call the same target.onClick, so that method has to tell them
    // apart by view id. The debouncing listener drops repeat clicks that arrive before the first
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_date_right, "field 'mIvRight'", ImageView.class);
    ivDateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_report, "field 'mbtn' and method 'onClick'");
    target.mbtn = Utils.castView(view, R.id.btn_start_report, "field 'mbtn'", Button.class);
    btnStartReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataReportActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTvTopDate = null;
    target.mTvTopWeek = null;
    target.mTvTopDay = null;
    target.mTvDate = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mNotify = null;
    target.mbtn = null;

    // Removing each listener ends the anonymous listener's reference to the activity that was
    // captured in the constructor.
    ivDateLeftView.setOnClickListener(null);
    ivDateLeftView = null;
    ivDateRightView.setOnClickListener(null);
    ivDateRightView = null;
    btnStartReportView.setOnClickListener(null);
    btnStartReportView = null;
  }
}

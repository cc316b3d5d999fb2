/*
 * Connects the home page activity to its layout. The constructor finds nine required views under a
 * root, stores them on the activity, and gives eight of them debounced click listeners that all
 * call the activity's one onClick method with the clicked view. The message list is bound as a
 * field only. unbind, allowed once, nulls every field and then detaches each listener through its
 * saved view reference.
 */
package com.dranevo.taxi.activity.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  /**
   * Each of these eight references exists so unbind can clear the listener set on that view; they
   * duplicate the activity's own fields.
   */
  private View btnNowReportView;

  private View btnCancelReportView;

  private View btnTaskHallView;

  private View btnReceivedOrderView;

  private View flAddOrderView;

  private View btnUaddSelectOrderView;

  private View btnWaitForServiceView;

  private View tvSubmitOrderView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_now_report, "field 'btnNowReport' and method 'onClick'");
    // castView throws if btn_now_report is not a Button, so changing the layout's widget class
    // needs this type changed too.
    target.btnNowReport = Utils.castView(view, R.id.btn_now_report, "field 'btnNowReport'", Button.class);
    btnNowReportView = view;
    // Every listener forwards to the same onClick, so telling the views apart is left to that
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_report, "field 'btnCancelReport' and method 'onClick'");
    target.btnCancelReport = Utils.castView(view, R.id.btn_cancel_report, "field 'btnCancelReport'", Button.class);
    btnCancelReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_hall, "field 'btnTaskHall' and method 'onClick'");
    target.btnTaskHall = Utils.castView(view, R.id.btn_task_hall, "field 'btnTaskHall'", Button.class);
    btnTaskHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_received_order, "field 'btnReceivedOrder' and method 'onClick'");
    target.btnReceivedOrder = Utils.castView(view, R.id.btn_received_order, "field 'btnReceivedOrder'", Button.class);
    btnReceivedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv_message gets no listener and so has no saved view; unbind only nulls its field.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_addOrder, "field 'flAddOrder' and method 'onClick'");
    // fl_addOrder is bound as a FrameLayout, the one clickable view here that is a container
    // rather than a Button or TextView.
    target.flAddOrder = Utils.castView(view, R.id.fl_addOrder, "field 'flAddOrder'", FrameLayout.class);
    flAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uadd_select_order, "field 'btnUaddSelectOrder' and method 'onClick'");
    target.btnUaddSelectOrder = Utils.castView(view, R.id.btn_uadd_select_order, "field 'btnUaddSelectOrder'", Button.class);
    btnUaddSelectOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_for_service, "field 'btnWaitForService' and method 'onClick'");
    target.btnWaitForService = Utils.castView(view, R.id.btn_wait_for_service, "field 'btnWaitForService'", Button.class);
    btnWaitForServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onClick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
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
    HomePageActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNowReport = null;
    target.btnCancelReport = null;
    target.btnTaskHall = null;
    target.btnReceivedOrder = null;
    target.lvMessage = null;
    target.flAddOrder = null;
    target.btnUaddSelectOrder = null;
    target.btnWaitForService = null;
    target.tvSubmitOrder = null;

    // Listeners are removed after the fields are nulled; this relies on the saved views, since the
    // activity fields are already null by now.
    btnNowReportView.setOnClickListener(null);
    btnNowReportView = null;
    btnCancelReportView.setOnClickListener(null);
    btnCancelReportView = null;
    btnTaskHallView.setOnClickListener(null);
    btnTaskHallView = null;
    btnReceivedOrderView.setOnClickListener(null);
    btnReceivedOrderView = null;
    flAddOrderView.setOnClickListener(null);
    flAddOrderView = null;
    btnUaddSelectOrderView.setOnClickListener(null);
    btnUaddSelectOrderView = null;
    btnWaitForServiceView.setOnClickListener(null);
    btnWaitForServiceView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}

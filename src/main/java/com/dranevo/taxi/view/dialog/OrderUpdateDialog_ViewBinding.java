/*
 * Attaches the views of the order-update layout to an OrderUpdateDialog's fields and sends taps on
 * the look-order, close and acknowledge views to its onViewClicked; unbind detaches all of this
 * again. Each click passes through ButterKnife's DebouncingOnClickListener, which drops repeat
 * taps that arrive before it re-enables itself. The three clickable views are kept in fields so
 * that unbind can clear their listeners.
 */
package com.dranevo.taxi.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OrderUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private OrderUpdateDialog target;

  private View lookOrderView;
  private View cancelView;
  private View iKnowView;

  @UiThread
  public OrderUpdateDialog_ViewBinding(OrderUpdateDialog target) {
    // With no explicit root, the dialog's decor view is searched, and it holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUpdateDialog_ViewBinding(final OrderUpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and names
    // the field in its message.
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvDataTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    // The look-order view is both a field and a click target, so it is stored in two places: on
    // the dialog and in lookOrderView.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = view;
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_type_left, "field 'tvOrderTypeLeft'", TextView.class);
    target.tvOrderTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_order_type_right, "field 'tvOrderTypeRight'", TextView.class);
    target.viewOrderTypeLine = Utils.findRequiredView(source, R.id.view_order_type_line, "field 'viewOrderTypeLine'");
    target.tvPriceUpdate = Utils.findRequiredViewAsType(source, R.id.tv_price_update, "field 'tvPriceUpdate'", TextView.class);
    // The close and acknowledge views have no field on the dialog; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUpdateDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the dialog no longer holds its views; any use of them after
    // unbind throws NullPointerException.
    target.tvTypeNum = null;
    target.tvData = null;
    target.tvDataTime = null;
    target.tvRemark = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvLookOrder = null;
    target.tvOrderTypeLeft = null;
    target.tvOrderTypeRight = null;
    target.viewOrderTypeLine = null;
    target.tvPriceUpdate = null;

    // Removing the listeners stops the views from calling back into the dialog.
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}

/*
 * Binds the views of a NewOrderNotifyDialog layout into the dialog's fields and sends clicks on
 * three of them to the dialog's onViewClicked, then undoes both in unbind. The constructor looks
 * up each required view in a source view tree (by default the dialog window's decor view) and
 * stores it on the target. For the look-order, cancel and i-know views it also keeps its own
 * reference, so unbind can detach their listeners. unbind works once per binding; a second call
 * throws because target is already null.
 */
package com.dranevo.taxi.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class NewOrderNotifyDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is the marker that the bindings are cleared.
   */
  private NewOrderNotifyDialog target;

  /**
   * Kept here because the cancel and i-know views have no field on the target, so unbind needs
   * these references to remove the click listeners.
   */
  private View viewLookOrder;

  private View viewCancel;

  private View viewIKnow;

  @UiThread
  public NewOrderNotifyDialog_ViewBinding(NewOrderNotifyDialog target) {
    // The decor view covers the whole dialog window, so the dialog's content must already be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderNotifyDialog_ViewBinding(final NewOrderNotifyDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view is of another type, the lookup fails with an error that uses
    // this description to name the field.
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    target.tvTypeMark = Utils.findRequiredViewAsType(source, R.id.tv_type_mark, "field 'tvTypeMark'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvDataTime'", TextView.class);
    target.tvEmptyOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_emptyorder_tip, "field 'tvEmptyOrderTip'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.ivStartAddress = Utils.findRequiredViewAsType(source, R.id.iv_start_address, "field 'ivStartAddress'", ImageView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.ivEndAddress = Utils.findRequiredViewAsType(source, R.id.iv_end_address, "field 'ivEndAddress'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPassangerInfo = Utils.findRequiredViewAsType(source, R.id.tv_passanger_info, "field 'tvPassangerInfo'", TextView.class);
    // tv_look_order is both a field and a click target, so the same view is stored on the target
    // and in viewLookOrder.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = view;
    viewLookOrder = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_type_left, "field 'tvOrderTypeLeft'", TextView.class);
    target.tvOrderTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_order_type_right, "field 'tvOrderTypeRight'", TextView.class);
    target.viewOrderTypeLine = Utils.findRequiredView(source, R.id.view_order_type_line, "field 'viewOrderTypeLine'");
    target.llOrderType = Utils.findRequiredView(source, R.id.ll_order_type, "field 'llOrderType'");
    // iv_cancel and tv_i_know get only a click handler and no field; all three handlers call the
    // same onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    viewIKnow = view;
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
    NewOrderNotifyDialog target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a dialog that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding on to the views after unbinding.
    target.tvTypeNum = null;
    target.tvTypeMark = null;
    target.tvData = null;
    target.tvDataTime = null;
    target.tvEmptyOrderTip = null;
    target.tvRemark = null;
    target.tvGoodsDesc = null;
    target.ivStartAddress = null;
    target.tvStartAddress = null;
    target.ivEndAddress = null;
    target.tvEndAddress = null;
    target.tvStatus = null;
    target.tvPassangerInfo = null;
    target.tvLookOrder = null;
    target.tvOrderTypeLeft = null;
    target.tvOrderTypeRight = null;
    target.viewOrderTypeLine = null;
    target.llOrderType = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reference the dialog.
    viewLookOrder.setOnClickListener(null);
    viewLookOrder = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}

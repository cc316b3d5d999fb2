/*
 * Binds the order-details screen's views to fields of OrderDeailsActivity and routes clicks on
 * nine views to the activity's onClick. The two-argument constructor looks up each view by id
 * under the given root, checks its type and stores it in the activity. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. The one-argument constructor
 * uses the window's decor view as that root. unbind reverses this once: it nulls every activity
 * field, then detaches and drops each stored click view, and a second call throws.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OrderDeailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, whose null check makes a
   * second unbind fail.
   */
  private OrderDeailsActivity target;

  /**
   * The click-target fields are kept only so unbind can remove their listeners; four of them
   * (top-left layout, extraction description, percentage hint, wait hint) have no matching
   * activity field.
   */
  private View callPassengerPhoneView;

  private View replacePayView;

  private View goodsPictureView;

  private View allView;

  private View checkRulesView;

  private View topLeftLayoutView;

  private View extractionDescriptionView;

  private View percentageHintView;

  private View waitHintView;

  @UiThread
  public OrderDeailsActivity_ViewBinding(OrderDeailsActivity target) {
    // Searches the whole window, so every id looked up below must exist in the activity's current
    // content view; call only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the field before anything else means a repeated
    // call hits the null check and throws instead of touching released views.
    OrderDeailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view; the activity must not use these fields
    // after unbinding.
    target.tv_fromaddress = null;
    target.tv_toaddress = null;
    target.price = null;
    target.tv_time = null;
    target.tv_total_price_unit = null;
    target.tv_call_passenger_phone = null;
    target.tvReplacePay = null;
    target.tvPayPrompt = null;
    target.tvTypePhone = null;
    target.ivTypeSfc = null;
    target.tvPayStatus = null;
    target.tvGoodsStart = null;
    target.tvGoodsStartAddress = null;
    target.tvGoodsStartName = null;
    target.tvGoodsEnd = null;
    target.tvGoodsEndAddress = null;
    target.tvGoodsEndName = null;
    target.tv_goods_remark = null;
    target.tv_goods_desc = null;
    target.tv_time_goods = null;
    target.ctlGoodsLayout = null;
    target.lineGoods2 = null;
    target.ll_other_layout = null;
    target.tvGoodsPicture = null;
    target.tvPassengers = null;
    target.viewPassengers = null;
    target.ll_price = null;
    target.ll_income_analysis = null;
    target.ll_other_fee = null;
    target.ll_info_fee = null;
    target.ll_driver_fee = null;
    target.myListView = null;
    target.nestedScrollView = null;
    target.mTvAllView = null;
    target.mTvWaitTotalAmount = null;
    target.mTvTotalPercentage = null;
    target.mTvIncomePay = null;
    target.mTvIncomeStatus = null;
    target.mTvInfoFee = null;
    target.mTvDriverFee = null;
    target.v_safe = null;
    target.ll_check_rule = null;

    // Each listener is set to null before its reference is dropped, so a late click cannot reach
    // the unbound activity through the target captured by the listener.
    callPassengerPhoneView.setOnClickListener(null);
    callPassengerPhoneView = null;
    replacePayView.setOnClickListener(null);
    replacePayView = null;
    goodsPictureView.setOnClickListener(null);
    goodsPictureView = null;
    allView.setOnClickListener(null);
    allView = null;
    checkRulesView.setOnClickListener(null);
    checkRulesView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    extractionDescriptionView.setOnClickListener(null);
    extractionDescriptionView = null;
    percentageHintView.setOnClickListener(null);
    percentageHintView = null;
    waitHintView.setOnClickListener(null);
    waitHintView = null;
  }

  @UiThread
  public OrderDeailsActivity_ViewBinding(final OrderDeailsActivity target, View source) {
    // Stored first; unbind relies on this field being non-null.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is not of the given class, so a layout change fails at bind time rather than as a later
    // null.
    target.tv_fromaddress = Utils.findRequiredViewAsType(source, R.id.tv_fromaddress, "field 'tv_fromaddress'", TextView.class);
    target.tv_toaddress = Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'tv_toaddress'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_total_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_total_price_unit, "field 'tv_total_price_unit'", TextView.class);
    // Scratch variable reused for each view that is both a field and a click target.
    View view;
    // Finding and casting are split because the untyped view is also needed for the listener and
    // for unbind; the description names both the field and the onClick method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_call_passenger_phone, "field 'tv_call_passenger_phone' and method 'onClick'");
    target.tv_call_passenger_phone = Utils.castView(view, R.id.tv_call_passenger_phone, "field 'tv_call_passenger_phone'", TextView.class);
    callPassengerPhoneView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs on the
    // next main-thread pass, then passes the clicked view to the activity's single onClick, which
    // must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace_pay, "field 'tvReplacePay' and method 'onClick'");
    target.tvReplacePay = Utils.castView(view, R.id.tv_replace_pay, "field 'tvReplacePay'", TextView.class);
    replacePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayPrompt = Utils.findRequiredViewAsType(source, R.id.tv_pay_prompt, "field 'tvPayPrompt'", TextView.class);
    target.tvTypePhone = Utils.findRequiredViewAsType(source, R.id.tv_type_phone, "field 'tvTypePhone'", TextView.class);
    target.ivTypeSfc = Utils.findRequiredViewAsType(source, R.id.iv_type_sfc, "field 'ivTypeSfc'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvGoodsStart = Utils.findRequiredViewAsType(source, R.id.tv_goods_start, "field 'tvGoodsStart'", TextView.class);
    target.tvGoodsStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_start_address, "field 'tvGoodsStartAddress'", TextView.class);
    target.tvGoodsStartName = Utils.findRequiredViewAsType(source, R.id.tv_goods_start_name, "field 'tvGoodsStartName'", TextView.class);
    target.tvGoodsEnd = Utils.findRequiredViewAsType(source, R.id.tv_goods_end, "field 'tvGoodsEnd'", TextView.class);
    target.tvGoodsEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_end_address, "field 'tvGoodsEndAddress'", TextView.class);
    target.tvGoodsEndName = Utils.findRequiredViewAsType(source, R.id.tv_goods_end_name, "field 'tvGoodsEndName'", TextView.class);
    target.tv_goods_remark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tv_goods_remark'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.tv_time_goods = Utils.findRequiredViewAsType(source, R.id.tv_time_goods, "field 'tv_time_goods'", TextView.class);
    target.ctlGoodsLayout = Utils.findRequiredViewAsType(source, R.id.ctl_goods_layout, "field 'ctlGoodsLayout'", ConstraintLayout.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.lineGoods2 = Utils.findRequiredView(source, R.id.line_goods_2, "field 'lineGoods2'");
    target.ll_other_layout = Utils.findRequiredViewAsType(source, R.id.ll_other_layout, "field 'll_other_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_picture, "field 'tvGoodsPicture' and method 'onClick'");
    target.tvGoodsPicture = Utils.castView(view, R.id.tv_goods_picture, "field 'tvGoodsPicture'", TextView.class);
    goodsPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassengers = Utils.findRequiredViewAsType(source, R.id.tv_passengers, "field 'tvPassengers'", TextView.class);
    target.viewPassengers = Utils.findRequiredView(source, R.id.view_passengers, "field 'viewPassengers'");
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_income_analysis = Utils.findRequiredViewAsType(source, R.id.ll_income_analysis, "field 'll_income_analysis'", LinearLayout.class);
    target.ll_other_fee = Utils.findRequiredViewAsType(source, R.id.ll_other_fee, "field 'll_other_fee'", LinearLayout.class);
    // Field names and ids differ here: layout_info_fee and layout_driver_fee fill ll_info_fee and
    // ll_driver_fee, so a rename on either side needs both the activity and this lookup changed.
    target.ll_info_fee = Utils.findRequiredViewAsType(source, R.id.layout_info_fee, "field 'll_info_fee'", LinearLayout.class);
    target.ll_driver_fee = Utils.findRequiredViewAsType(source, R.id.layout_driver_fee, "field 'll_driver_fee'", LinearLayout.class);
    // The MyListView id must resolve to a RecyclerView and nestcrollview to a NestedScrollView, or
    // the cast check throws.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'myListView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestcrollview, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAllView' and method 'onClick'");
    target.mTvAllView = Utils.castView(view, R.id.tv_all, "field 'mTvAllView'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWaitTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvWaitTotalAmount'", TextView.class);
    target.mTvTotalPercentage = Utils.findRequiredViewAsType(source, R.id.tv_total_percentage, "field 'mTvTotalPercentage'", TextView.class);
    target.mTvIncomePay = Utils.findRequiredViewAsType(source, R.id.tv_income_total_pay, "field 'mTvIncomePay'", TextView.class);
    target.mTvIncomeStatus = Utils.findRequiredViewAsType(source, R.id.tv_income_acount_pay_status, "field 'mTvIncomeStatus'", TextView.class);
    target.mTvInfoFee = Utils.findRequiredViewAsType(source, R.id.tv_info_fee, "field 'mTvInfoFee'", TextView.class);
    target.mTvDriverFee = Utils.findRequiredViewAsType(source, R.id.tv_driver_fee, "field 'mTvDriverFee'", TextView.class);
    target.v_safe = Utils.findRequiredView(source, R.id.v_safe, "field 'v_safe'");
    // The id is ll_check_rules while the field is ll_check_rule; the same view serves as field and
    // click target.
    view = Utils.findRequiredView(source, R.id.ll_check_rules, "field 'll_check_rule' and method 'onClick'");
    target.ll_check_rule = Utils.castView(view, R.id.ll_check_rules, "field 'll_check_rule'", LinearLayout.class);
    checkRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only: no activity field receives them, so these private
    // references are unbind's only handle for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extraction_description, "method 'onClick'");
    extractionDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percentage_hint, "method 'onClick'");
    percentageHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_hint, "method 'onClick'");
    waitHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}

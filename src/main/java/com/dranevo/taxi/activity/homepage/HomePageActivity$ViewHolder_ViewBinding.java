/*
 * Binds the home page ViewHolder's fields to views found under a caller-supplied root, and clears
 * them again in unbind. Unlike the activity bindings, it has a single constructor with no
 * decor-view default. It attaches no click listeners, so unbind only has fields to null. Lookups
 * run in order and stop at the first failure, which leaves the holder's earlier fields already
 * set.
 */
package com.dranevo.taxi.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.cardview.CardView;

public class HomePageActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind before the fields; a null value makes any later unbind throw instead of
   * nulling the fields twice.
   */
  private HomePageActivity.ViewHolder target;

  @UiThread
  public HomePageActivity$ViewHolder_ViewBinding(HomePageActivity.ViewHolder target, View source) {
    this.target = target;

    // Each call checks both presence and type; a missing id or a view of another class throws
    // IllegalStateException whose message names the field.
    target.tvDriverTip = Utils.findRequiredViewAsType(source, R.id.tv_driver_tip, "field 'tvDriverTip'", TextView.class);
    target.llHeadTip = Utils.findRequiredViewAsType(source, R.id.ll_head_tip, "field 'llHeadTip'", LinearLayout.class);
    target.ivTipClose = Utils.findRequiredViewAsType(source, R.id.iv_driver_tip_close, "field 'ivTipClose'", ImageView.class);
    target.tvTodayFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_finish_order, "field 'tvTodayFinishOrder'", TextView.class);
    target.llTodayFinishOrder = Utils.findRequiredViewAsType(source, R.id.ll_today_finish_order, "field 'llTodayFinishOrder'", LinearLayout.class);
    target.tvServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_service_evaluation, "field 'tvServiceEvaluation'", TextView.class);
    target.llServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_service_evaluation, "field 'llServiceEvaluation'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.llNotSubmitClass = Utils.findRequiredViewAsType(source, R.id.ll_not_submit_class, "field 'llNotSubmitClass'", LinearLayout.class);
    target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status, "field 'tvDriverStatus'", TextView.class);
    target.tvDriverStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_driver_status_detail, "field 'tvDriverStatusDetail'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvChangeLine = Utils.findRequiredViewAsType(source, R.id.tv_change_line, "field 'tvChangeLine'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvViewOrder = Utils.findRequiredViewAsType(source, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
    // CardView is the app's own com.dranevo.taxi.cardview class, not the androidx one. The layout must
    // use that exact type, or the cast check fails.
    target.cdvDetail = Utils.findRequiredViewAsType(source, R.id.cdv_detail, "field 'cdvDetail'", CardView.class);
    target.ivNewbieGuide = Utils.findRequiredViewAsType(source, R.id.iv_newbie_guide, "field 'ivNewbieGuide'", ImageView.class);
    // Fetched without a type check, so vLine stays a plain View and the layout may use any view
    // class for v_line.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvNotMsg = Utils.findRequiredViewAsType(source, R.id.tv_not_msg, "field 'tvNotMsg'", TextView.class);
    // Same app CardView class as cdvDetail, so this card and cdvUnpayOrder below carry the same
    // layout requirement.
    target.cdvUaddDetail = Utils.findRequiredViewAsType(source, R.id.cdv_uadd_detail, "field 'cdvUaddDetail'", CardView.class);
    target.tvUaddDriverOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_uadd_driver_order_detail, "field 'tvUaddDriverOrderDetail'", TextView.class);
    target.tvNoSubmitTip = Utils.findRequiredViewAsType(source, R.id.tv_no_submit_tip, "field 'tvNoSubmitTip'", TextView.class);
    target.llLineInfo = Utils.findRequiredViewAsType(source, R.id.ll_line_info, "field 'llLineInfo'", LinearLayout.class);
    // The quoted strings are used only in error messages; the binding itself goes by the id and
    // the assigned field.
    target.tvPreSent_End_Prompt = Utils.findRequiredViewAsType(source, R.id.tv_pre_sent_end_prompt, "field 'tvPreSent_End_Prompt'", TextView.class);
    target.tvPreSent_Start_Prompt = Utils.findRequiredViewAsType(source, R.id.tv_pre_sent_start_prompt, "field 'tvPreSent_Start_Prompt'", TextView.class);
    target.tvPreSent_Prompt = Utils.findRequiredViewAsType(source, R.id.tv_pre_sent_prompt, "field 'tvPreSent_Prompt'", TextView.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    target.cdvUnpayOrder = Utils.findRequiredViewAsType(source, R.id.cdv_unpay_order, "field 'cdvUnpayOrder'", CardView.class);
    target.tvUnpayOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_unpay_order_detail, "field 'tvUnpayOrderDetail'", TextView.class);
    // The field name and the id differ here (tvDaijiaOrder against tv_view_daijia_order), so
    // renaming either one needs this line changed to match.
    target.tvDaijiaOrder = Utils.findRequiredViewAsType(source, R.id.tv_view_daijia_order, "field 'tvDaijiaOrder'", TextView.class);
    target.tvCreateOrder = Utils.findRequiredViewAsType(source, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
    target.tvDriverDistribution = Utils.findRequiredViewAsType(source, R.id.tv_driver_distribution, "field 'tvDriverDistribution'", TextView.class);
    target.llDaijiaOpera = Utils.findRequiredViewAsType(source, R.id.ll_daijia_opera, "field 'llDaijiaOpera'", LinearLayout.class);
    target.tvSubwayIncome = Utils.findRequiredViewAsType(source, R.id.tv_subway_income, "field 'tvSubwayIncome'", TextView.class);
    target.tvNewsMsg = Utils.findRequiredViewAsType(source, R.id.tv_news_msg, "field 'tvNewsMsg'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    // Bound as an androidx RecyclerView; this binding hands over the widget only and sets no
    // adapter or layout manager.
    target.rvOrderNetFree = Utils.findRequiredViewAsType(source, R.id.rv_order_net_free, "field 'rvOrderNetFree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item views; the list mirrors the
    // constructor's 37 assignments one to one, so a field added there needs a line here.
    target.tvDriverTip = null;
    target.llHeadTip = null;
    target.ivTipClose = null;
    target.tvTodayFinishOrder = null;
    target.llTodayFinishOrder = null;
    target.tvServiceEvaluation = null;
    target.llServiceEvaluation = null;
    target.tvDriverName = null;
    target.llNotSubmitClass = null;
    target.tvDriverStatus = null;
    target.tvDriverStatusDetail = null;
    target.tvLineName = null;
    target.tvChangeLine = null;
    target.tvRefresh = null;
    target.tvViewOrder = null;
    target.cdvDetail = null;
    target.ivNewbieGuide = null;
    target.vLine = null;
    target.tvNotMsg = null;
    target.cdvUaddDetail = null;
    target.tvUaddDriverOrderDetail = null;
    target.tvNoSubmitTip = null;
    target.llLineInfo = null;
    target.tvPreSent_End_Prompt = null;
    target.tvPreSent_Start_Prompt = null;
    target.tvPreSent_Prompt = null;
    target.llPrompt = null;
    target.cdvUnpayOrder = null;
    target.tvUnpayOrderDetail = null;
    target.tvDaijiaOrder = null;
    target.tvCreateOrder = null;
    target.tvDriverDistribution = null;
    target.llDaijiaOpera = null;
    target.tvSubwayIncome = null;
    target.tvNewsMsg = null;
    target.tvNewsContent = null;
    target.rvOrderNetFree = null;
  }
}

/*
 * Full-screen notice that fills one set of bound views from one of three sources: an Order
 * (setOrder), a pushed passenger record (setPassengerData) or a subway plan (setSubwayPlanInfo).
 * Each setter records state that onViewClicked reads later: dispatchedId from the first two, and
 * the subwayPlan flag from the third. That state decides whether closing calls the listener from
 * setToOrderListListener or posts an RxBus message with code 7. Views are bound in the
 * constructor, so setters can run any time after it. setAppChannel must come before setOrder to
 * affect its labels.
 */
package com.dranevo.taxi.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.SubwayPlanDetail;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.fastbus.entity.response.PassengerPushBean;
import com.dranevo.taxi.fastbus.journey.stationdetail.StationListDetailActivity;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.ReplaceUtils;

public class NewOrderNotifyDialog extends Dialog implements HttpComm {

    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_data_time)
    TextView tvDataTime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    @BindView(R.id.tv_type_mark)
    TextView tvTypeMark;
    @BindView(R.id.tv_passanger_info)
    TextView tvPassangerInfo;
    @BindView(R.id.iv_start_address)
    ImageView ivStartAddress;
    @BindView(R.id.iv_end_address)
    ImageView ivEndAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_look_order)
    View tvLookOrder;

    public Context mContext;
    @BindView(R.id.tv_order_type_left)
    TextView tvOrderTypeLeft;
    @BindView(R.id.ll_order_type)
    View llOrderType;
    @BindView(R.id.tv_emptyorder_tip)
    TextView tvEmptyOrderTip;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_order_type_right)
    TextView tvOrderTypeRight;
    @BindView(R.id.view_order_type_line)
    View viewOrderTypeLine;

    /**
     * Compared with "hitch" only inside setOrder, for order types 0 and 1. A match switches the
     * left label to the "sfc" strings with green text and background.
     */
    private String appChannel;

    /**
     * Only ever set to true. After one plan is shown on an instance, the close buttons keep
     * routing to the listener.
     */
    private boolean subwayPlan = false;

    /**
     * Starts empty and is passed to OrderUtil.getIsMaasFlight when the dialog is closed by button.
     */
    private String dispatchedId = "";

    public NewOrderNotifyDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        mContext = context;
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // ButterKnife.bind must follow setContentView, so the annotated fields resolve against
        // this layout.
        setContentView(R.layout.dialog_new_order_notify);
        ButterKnife.bind(this);

        // Sizes the window to the display's pixel width and height, so the full-screen style
        // actually covers the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        params.height = mContext.getResources().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);

        // Back-press and outside touches dismiss without passing through onViewClicked, so neither
        // the listener nor the RxBus message fires on those paths.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_look_order, R.id.tv_i_know})
    public void onViewClicked(final View view) {
        int id = view.getId();
        if (id == R.id.iv_cancel || id == R.id.tv_i_know) {
            dismiss();
            if (toOrderListListener != null && (subwayPlan || OrderUtil.getIsMaasFlight(dispatchedId))) {
                toOrderListListener.onClick(view);
            } else {
                RxBus.getDefault().post(new RxBusMessage(7, null));
            }
        } else if (id == R.id.tv_look_order) {
            dismiss();
            if (toOrderListListener != null) {
                toOrderListListener.onClick(view);
            }
        }
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    /**
     * Expects a non-null order. Colors and backgrounds set in some branches below are never reset,
     * so a reused dialog can keep styling from an earlier order.
     */
    public void setOrder(Order order) {
        dispatchedId = order.dispatched_id;
        tvTypeMark.setVisibility(View.GONE);
        // Orders with origin 999 replace the date and time with a tip, chosen by order type 1
        // versus any other type. All other origins show the date plus an HH:mm pickup time.
        if (order.getOrder_origin() == 999) {
            tvTypeNum.setText(mContext.getString(R.string.add_order_title_tip));
            tvData.setVisibility(View.GONE);
            tvDataTime.setVisibility(View.GONE);
            tvEmptyOrderTip.setVisibility(View.VISIBLE);
            int tipId = order.getOrder_type() == 1 ? R.string.add_order_title_tip_content2 : R.string.add_order_title_tip_content;
            tvEmptyOrderTip.setText(mContext.getString(tipId));
        } else {
            tvTypeNum.setText(R.string.new_order_dialog_title);
            tvData.setVisibility(View.VISIBLE);
            tvDataTime.setVisibility(View.VISIBLE);
            tvEmptyOrderTip.setVisibility(View.GONE);
            tvData.setText(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
            StringBuffer takeTime = new StringBuffer();
            takeTime.append(TimeUtil.changeTimeFormat(order.appoint_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // A latest-time bound adds a range. For example, 08:30 with a latest of 09:00 shows
            // "08:30~09:00". If the latest is empty or equal to appoint_time, only "08:30"
            // appears.
            if (!TextUtils.isEmpty(order.getLocations().getAppointTimeLatest()) && !order.appoint_time.equals(order.getLocations().getAppointTimeLatest()))
                takeTime.append("~").append(TimeUtil.changeTimeFormat(order.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            tvDataTime.setText(takeTime.toString());
        }
        // Channel types 1, 2, 4 and 5 fill the right-hand label. Every other value hides both the
        // label and its divider.
        switch (order.getChannel_type()) {
            case 1:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_airport_pick_up));
                break;
            case 2:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_airport_drop_off));
                break;
            case 4:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                break;
            case 5:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                break;
            default:
                tvOrderTypeRight.setVisibility(View.GONE);
                viewOrderTypeLine.setVisibility(View.GONE);
                break;
        }

        //企业单
        if (order.origin_type == 500) {
            // Re-shows the label and divider even when the switch hid them, and overwrites any
            // channel label.
            viewOrderTypeLine.setVisibility(View.VISIBLE);
            tvOrderTypeRight.setVisibility(View.VISIBLE);
            tvOrderTypeRight.setText(mContext.getString(R.string.company_order));
        }
        // When the start point's is_zhaohu is "1", the time text is rebuilt from the start point's
        // own appoint_time/appoint_time1 range, replacing the text set above. Only order types 0,
        // 1 and 2 get a left label on this path; other types keep whatever text was there.
        if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
            StringBuffer takeTime = new StringBuffer();
            takeTime.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1))
                takeTime.append("~").append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            tvDataTime.setText(takeTime.toString());
            switch (order.order_type) {
                case 0:
                case 2:
                    tvOrderTypeLeft.setText(mContext.getString(R.string.order_list_goods_zhaohu));
                    break;
                case 1:
                    tvOrderTypeLeft.setText(mContext.getString(R.string.order_list_goods_zhaohu_bc));
                    break;
            }
        } else {
            switch (order.order_type) {
                case 0:
                    if (!TextUtils.isEmpty(appChannel) && "hitch".equals(appChannel)) {
                        // A passenger count of 1 or more uses the count template, so a count of 3
                        // yields the sfc template filled with 3. A null locations or a count of 0
                        // falls back to the plain type name.
                        tvOrderTypeLeft.setText(order.locations != null && order.locations.count >= 1 ?
                                mContext.getString(R.string.offcar_spell_number_sfc, order.locations.count) :
                                ReplaceUtils.getReplaceName(mContext.getString(R.string.type_sfc)));
                        tvOrderTypeLeft.setTextColor(mContext.getResources().getColor(R.color.green_15A88B));
                        llOrderType.setBackgroundResource(R.drawable.pub_order_dialog_type_sfc_bg);
                    } else {
                        tvOrderTypeLeft.setText(order.locations != null && order.locations.count >= 1 ?
                                mContext.getString(R.string.offcar_spell_number2, ReplaceUtils.getReplaceName("合乘"), order.locations.count) :
                                ReplaceUtils.getReplaceName(mContext.getString(R.string.type_single)));
                    }
                    break;
                case 3:
                    tvOrderTypeLeft.setText(mContext.getString(R.string.type_taxi));
                    break;
                case 2:
                    tvOrderTypeLeft.setText(mContext.getString(R.string.goods));
                    break;
                case 1:
                    if (!TextUtils.isEmpty(appChannel) && "hitch".equals(appChannel)) {
                        tvOrderTypeLeft.setText(mContext.getString(R.string.pub_order_type_bc_sfc));
                        tvOrderTypeLeft.setTextColor(mContext.getResources().getColor(R.color.green_15A88B));
                        llOrderType.setBackgroundResource(R.drawable.pub_order_dialog_type_sfc_bg);
                    } else {
                        // business_type takes precedence, with 1 and 2 giving the two rental
                        // templates. Only when it is neither is origin 999 checked for the red
                        // empty-trip styling.
                        if (order.business_type == 1) {
                            tvOrderTypeLeft.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                        } else if (order.business_type == 2) {
                            tvOrderTypeLeft.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                        } else if (order.getOrder_origin() == 999) {
                            tvOrderTypeLeft.setText(mContext.getString(R.string.type_empty_trip));
                            tvOrderTypeLeft.setTextColor(mContext.getResources().getColor(R.color.red2));
                            llOrderType.setBackgroundResource(R.drawable.pub_order_dialog_type_empty_trip_bg);
                        } else {
                            tvOrderTypeLeft.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                        }
                    }
                    break;
                case 5:
                    // String.format inserts the type name and locations.days into the
                    // multiple-days template.
                    tvOrderTypeLeft.setText(String.format(mContext.getString(R.string.pub_order_type_multiple_days),
                            ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)), order.locations.days));
                    break;
                case 4:
                    // The seat count falls back to 1 when locations is null or the count is below
                    // 1.
                    tvOrderTypeLeft.setText(mContext.getString(R.string.order_type_kx,
                            order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                    break;
                case 8:
                    tvOrderTypeLeft.setText(mContext.getString(R.string.order_type_designated_driver_newOrder));
                    break;
            }
        }

        // The remark area has three cases. An is_zhaohu order with a message shows the goods
        // description and the start point's remark. Other non-999 orders with a message show that
        // message as the remark. Anything else hides it.
        if (!TextUtils.isEmpty(order.order_message) && !TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu)
                && "1".equals(order.getLocations().getStart().is_zhaohu)) {
            tvGoodsDesc.setVisibility(View.VISIBLE);
            tvGoodsDesc.setText(mContext.getString(R.string.order_list_goods_desc, order.order_message));
            String remark = order.getLocations().getStart().remark;
            if (TextUtils.isEmpty(remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setText(mContext.getString(R.string.order_list_remark, remark));
                tvRemark.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(order.order_message) && order.getOrder_origin() != 999) {
            // Drops a single leading comma only when text follows it: ",abc" becomes "abc", while
            // "," stays. This writes back into the caller's Order object.
            if (order.order_message.startsWith(",") && order.order_message.length() > 1)
                order.order_message = order.order_message.substring(1);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(mContext.getString(R.string.order_list_remark, order.order_message));
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        // For type 4, a non-empty travel code replaces the remark and forces it visible, even if
        // the branch above hid it.
        if (order.order_type == 4) {
            if (!StringUtils.isEmpty(order.getTravel_code())) {
                tvRemark.setText(mContext.getString(R.string.order_list_bus_remark, order.getTravel_code()));
                tvRemark.setVisibility(View.VISIBLE);
            }
        }
        // Type 4 wraps the bus station names in station templates. Other types swap spaces for
        // "·", so "A B" shows as "A·B".
        if (order.getOrder_type() == 4) {
            tvStartAddress.setText(mContext.getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
            tvEndAddress.setText(mContext.getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
        } else {
            tvStartAddress.setText(order.getStartAddress().replace(" ", "·"));
            if (!TextUtils.isEmpty(order.getEndAddress())) {
                tvEndAddress.setText(order.getEndAddress().replace(" ", "·"));
                tvEndAddress.setTextColor(mContext.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            } else {
                tvEndAddress.setText(mContext.getResources().getText(R.string.remind_no_address));
                tvEndAddress.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
            }
        }
        tvPassangerInfo.setVisibility(View.GONE);
        // Drivers whose stored driver_type is not FASTBUS_DRIVER_TYPE always see look-order.
        // Fast-bus drivers lose it while StationListDetailActivity is in the activity manager.
        tvLookOrder.setVisibility(SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(), "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE ? View.VISIBLE : (AppAcitvityManager.containActivity(StationListDetailActivity.class) ? View.GONE : View.VISIBLE));
    }

    /**
     * Records dispatchedId for the close-button check and hides the order-type row and remark,
     * which setOrder never restores.
     */
    public void setPassengerData(PassengerPushBean entity, int orderStatus) {
        dispatchedId = entity.getDispatched_id();
        tvTypeMark.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        tvTypeNum.setText(mContext.getString(R.string.bus_order));
        llOrderType.setVisibility(View.GONE);
        // Statuses 147 and 148 show a status label and hide look-order. Any other status hides the
        // label and shows look-order unless StationListDetailActivity is open. Origin 500 also
        // shows the type mark.
        switch (orderStatus) {
            case 147:
                tvStatus.setText(mContext.getString(R.string.already_cancel));
                tvStatus.setVisibility(View.VISIBLE);
                tvLookOrder.setVisibility(View.GONE);
                break;
            case 148:
                tvStatus.setText(mContext.getString(R.string.already_change));
                tvStatus.setVisibility(View.VISIBLE);
                tvLookOrder.setVisibility(View.GONE);
                break;
            default:
                tvLookOrder.setVisibility(AppAcitvityManager.containActivity(StationListDetailActivity.class) ? View.GONE : View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                if (entity.getOrder_origin() == 500) {
                    tvTypeMark.setVisibility(View.VISIBLE);
                    tvTypeMark.setText(mContext.getString(R.string.company_order));
                }
                break;
        }
        tvData.setText(TimeUtil.getToDayOrTomorrowOrOtherData(entity.getAppoint_time()));
        tvDataTime.setText(TimeUtil.changeTimeFormat(entity.getAppoint_time(), "HH:mm"));
        tvStartAddress.setText(StringUtils.parseEmpty(entity.getStartAddr()));
        tvEndAddress.setText(StringUtils.parseEmpty(entity.getEndtAddr()));
        tvPassangerInfo.setVisibility(View.VISIBLE);
        // Origins 400 and 401 show the sweep-code text instead of the masked name; every origin
        // shows the formatted phone. The checks compare origin values as text.
        tvPassangerInfo.setText(mContext.getString(R.string.center_space,
                !"400".equals(String.valueOf(entity.getOrder_origin())) && !"401".equals(String.valueOf(entity.getOrder_origin()))
                        ? StringUtils.formatHideName(entity.getName()) : mContext.getResources().getString(com.pelrovik.taxi.R.string.tv_sweep_code_order), StringUtils.formatPhone(entity.getPhone())));
    }

    /**
     * Sets the flag that sends later close-button taps to the listener, and hides look-order, so
     * the listener is the only route out. One dispatch time fills both the date and the HH:mm
     * fields.
     */
    public void setSubwayPlanInfo(SubwayPlanDetail planDetail) {
        subwayPlan = true;
        tvTypeMark.setVisibility(View.GONE);
        llOrderType.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        tvLookOrder.setVisibility(View.GONE);
        tvTypeNum.setText(R.string.subway_plan_dialog_title);
        final String appointTime = planDetail.getFlights_dispatched_time();
        tvData.setText(TimeUtil.getToDayOrTomorrowOrOtherData(appointTime));
        tvDataTime.setText(TimeUtil.changeTimeFormat(appointTime, "HH:mm"));
        tvStartAddress.setText(planDetail.getStart_station_name());
        tvEndAddress.setText(planDetail.getEnd_station_name());
    }

    /**
     * Stays null until setToOrderListListener is called. While null, look-order only dismisses,
     * and the close buttons always post the RxBus message.
     */
    private View.OnClickListener toOrderListListener;

    public void setToOrderListListener(View.OnClickListener listener) {
        this.toOrderListListener = listener;
    }
}

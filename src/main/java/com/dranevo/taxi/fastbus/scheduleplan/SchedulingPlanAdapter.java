/*
 * Feeds a RecyclerView of a driver's schedule that mixes fast-bus runs and preview orders in one
 * list of SchedulePlanResponseBean. getItemViewType picks the row kind by whether the bean carries
 * a HomeScheduleBean, and onCreateViewHolder inflates the matching layout. onBindViewHolder styles
 * a fast-bus row by its status, or fills a data-binding row from the preview order. setData and
 * updateData flag which waiting run may enable its start button, and setStationInfoList supplies
 * one station record shared by qualifying rows. Clicks leave through two optional listeners, and
 * some binds play speech deduplicated through collections on the application instance.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.listener.OnRecyclerViewItemListener;
import com.dranevo.taxi.fastbus.entity.response.FlightStationInfoRespone;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvBbxNetFreeBinding;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

public class SchedulingPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values getItemViewType yields: 1 for a row without a HomeScheduleBean, 2 for
     * one with it. getItemViewType returns literals, so these constants and those literals must
     * stay equal.
     */
    public static final int ITEM_TYPE_FASTBUS = 1;
    public static final int ITEM_TYPE_TAXI = 2;
    /**
     * Backing list, non-null from construction onward. It holds the caller's bean objects
     * themselves, which setData and updateData change in place.
     */
    private List<SchedulePlanResponseBean> schedulePlans;
    private Context context;
    private OnRecyclerViewItemListener recyclerViewItemListener;
    private OnItemBtnClickListener itemBtnClickListener;
    /**
     * One station record applied to every row that passes the station-panel check in
     * onBindViewHolder, not one record per row. It stays null until setStationInfoList is called,
     * and while it is null the panel stays hidden.
     */
    private FlightStationInfoRespone.StationInfosBean stationInfo;
    private boolean isEndStation;
    private boolean isMultiStation;
    private int stationIndex;

    public SchedulingPlanAdapter(Context context) {
        this.context = context;
        schedulePlans = new ArrayList<>();
    }

    /**
     * Appends to the end and refreshes every row, not just the new range.
     */
    public void addData(List<SchedulePlanResponseBean> data) {
        schedulePlans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index and shifts the later rows down. index must lie between 0 and the current
     * size, or List.addAll throws IndexOutOfBoundsException.
     */
    public void addData(int index, List<SchedulePlanResponseBean> data) {
        schedulePlans.addAll(index, data);
        notifyDataSetChanged();
    }

    public SchedulePlanResponseBean getItem(int position) {
        return schedulePlans.get(position);
    }

    @Override
    public int getItemCount() {
        return schedulePlans.size();
    }

    /**
     * The id is just the position, so a row's id changes whenever rows are inserted above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A bean without a HomeScheduleBean gives 1 (ITEM_TYPE_FASTBUS). Any other bean gives 2.
        return schedulePlans.get(position).getHomeScheduleBean() == null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final SchedulePlanResponseBean obj = schedulePlans.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Both click listeners capture position as it was at this bind. They do nothing while
            // their listener field is null.
            viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (recyclerViewItemListener != null) {
                        recyclerViewItemListener.onRecyclerViewItemClick(viewHolder, position);
                    }
                }
            });

            viewHolder.tvStatusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemBtnClickListener != null) {
                        itemBtnClickListener.itemBtnClick(position);
                    }
                }
            });
            // This flag decides three things: the station panel, the icons chosen in
            // setPublicStyle, and whether a departed run shows the finish button.
            boolean isMaasFlight = OrderUtil.getIsMaasFlight(obj.getDispatched_id());

            // The panel needs a bean flagged by setData (which flags only index 0), a station
            // record, and any status but finished. Example: row 0 of a MaaS run with status 1 and
            // a station set shows the panel. The same run at status -1 does not.
            if (isMaasFlight && obj.isShowMaasDetail() && stationInfo != null && obj.getStatus() != -1) {
                viewHolder.rlScheduleInfo.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.llStationInfo.setVisibility(View.VISIBLE);
                viewHolder.llStationInfo.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_white_bg);
                viewHolder.ivEndStationFlag.setVisibility(isEndStation ? View.VISIBLE : View.GONE);
                // The multi-station row shows only for a departed run (status 1) that is not at
                // its end station.
                viewHolder.llMultiStation.setVisibility(isMultiStation && !isEndStation && obj.getStatus() == 1 ? View.VISIBLE : View.GONE);

                viewHolder.tvStationName.setText(stationInfo.getStation_name());
                viewHolder.tvOffcarCount.setText(stationInfo.getOff_car_count());
                viewHolder.tvOncarCount.setText(stationInfo.getOn_car_count());
            } else {
                // Both branches set the panel's visibility and the backgrounds, because holders
                // are recycled between rows of different states.
                viewHolder.llStationInfo.setVisibility(View.GONE);
                viewHolder.rlScheduleInfo.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_white_bg);
            }
            // The departure datetime is cut to HH:mm, e.g. a run at 08:30 shows 08:30. The voice
            // messages below read this text back.
            viewHolder.tvData.setText(TimeUtil.changeTimeFormat(obj.getFlights_dispatched_datetime(), "HH:mm"));
            viewHolder.tvStartAddress.setText(obj.getStart_station_name());
            viewHolder.tvEndAddress.setText(obj.getEnd_station_name());
            viewHolder.tvNumber.setText(obj.getFlights_no());

            // Reset on every bind so a recycled row starts visible and white. The finished case
            // then greys the text.
            viewHolder.tvSellCount.setVisibility(View.VISIBLE);
            viewHolder.tvSellCount.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_white_text_bg);
            viewHolder.tvSellCount.setText(obj.getD_user_count() + "人");
            viewHolder.tvSellCount.setTextColor(context.getResources().getColor(R.color.white));

            // Statuses other than -1, 0 and 1 match no case, so these views keep whatever a
            // recycled holder showed before.
            switch (obj.getStatus()) {
                case -1://已完成
                    viewHolder.tvStatus.setText(this.context.getString(com.dranevo.taxi.R.string.flight_status_finish));
                    viewHolder.layoutTop.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_light_gray_bg);
                    viewHolder.imgArrow.setVisibility(View.GONE);
                    viewHolder.tvStatusBtn.setVisibility(View.GONE);
                    viewHolder.tvSeeFlight.setVisibility(View.VISIBLE);
                    viewHolder.tvLookPassenger.setVisibility(View.GONE);
                    viewHolder.imgStartAddress.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_circle_r4);
                    viewHolder.imgEndAddress.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_circle_r4);
                    viewHolder.tvStatus.setTextColor(this.context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                    viewHolder.tvSellCount.setTextColor(this.context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                    viewHolder.tvNumber.setTextColor(this.context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                    viewHolder.tvNumber.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_text_bg);
                    viewHolder.tvData.setTextColor(this.context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                    viewHolder.imgData.setImageResource(com.dranevo.taxi.R.mipmap.home_icon_bus_gray);
                    viewHolder.tvStartAddress.setTextColor(this.context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                    viewHolder.tvEndAddress.setTextColor(this.context.getResources().getColor(com.lh.base.R.color.tv_grey_color));

                    break;
                case 0://待发车
                    viewHolder.tvStatus.setText(this.context.getString(com.dranevo.taxi.R.string.status_wait));
                    viewHolder.layoutTop.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_light_blue_bg);
                    setPublicStyle(viewHolder, isMaasFlight);
                    viewHolder.tvSeeFlight.setVisibility(View.GONE);
                    viewHolder.imgArrow.setVisibility(View.GONE);
                    viewHolder.tvData.setTextColor(Color.parseColor("#1853B8"));
                    viewHolder.imgData.setImageResource(com.dranevo.taxi.R.mipmap.home_icon_bus_wrok);
                    // A getTimeSpace result of 30 or more hides the start button and shows the
                    // passenger entry. Anything under 30 shows the start button instead.
                    if (TimeUtil.getTimeSpace(obj.getFlights_dispatched_datetime()) >= 30) {
                        viewHolder.tvStatusBtn.setVisibility(View.GONE);
                        viewHolder.tvLookPassenger.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvStatusBtn.setVisibility(View.VISIBLE);
                        viewHolder.tvLookPassenger.setVisibility(View.GONE);
                        viewHolder.tvStatusBtn.setText(this.context.getString(com.dranevo.taxi.R.string.start_car));
                        // The full-load announcement plays only for the top row, and only when the
                        // booked count equals capacity. The dispatched id is added to the
                        // application-wide set before playing, so the message is spoken at most
                        // once per run while the id stays there, however often the row is rebound.
                        if (obj.getMax_passenger() == obj.getD_user_count() && position == 0) {
                            if (!BaseApplication.getmInstance().mPassengerMaxPlay.contains(obj.getDispatched_id())) {
                                BaseApplication.getmInstance().mPassengerMaxPlay.add(obj.getDispatched_id());
                                // The spoken time is taken from tvData with the colon swapped for
                                // 点. For example, 08:30 becomes 08点30, followed by 分.
                                BaiduTTSUtil.play(context, context.getString(com.dranevo.taxi.R.string.app_sign) + context.getString(com.dranevo.taxi.R.string.mydailog_title) + StringUtils.jointStr("您", viewHolder.tvData.getText().toString().replace(":", "点"), "分班次已满员，请核实站点人数后，再发车"));

                            }
                        }
                        // The departure announcement plays when getTimeSpace2 returns 0. It is
                        // deduplicated the same way but through a separate set, so the two
                        // messages are tracked independently.
                        if (TimeUtil.getTimeSpace2(obj.getFlights_dispatched_datetime()) == 0) {
                            if (!BaseApplication.getmInstance().mTimeStartPlay.contains(obj.getDispatched_id())) {
                                BaseApplication.getmInstance().mTimeStartPlay.add(obj.getDispatched_id());
                                BaiduTTSUtil.play(context, context.getString(com.dranevo.taxi.R.string.app_sign) + context.getString(com.dranevo.taxi.R.string.mydailog_title) + StringUtils.jointStr("您", viewHolder.tvData.getText().toString().replace(":", "点"), "分班次可以发车了"));
                            }
                        }
                        // The top row is always enabled. Any other row is enabled only if setData
                        // or updateData flagged it. Example: if rows 0 and 1 are both waiting
                        // under 30 and only row 0 is flagged, row 1 is disabled and grey.
                        if (!obj.isStartBtnEnable() && position != 0) {
                            viewHolder.tvStatusBtn.setEnabled(false);
                            viewHolder.tvStatusBtn.setBackgroundResource(com.dranevo.taxi.R.drawable.shape_bg_solid_gray_r3);
                        } else {
                            viewHolder.tvStatusBtn.setBackgroundResource(com.dranevo.taxi.R.drawable.shape_bg_blue_solid);
                            viewHolder.tvStatusBtn.setEnabled(true);
                        }
                    }
                    break;
                case 1://已发车
                    viewHolder.tvStatus.setText(this.context.getString(com.dranevo.taxi.R.string.status_work));
                    viewHolder.layoutTop.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_blue_bg);
                    viewHolder.imgData.setImageResource(com.dranevo.taxi.R.mipmap.home_icon_bus);
                    viewHolder.imgArrow.setVisibility(View.VISIBLE);
                    // Once departed, only MaaS runs get an enabled finish button. Other runs hide
                    // the button.
                    if (isMaasFlight) {
                        viewHolder.tvStatusBtn.setBackgroundResource(com.dranevo.taxi.R.drawable.shape_bg_blue_solid);
                        viewHolder.tvStatusBtn.setEnabled(true);
                        viewHolder.tvStatusBtn.setVisibility(View.VISIBLE);
                        viewHolder.tvStatusBtn.setText(this.context.getString(com.dranevo.taxi.R.string.finish_way));
                    } else {
                        viewHolder.tvStatusBtn.setVisibility(View.GONE);
                    }
                    viewHolder.tvSeeFlight.setVisibility(View.GONE);
                    viewHolder.tvLookPassenger.setVisibility(View.GONE);

                    viewHolder.tvData.setTextColor(this.context.getResources().getColor(R.color.white));

                    // Restores the white and blue styling that a recycled finished row may have
                    // greyed. The waiting case relies on the same call.
                    setPublicStyle(viewHolder, isMaasFlight);
                    break;
            }
            // The new-order marker is looked up in the application's cached dispatched-id list on
            // each bind.
            viewHolder.ivNewOrder.setVisibility((BaseApplication.getmInstance().getDispatchedIdListCache().contains(obj.getDispatched_id()) ? View.VISIBLE : View.GONE));
        } else if (holder instanceof NetFreeViewHolder) {
            NetFreeViewHolder netFreeViewHolder = (NetFreeViewHolder) holder;
            // Rows of this kind always carry a HomeScheduleBean, because getItemViewType returned
            // 2 for them.
            HomeScheduleBean scheduleBean = obj.getHomeScheduleBean();
            if (scheduleBean.getPreview_order() != null) {
                netFreeViewHolder.binding.setOrder(scheduleBean.getPreview_order());
            }
            // Type 3 marks the row as a net car in the binding, and it also gates the on-car label
            // below.
            netFreeViewHolder.binding.setIsNetCar(scheduleBean.getType() == 3);
            // Prefers the estimated arrival time and falls back to the appointment time when the
            // estimate is null or empty.
            String time1 = TextUtils.isEmpty(scheduleBean.getPreview_order().getEstimated_arrival_time()) ? scheduleBean.getPreview_order().getAppoint_time() : scheduleBean.getPreview_order().getEstimated_arrival_time();
            String time = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(context, time1);
            // An action status of 4 or more on a type 3 order replaces the time with the on-car
            // label. For example, status 5 shows that label instead of a date.
            if (scheduleBean.getPreview_order() != null && scheduleBean.getPreview_order().getOrder_action_status() >= 4 && scheduleBean.getType() == 3) {
                time = context.getString(com.dranevo.taxi.R.string.order_status_oncar);
            }
            netFreeViewHolder.binding.setTime(time);
            netFreeViewHolder.binding.setStartAddress(OrderUtils.getOrderAddressStart(scheduleBean.getPreview_order()));
            netFreeViewHolder.binding.setEndAddress(OrderUtils.getOrderAddressEnd(scheduleBean.getPreview_order()));
            netFreeViewHolder.binding.btnSplicing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets driver option 1 on the server. On a code-0 reply, it stores the
                    // returned mode unless the mode is -1, then opens MainActivity. A null reply
                    // or any other code does nothing. observeForever registers the observer
                    // without a lifecycle owner.
                    CommonModel.getInstance().setDriverOptionSwitch(1)
                            .observeForever(new Observer<BaseResponse<DriverOptionBean>>() {
                                @Override
                                public void onChanged(BaseResponse<DriverOptionBean> baseResponse) {
                                    if (baseResponse != null && baseResponse.getCode() == 0) {

                                        if (baseResponse.getResult() != null && baseResponse.getResult().getMode() != -1) {
                                            OrderListManagerNew.getInstance(context).updateUserMode(baseResponse.getResult().getMode());
                                        }
                                        context.startActivity(new Intent(context, MainActivity.class));
                                    }
                                }
                            });
                }
            });
            // Applies the bound values immediately instead of on the next frame, so the row is
            // measured with its current content.
            netFreeViewHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is 1 or 2, as getItemViewType returns. Anything but ITEM_TYPE_FASTBUS gets the
        // data-binding layout.
        if (viewType == ITEM_TYPE_FASTBUS) {
            return new ViewHolder(LayoutInflater.from(context).inflate(com.dranevo.taxi.R.layout.layout_schedule_plan_item, null));
        } else {
            return new NetFreeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_bbx_net_free, null));
        }
    }

    /**
     * Replaces all rows, and null just clears the list. The loop flags each row's station-panel
     * flag, true only at index 0, until the first waiting run under 30 gets startBtnEnable; then
     * it stops, and later rows keep their old flags. Example: [finished, waiting at 10, waiting at
     * 20] gives row 0 panel true, row 1 panel false with start enabled, and row 2 untouched.
     */
    public void setData(List<SchedulePlanResponseBean> data) {
        schedulePlans.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setShowMaasDetail(i == 0);
                if (data.get(i).getStatus() == 0 && TimeUtil.getTimeSpace(data.get(i).getFlights_dispatched_datetime()) < 30) {
                    data.get(i).setStartBtnEnable(true);
                    break;
                }
            }
            schedulePlans.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener itemBtnClickListener) {
        this.itemBtnClickListener = itemBtnClickListener;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener recyclerViewItemListener) {
        this.recyclerViewItemListener = recyclerViewItemListener;
    }

    /**
     * Shared styling for waiting and departed runs. It picks icons by the MaaS flag, sets the
     * status and number text to white, and gives the addresses the schedule text colour.
     */
    public void setPublicStyle(ViewHolder viewHolder, boolean isMaasFlight) {
        if (isMaasFlight) {
            viewHolder.imgStartAddress.setBackgroundResource(com.dranevo.taxi.R.mipmap.icon_fastbus_start);
            viewHolder.imgEndAddress.setBackgroundResource(com.dranevo.taxi.R.mipmap.icon_fastbus_end);
        } else {
            viewHolder.imgStartAddress.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_blue_circle_r4);
            viewHolder.imgEndAddress.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_red_circle_r4);
        }
        viewHolder.tvStatus.setTextColor(this.context.getResources().getColor(R.color.white));
        viewHolder.tvNumber.setTextColor(this.context.getResources().getColor(R.color.white));
        viewHolder.tvNumber.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_white_text_bg);
        viewHolder.tvStartAddress.setTextColor(this.context.getResources().getColor(com.dranevo.taxi.R.color.schedule_text_color));
        viewHolder.tvEndAddress.setTextColor(this.context.getResources().getColor(com.dranevo.taxi.R.color.schedule_text_color));
    }

    /**
     * Replaces the station state shared by all qualifying rows, then rebinds every row so the
     * panel updates.
     */
    public void setStationInfoList(FlightStationInfoRespone.StationInfosBean stationInfo, boolean isEndStation, boolean isMultiStation, int stationIndex) {
        this.stationIndex = stationIndex;
        this.stationInfo = stationInfo;
        this.isEndStation = isEndStation;
        this.isMultiStation = isMultiStation;
        notifyDataSetChanged();
    }

    /**
     * First enables the start button on the first fast-bus row that is waiting and under 30, then
     * sets status type on the row whose dispatched id equals id. id must be non-null. Rows refresh
     * only when an id matches, so with no match the new flag appears at the next refresh. Flags
     * set earlier are never cleared here.
     */
    public void updateData(String id, int type) {
        for (int i = 0; schedulePlans != null && i < schedulePlans.size(); i++) {
            SchedulePlanResponseBean bean = schedulePlans.get(i);
            if (bean.getHomeScheduleBean() == null && bean.getStatus() == 0 && TimeUtil.getTimeSpace(bean.getFlights_dispatched_datetime()) < 30) {
                bean.setStartBtnEnable(true);
                break;
            }
        }
        for (int i = 0; schedulePlans != null && i < schedulePlans.size(); i++) {
            if (id.equals(schedulePlans.get(i).getDispatched_id())) {
                schedulePlans.get(i).setStatus(type);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnItemBtnClickListener {
        void itemBtnClick(int position);
    }

    /**
     * Row for a bean that has a HomeScheduleBean. Its binding object comes from the layout's
     * generated data-binding class.
     */
    static class NetFreeViewHolder extends RecyclerView.ViewHolder {
        ItemRvBbxNetFreeBinding binding;

        NetFreeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

    }

    /**
     * Fast-bus row. ButterKnife.bind in the constructor fills these fields through the generated
     * binding class, which requires every id below to exist in the inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.dranevo.taxi.R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(com.dranevo.taxi.R.id.tv_status)
        TextView tvStatus;
        @BindView(com.dranevo.taxi.R.id.tv_number)
        TextView tvNumber;
        @BindView(com.dranevo.taxi.R.id.tv_sell_count)
        TextView tvSellCount;
        @BindView(com.dranevo.taxi.R.id.tv_data)
        TextView tvData;
        @BindView(com.dranevo.taxi.R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(com.dranevo.taxi.R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(com.dranevo.taxi.R.id.img_arrow)
        ImageView imgArrow;
        @BindView(com.dranevo.taxi.R.id.img_data)
        ImageView imgData;
        @BindView(com.dranevo.taxi.R.id.tv_status_btn)
        TextView tvStatusBtn;
        @BindView(com.dranevo.taxi.R.id.tv_see_flight)
        TextView tvSeeFlight;
        @BindView(com.dranevo.taxi.R.id.tv_look_passenger)
        TextView tvLookPassenger;
        @BindView(com.dranevo.taxi.R.id.img_start_address)
        ImageView imgStartAddress;
        @BindView(com.dranevo.taxi.R.id.img_end_address)
        ImageView imgEndAddress;
        @BindView(com.dranevo.taxi.R.id.iv_new_order)
        ImageView ivNewOrder;
        @BindView(com.dranevo.taxi.R.id.layout_top)
        RelativeLayout layoutTop;
        @BindView(com.dranevo.taxi.R.id.rl_schedule_info)
        RelativeLayout rlScheduleInfo;
        @BindView(com.dranevo.taxi.R.id.ll_station_info)
        LinearLayout llStationInfo;
        @BindView(com.dranevo.taxi.R.id.iv_end_station_flag)
        ImageView ivEndStationFlag;
        @BindView(com.dranevo.taxi.R.id.tv_station_name)
        TextView tvStationName;
        @BindView(com.dranevo.taxi.R.id.ll_multi_station)
        LinearLayout llMultiStation;
        @BindView(com.dranevo.taxi.R.id.tv_offcar_count)
        TextView tvOffcarCount;
        @BindView(com.dranevo.taxi.R.id.tv_oncar_count)
        TextView tvOncarCount;
        @BindView(com.dranevo.taxi.R.id.tv_distance)
        TextView tvDistance;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

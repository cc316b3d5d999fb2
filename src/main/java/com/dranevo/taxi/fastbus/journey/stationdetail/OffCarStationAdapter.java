/*
 * Shows the stops where passengers get off as one list that mixes two kinds of rows: bus
 * passengers (PassengerBean) and online car orders (Order). getItemViewType picks the row kind
 * from the element's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sets texts, colours and visibility from the element. Each holder owns listener objects whose
 * position field is rewritten on every bind. On a tap or swipe they read datas at that position
 * and forward the action to one of the two listener interfaces or, after a finished swipe, open
 * the payment screen.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OffCarPayMoneyActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerOrderDetail;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class OffCarStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context                context;
    private LayoutInflater         inflater;
    /**
     * Elements are PassengerBean or Order; every listener reads this list by the position stored
     * at bind time, so it must match what the list shows.
     */
    private List<Object>           datas;
    /**
     * Receives bus row actions; it must be set for any tap to be handled, online car taps
     * included, because ItemClickListener returns early without it.
     */
    private OffCarStationListener  offCarListener;
    /**
     * Receives online car actions from the row, its per passenger detail rows and the swipe
     * control; each use checks it for null.
     */
    private OnLineCarStationListener onLineCarListener;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final static int TYPE_BUS      = 1000;
    private final static int TYPE_ONLINE_CAR = 1001;

    public OffCarStationAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    @Override
    public int getItemCount(){
        return datas.size();
    }

    @Override
    public int getItemViewType(int position){
        // The class of the element decides the layout, so a PassengerBean at position 0 gives
        // TYPE_BUS and an Order at position 1 gives TYPE_ONLINE_CAR.
        if (datas.get(position) instanceof PassengerBean) return TYPE_BUS;
        else if (datas.get(position) instanceof Order) return TYPE_ONLINE_CAR;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        if (holder != null && holder instanceof BusViewHolder){
            BusViewHolder realHolder = (BusViewHolder) holder;
            // Holders are recycled, so the shared click listener must learn the position of the
            // item now shown before any tap reads datas.
            realHolder.clickListener.position = position;
            PassengerBean bean = (PassengerBean) datas.get(position);
            // The seat count falls back to 1 when there is no order detail or its count is 0 or
            // less, so a count of 3 shows 3 and a count of 0 shows 1; the phone is cut to its last
            // four digits.
            realHolder.tvInfo.setText(context.getString(R.string.count_and_phone, bean.getOrder_detail() != null && bean.getOrder_detail().getCount() > 0 ? String.valueOf(bean.getOrder_detail().getCount()) : "1",
                    StringUtils.getPhoneLastFour(bean.getPhone())));
            // The bean decides whether its detailed drop off address or its station address is
            // shown, and the same choice is passed to getEndtAddr.
            if (bean.isEndDetalAddr())
                realHolder.tvStation.setText(context.getString(R.string.end_detail_addr, bean.getEndtAddr(true)));
            else realHolder.tvStation.setText(context.getString(R.string.end_station_addr, bean.getEndtAddr(false)));


            // Pay status "1" means paid: grey text, paid background and no pay off button. Any
            // other value, null included, shows the wait to pay style and the button. Both
            // branches set every property so a recycled row keeps nothing from its last item.
            if ("1".equals(bean.getPay_status())){
                realHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                realHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_pay_bg);
                realHolder.tvPayStatus.setText(context.getString(R.string.pay_status_complete, FormatUtil.onFormatDoublePriceRoundingCeil(bean.getPrice())));
                realHolder.tvPayoffPassenger.setVisibility(View.GONE);
            }
            else{
                realHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                realHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_wait_pay_bg);
                realHolder.tvPayStatus.setText(context.getString(R.string.pay_status_wait, FormatUtil.onFormatDoublePriceRoundingCeil(bean.getPrice())));
                realHolder.tvPayoffPassenger.setVisibility(View.VISIBLE);
            }
        }
        else if (holder != null && holder instanceof OnLineCarViewHolder){
            OnLineCarViewHolder realHolder = (OnLineCarViewHolder) holder;
            // The swipe control is reset before reuse, and both listeners get the new position,
            // since recycled holders keep old state.
            realHolder.leftSileRelativeLayout.reset();
            realHolder.clickListener.position = position;
            realHolder.slideListener.position = position;
            Order viewOrder = (Order) datas.get(position);
            boolean isHitch = false;
            // Only the channel value hitch changes anything here: it picks another done text for
            // the swipe control in the single location layout.
            if (!TextUtils.isEmpty(viewOrder.getApp_channel()) && "hitch".equals(viewOrder.getApp_channel())) isHitch = true;


            List<Location.Multiple> multiple = viewOrder.locations.getMultiple();
            // More than one entry in the multiple location list selects the multi passenger
            // layout; null, empty or a single entry falls back to the single order layout.
            if (multiple != null && viewOrder.locations.getMultiple().size() > 1){
                realHolder.rlOnlineCar.setVisibility(View.GONE);
                realHolder.rlOnlineCar1.setVisibility(View.VISIBLE);

                realHolder.tvTime1.setText(TimeUtil.changeTimeFormat(viewOrder.getAppointTime(), "HH:mm"));
                String order_typeStr = "";
                // Order type 0 shows a single label with the passenger count, 1 the whole car
                // label, 2 a piece count and 3 the city label; any other type leaves the text
                // empty.
                switch (viewOrder.order_type){
                    case 0:
                        order_typeStr = context.getString(R.string.offcar_spell_number2, ReplaceUtils.getReplaceName(context.getString(R.string.type_single)), viewOrder.locations.count);
                        break;
                    case 1:
                        order_typeStr = ReplaceUtils.getReplaceName(context.getString(R.string.type_all));
                        break;
                    case 2:
                        order_typeStr = context.getString(R.string.piece_number, viewOrder.locations.count);
                        break;
                    case 3:
                        order_typeStr = context.getString(R.string.pub_order_type_city_bg);
                        break;
                }
                realHolder.tvType1.setText(order_typeStr);

                // Old detail rows are removed first, otherwise a recycled holder would add new
                // rows under the ones from its previous item.
                realHolder.itemDetail.removeAllViews();
                for (int i = 0; i < viewOrder.getLocations().getMultiple().size(); i++){
                    // A fresh detail view is inflated for each location entry on every bind,
                    // carrying the row position and the entry index for its buttons.
                    View detailView = new OnLineCarDetailView().bindData(position, viewOrder, viewOrder.getLocations().getMultiple().get(i), i).getView();
                    realHolder.itemDetail.addView(detailView);
                }

                // When paid, the total from price_detail is shown, or 0.00 when price_detail is
                // null; when unpaid, the order price is shown instead.
                if ("1".equals(viewOrder.pay_status)){
                    realHolder.tvPayStatus1.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    realHolder.tvPayStatus1.setText(context.getString(R.string.pay_status_complete, viewOrder.price_detail != null ? FormatUtil.onFormatPriceRoundingCeil(viewOrder.price_detail.getTotal()) : "0.00"));
                }
                else{
                    realHolder.tvPayStatus1.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                    realHolder.tvPayStatus1.setText(context.getString(R.string.pay_status_wait, FormatUtil.onFormatPriceRoundingCeil(viewOrder.price)));
                }

                realHolder.tvStatus1.setVisibility(View.GONE);
                // Only an order with passengers on board gets the swipe control with the done
                // text; otherwise the control is hidden while the control row stays visible.
                if (viewOrder.order_status == Order.STATUS_ONCAR){
                    realHolder.rl_online_car_controll1.setVisibility(View.VISIBLE);
                    realHolder.tvNavi.setVisibility(View.VISIBLE);
                    realHolder.leftSileRelativeLayout.setVisibility(View.VISIBLE);
                    realHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.done_ck), "");
                }
                else{
                    realHolder.rl_online_car_controll1.setVisibility(View.VISIBLE);
                    realHolder.leftSileRelativeLayout.setVisibility(View.GONE);
                }
            }
            else{
                realHolder.rlOnlineCar.setVisibility(View.VISIBLE);
                realHolder.rlOnlineCar1.setVisibility(View.GONE);
                // Builds the time text as a range when the latest appointment time is set and
                // differs, so 08:30:00 and 09:00:00 give 08:30~09:00, while an empty or equal
                // latest time gives just 08:30.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(TimeUtil.changeTimeFormat(viewOrder.appoint_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                if (!TextUtils.isEmpty(viewOrder.getLocations().getAppointTimeLatest()) && !viewOrder.appoint_time.equals(viewOrder.getLocations().getAppointTimeLatest())){
                    stringBuffer.append("~");
                    stringBuffer.append(TimeUtil.changeTimeFormat(viewOrder.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                }
                realHolder.tvTime.setText(stringBuffer.toString());
                realHolder.tvAddress.setText(viewOrder.getEndAddress());
                String order_typeStr = "";
                // Same type mapping as the multi passenger layout except type 3, which here shows
                // an in city count.
                switch (viewOrder.order_type){
                    case 0:
                        order_typeStr = context.getString(R.string.offcar_spell_number2, ReplaceUtils.getReplaceName(context.getString(R.string.type_single)), viewOrder.locations.count);
                        break;
                    case 1:
                        order_typeStr = ReplaceUtils.getReplaceName(context.getString(R.string.type_all));
                        break;
                    case 2:
                        order_typeStr = context.getString(R.string.piece_number, viewOrder.locations.count);
                        break;
                    case 3:
                        order_typeStr = context.getString(R.string.offcar_incity_number, viewOrder.locations.count);
                        break;
                }
                realHolder.tvTypePhone.setText(context.getString(R.string.online_car_info, order_typeStr, viewOrder.getPhoneLastFour()));

                if ("1".equals(viewOrder.pay_status)){
                    realHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    realHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_pay_bg);
                    realHolder.tvPayStatus.setText(context.getString(R.string.pay_status_complete, viewOrder.price_detail != null ? FormatUtil.onFormatPriceRoundingCeil(viewOrder.price_detail.getTotal()) : "0.00"));
                }
                else{
                    realHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                    realHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_wait_pay_bg);
                    realHolder.tvPayStatus.setText(context.getString(R.string.pay_status_wait, FormatUtil.onFormatPriceRoundingCeil(viewOrder.price)));
                }


                //获取乘客通话次数
                int tellPhoneCount = UpdateCachaUtil.getTellPhoneNumber(viewOrder.order_id);
                // A stored call count of zero or less is shown as 0; the count is looked up by the
                // order id alone.
                if (tellPhoneCount <= 0)realHolder.tvTellphone.setText(context.getString(R.string.tell_phone_number, 0));
                else realHolder.tvTellphone.setText(context.getString(R.string.tell_phone_number, tellPhoneCount));

                // All controls are hidden first and then shown per status, so a recycled row keeps
                // no buttons from its previous order.
                realHolder.tvNavi.setVisibility(View.GONE);
                realHolder.tvStatus.setVisibility(View.GONE);
                realHolder.rl_online_car_controll.setVisibility(View.GONE);
                realHolder.tvStatus.setText(context.getString(R.string.payoff_passenger));

                // On board orders get navigation and the swipe control, with a different done text
                // for hitch orders; off car orders instead show the status button that carries the
                // pay off passenger text; any other status shows neither.
                if (viewOrder.order_status == Order.STATUS_ONCAR){
                    realHolder.rl_online_car_controll.setVisibility(View.VISIBLE);
                    realHolder.tvNavi.setVisibility(View.VISIBLE);
                    realHolder.leftSileRelativeLayout.setVisibility(View.VISIBLE);
                    if (isHitch) realHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.done_ck_sfc), "");
                    else realHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.done_ck), "");
                }
                else{
                    if (viewOrder.order_status == Order.STATUS_OFFCAR){
                        realHolder.rl_online_car_controll.setVisibility(View.VISIBLE);
                        realHolder.tvStatus.setVisibility(View.VISIBLE);
                    }
                    realHolder.leftSileRelativeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Each type gets its own layout, inflated without attaching so the RecyclerView can add
        // the row itself.
        if (viewType == TYPE_BUS){
            return new BusViewHolder(inflater.inflate(R.layout.item_offcar_station, parent, false));
        }
        else if (viewType == TYPE_ONLINE_CAR){
            return new OnLineCarViewHolder(inflater.inflate(R.layout.item_online_car, parent, false));
        }

        return super.createViewHolder(parent, viewType);
    }

    public void setDatas(List<Object> list){
        // The given list is kept by reference, not copied, and the whole list is redrawn; later
        // changes made by the caller show only after another notify.
        datas = list;
        notifyDataSetChanged();
    }

    public void setOffCarStationListener(OffCarStationListener offCarListener){
        this.offCarListener = offCarListener;
    }

    public void setOnLineCarStationListener(OnLineCarStationListener listener){
        onLineCarListener = listener;
    }

    /**
     * Builds one passenger row inside the multi passenger layout: the constructor inflates the
     * detail layout and finds its views, and bindData fills them for one location entry and
     * returns this, so getView can be chained on.
     */
    class OnLineCarDetailView{
        private View rootView;
        private TextView tvAddress;
        private TextView tvPeoplePhone;
        private TextView tvTellphone;
        private TextView tvNavi;
        private ImageView ivArrow;

        public OnLineCarDetailView(){
            // Inflated without a parent; the holder's itemDetail container adds it afterwards.
            rootView = LayoutInflater.from(context).inflate(R.layout.item_online_car_detail, null);
            tvAddress = rootView.findViewById(R.id.tv_address1);
            ivArrow = rootView.findViewById(R.id.iv_arrow1);
            tvPeoplePhone = rootView.findViewById(R.id.tv_people_phone1);
            tvTellphone = rootView.findViewById(R.id.tv_tellphone_online1);
            tvNavi = rootView.findViewById(R.id.tv_navi_online1);
        }

        public View getView(){
            return this.rootView;
        }

        public OnLineCarDetailView bindData(final int position, Order order, Location.Multiple multiple, final int multiplePosition){
            tvAddress.setText(multiple.getEnd().getAddress());
            tvPeoplePhone.setText(context.getString(R.string.order_list_people_number_and_phone_number, multiple.getCount(), multiple.getPhoneLastFour()));
            // The click handlers capture the row position and the entry index, so the listener can
            // find both the order and the passenger inside it.
            tvNavi.setOnClickListener(view -> {
                if (onLineCarListener != null)
                    onLineCarListener.startNavi(position, multiplePosition);
            });
            tvTellphone.setOnClickListener(view -> {
                if (onLineCarListener != null){
                    onLineCarListener.onTellPhone(position, multiplePosition);
                }
            });

            if (order.order_status == Order.STATUS_ONCAR){
                ivArrow.setVisibility(View.GONE);
                tvAddress.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                tvPeoplePhone.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                // A single passenger's call count is stored under the order id with the entry
                // index appended, so order id A12 and index 1 give the key A121, apart from the
                // whole order count kept under the order id alone.
                int tellPhoneCount = UpdateCachaUtil.getTellPhoneNumber(order.order_id + multiplePosition);
                if (tellPhoneCount <= 0)tvTellphone.setText(context.getString(R.string.tell_phone_number, 0));
                else tvTellphone.setText(context.getString(R.string.tell_phone_number, tellPhoneCount));
            }
            else{
                // Before passengers are on board the arrow shows and the call and navigation
                // buttons are hidden; the other branch leaves them at their layout state, which
                // holds because every bind inflates a new view.
                ivArrow.setVisibility(View.VISIBLE);
                tvTellphone.setVisibility(View.GONE);
                tvNavi.setVisibility(View.GONE);
                tvAddress.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                tvPeoplePhone.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
            }
            return this;
        }
    }

    /**
     * Holder for a bus passenger row; one ItemClickListener handles the pay off button, the
     * navigation button and the row itself, telling them apart by view id.
     */
    class BusViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_info)
        TextView         tvInfo;
        @BindView(R.id.tv_pay_status)
        TextView         tvPayStatus;
        @BindView(R.id.tv_station)
        TextView         tvStation;
        @BindView(R.id.tv_navi)
        TextView         tvNavi;
        @BindView(R.id.tv_payoff_passenger)
        TextView         tvPayoffPassenger;
        @BindView(R.id.rl_item_offcar)
        RelativeLayout   rlItemOffcar;
        ItemClickListener clickListener;

        BusViewHolder(View itemView){
            super(itemView);
            // Views must be bound before listeners are attached, because the listener lines read
            // the bound fields.
            ButterKnife.bind(this, itemView);
            clickListener = new ItemClickListener();
            tvPayoffPassenger.setOnClickListener(clickListener);
            tvNavi.setOnClickListener(clickListener);
            rlItemOffcar.setOnClickListener(clickListener);
        }
    }

    /**
     * Handles a completed swipe on an online car row, using the position set at bind time.
     */
    class OrderSlideListener implements OrderListLeftSileRelativeLayout.OnSlideListener{
        public int position;

        @Override
        public void onSile(){
            // Acts only on an Order whose passengers are on board; other rows just redraw.
            if (datas.get(position) instanceof Order){
                Order order = (Order) datas.get(position);
                if (order.order_status == Order.STATUS_ONCAR){
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", order.order_id);
                    bundle.putBoolean("isFromHavedGot", true);

                    // Since && binds tighter than ||, this reads as type 3 or 8 with calc_type 1
                    // and calc_typeFlag 1, or type 1 with business type 1 or 2; type 1 with
                    // business type 2 enters, while type 3 with calc_type 2 does not.
                    if ((order.order_type == 3 || order.getOrder_type() == 8) && order.calc_type == 1 && order.calc_typeFlag == 1
                            || order.order_type == 1 && (order.business_type == 1 || order.business_type == 2)){
                        // These orders open the payment screen only once a metered record exists
                        // for the order; without it the list is redrawn and the wait message is
                        // both spoken and shown.
                        if (OrderListManager.getInstance(context).getGetMetered(order.order_id) != null){
                            startActivity(OffCarPayMoneyActivity.class, bundle);
                        }
                        else{
                            notifyDataSetChanged();
                            BaiduTTSUtil.play(context, context.getString(R.string.sync_price_please_wait));
                            ToastUtil.showToast(context, context.getString(R.string.sync_price_please_wait));
                        }
                    }
                    else if (order.order_type == 3 && order.calc_type == 2){
                        // Type 3 priced with calc_type 2 hands off to OrderOperateUtil and returns
                        // after its own redraw, skipping the one at the end.
                        OrderOperateUtil.getStartPriceToOffCar(context, order, "isFromHavedGot");
                        notifyDataSetChanged();
                        return;
                    }
                    else startActivity(OffCarPayMoneyActivity.class, bundle);
                }
            }
            // Redraws the whole list after a swipe, which rebinds the row and so resets its swipe
            // control.
            notifyDataSetChanged();
        }

        @Override
        public void onTouchView(OrderListLeftSileRelativeLayout view){
            if (onLineCarListener != null)
                onLineCarListener.onTouchView(view);
        }
    }

    /**
     * Holder for an online car row with both the single and multi passenger layouts; taps on
     * either row body and on the call, navigation and status buttons share one ItemClickListener,
     * while the swipe control has its own OrderSlideListener.
     */
    class OnLineCarViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_type_phone)
        TextView tvTypePhone;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.tv_pay_status1)
        TextView tvPayStatus1;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_payoff)
        TextView tvPayoff;
        @BindView(R.id.rl_status)
        RelativeLayout rlStatus;
        @BindView(R.id.rl_online_car)
        RelativeLayout rlOnlineCar;
        @BindView(R.id.rl_online_car1)
        RelativeLayout rlOnlineCar1;
        @BindView(R.id.rl_online_car_controll)
        RelativeLayout rl_online_car_controll;
        @BindView(R.id.rl_online_car_controll1)
        RelativeLayout rl_online_car_controll1;
        @BindView(R.id.tv_tellphone_online)
        TextView tvTellphone;
        @BindView(R.id.tv_navi_online)
        TextView tvNavi;
        @BindView(R.id.tv_status_online)
        TextView tvStatus;
        @BindView(R.id.tv_status_online1)
        TextView tvStatus1;
        @BindView(R.id.tv_type1)
        TextView tvType1;
        @BindView(R.id.orderListLeftSileRelativeLayout)
        OrderListLeftSileRelativeLayout leftSileRelativeLayout;
        @BindView(R.id.item_detail)
        LinearLayout itemDetail;

        ItemClickListener clickListener;
        OrderSlideListener slideListener;

        OnLineCarViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            clickListener = new ItemClickListener();
            rlOnlineCar.setOnClickListener(clickListener);
            rlOnlineCar1.setOnClickListener(clickListener);
            tvTellphone.setOnClickListener(clickListener);
            tvNavi.setOnClickListener(clickListener);
            tvStatus.setOnClickListener(clickListener);
            slideListener = new OrderSlideListener();
            leftSileRelativeLayout.setOnSlideListener(slideListener);
        }
    }

    /**
     * Shared by all buttons of a holder: the view id picks the action and position picks the
     * element in datas.
     */
    private class ItemClickListener implements View.OnClickListener{
        int position;

        @Override
        public void onClick(View v){
            // Without the bus listener nothing is handled, the online car cases included.
            if (offCarListener == null) return;
            switch (v.getId()){
                case R.id.tv_navi:
                    if (datas.get(position) instanceof PassengerBean){
                        PassengerBean bean = (PassengerBean) datas.get(position);
                        boolean isDetailAddr = bean.isEndDetalAddr();
                        // The navigation target uses the same detailed or station choice as the
                        // row text, so the driver is sent to the address shown.
                        PassengerOrderDetail.StationBean.LocationBean location = bean.getEndLocation(isDetailAddr);
                        offCarListener.startNavi(location.getLat(), location.getLng(), bean.getEndtAddr(isDetailAddr));
                    }
                    break;
                // An entry index of -1 marks the whole order rather than one passenger in it.
                case R.id.tv_navi_online:
                    if (onLineCarListener != null)
                        onLineCarListener.startNavi(position, -1);
                    break;
                case R.id.tv_payoff_passenger:
                    if (datas.get(position) instanceof PassengerBean)
                        offCarListener.payoffPassenger((PassengerBean) datas.get(position));
                    break;
                // A tap on any row body, bus or online car, goes to onItemClick of the bus
                // listener.
                case R.id.rl_item_offcar:
                case R.id.rl_online_car:
                case R.id.rl_online_car1:
                    offCarListener.onItemClick(position);
                    break;
                case R.id.tv_status_online:
                    if (onLineCarListener != null)
                        onLineCarListener.payPassenger(position);
                    break;
                case R.id.tv_tellphone_online:
                    if (onLineCarListener != null){
                        onLineCarListener.onTellPhone(position, -1);
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks for online car rows; multiplePosition is the index in the order's multiple
     * location list, or -1 for the whole order.
     */
    public interface OnLineCarStationListener{
        void onTellPhone(int position, int multiplePosition);

        void payPassenger(int position);

        void startNavi(int position, int multiplePosition);

        void onTouchView(OrderListLeftSileRelativeLayout view);
    }

    /**
     * Callbacks for bus passenger rows and for row body taps of either kind.
     */
    public interface OffCarStationListener{
        void payoffPassenger(PassengerBean bean);

        void startNavi(double lat, double lng, String address);

        void onItemClick(int position);
    }

    /**
     * Opens the given activity with the bundle as extras, using the adapter's context.
     */
    public void startActivity(Class<?> cls, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }
}

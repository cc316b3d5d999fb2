/*
 * Renders a RecyclerView of mixed entries: PassengerBean items become bus rows and Order items
 * become online-car rows, each with its own layout and holder. onBindViewHolder fills a row's
 * views from its item and copies the ids, phone and coordinates it needs into a click listener
 * owned by that holder. A later tap therefore reports the data of the item currently bound. Taps
 * go to one OnContractPassengerListener set on the adapter, and are dropped if none is set. A
 * per-phone number, read lazily from a cache under cacheKey, chooses between two text formats for
 * the passenger line.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerOrderDetail;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.example.Util.ClickFilter;

import java.util.List;
import java.util.Map;

public class ContractPassengerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the adapter reads the caller's list directly. Changes to that list
     * need the usual notify calls before they show up.
     */
    private List<Object> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Key passed to UpdateCachaUtil when the phone map is first loaded.
     */
    private String cacheKey;
    /**
     * Loaded on first use by getTellMap and then kept for the adapter's life.
     */
    private Map tellPhoneMap;

    /**
     * getItemViewType picks the view type from the item's class, and onCreateViewHolder matches
     * the same value. The two constants only need to differ from each other.
     */
    private static final int BUS_VIEW_TYPE = 1000;
    private static final int ONLINE_CAR_VIEW_TYPE = 1001;

    public ContractPassengerListAdapter(Context context,List<Object> items,String cacheKey) {
        this.items = items;
        this.cacheKey = cacheKey;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item that is neither class falls back to the base view type.
        if (items.get(position) instanceof PassengerBean) {
            return BUS_VIEW_TYPE;
        } else if (items.get(position) instanceof Order) {
            return ONLINE_CAR_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    public Map getTellMap() {
        // The map is read only while the field is null. A null result is fetched again on the next
        // call, but a loaded map is never refreshed.
        if (tellPhoneMap == null) {
            tellPhoneMap = UpdateCachaUtil.getTellPhoneMap(cacheKey);
        }
        return tellPhoneMap;
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusViewHolder) {
            BusViewHolder busViewHolder = (BusViewHolder) holder;
            PassengerBean passengerBean = (PassengerBean) items.get(position);

            busViewHolder.clickListener.orderId = passengerBean.getOrder_id();
            busViewHolder.clickListener.phone = passengerBean.getPhone();
            // A value above zero selects the format that takes it as an extra argument. Zero or
            // less uses the shorter format without it.
            int tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(getTellMap(), passengerBean.getPhone());
            if (tellPhoneNumber > 0) {
                // For an order origin of "400" or "401", the name slot shows the
                // tv_sweep_code_order string instead of the masked passenger name. The phone is
                // formatted by StringUtils in both cases.
                String info = context.getString(R.string.contract_passenger_info_number,
                        ("400".equals(passengerBean.getOrder_origin()) || "401".equals(passengerBean.getOrder_origin())) ? context.getResources().getString(com.pelrovik.taxi.R.string.tv_sweep_code_order) : StringUtils.formatHideName(passengerBean.getName()),
                        StringUtils.formatPhone(passengerBean.getPhone()), tellPhoneNumber);
                busViewHolder.tvInfo.setText(info);
            } else {
                String info = context.getString(R.string.contract_passenger_info,
                        ("400".equals(passengerBean.getOrder_origin()) || "401".equals(passengerBean.getOrder_origin())) ? context.getResources().getString(com.pelrovik.taxi.R.string.tv_sweep_code_order) : StringUtils.formatHideName(passengerBean.getName()),
                        StringUtils.formatPhone(passengerBean.getPhone()));
                busViewHolder.tvInfo.setText(info);
            }
            // The color, and the visibility calls below, are set on every bind because holders are
            // recycled and would otherwise keep the previous item's state.
            busViewHolder.tvInfo.setTextColor(context.getResources().getColor(R.color.contract_passenger_black));

            // A missing travel code goes through StringUtils.parseEmpty before formatting.
            String ticketCode = context.getString(R.string.check_code2, StringUtils.parseEmpty(passengerBean.getTravel_code()));
            busViewHolder.tvTicketCode.setText(ticketCode);

            // The same flag decides both the label resource and which start address the bean
            // returns.
            boolean isStartDetalAddr = passengerBean.isStartDetalAddr();
            if (isStartDetalAddr) {
                busViewHolder.tvStation.setText(context.getString(R.string.come_detail_addr,
                        passengerBean.getStartAddr(true)));
            } else {
                busViewHolder.tvStation.setText(context.getString(R.string.come_station_addr,
                        passengerBean.getStartAddr(false)));
            }

            boolean isEndDetalAddr = passengerBean.isEndDetalAddr();
            busViewHolder.tvEndAddr.setText(context.getString(R.string.end_detail_addr, passengerBean.getEndtAddr(isEndDetalAddr)));
            // The end location, address and label all use one flag, so the navigation target
            // matches the text shown.
            PassengerOrderDetail.StationBean.LocationBean endLocation = passengerBean.getEndLocation(isEndDetalAddr);
            busViewHolder.clickListener.endLat = endLocation.getLat();
            busViewHolder.clickListener.endLng = endLocation.getLng();
            busViewHolder.clickListener.endAddress = passengerBean.getEndtAddr(isEndDetalAddr);
            busViewHolder.llEndAddr.setVisibility(View.VISIBLE);
            busViewHolder.rlBusBottom.setVisibility(View.VISIBLE);
            busViewHolder.tvTellphone.setVisibility(View.GONE);
            busViewHolder.tvNavi.setVisibility(View.VISIBLE);
            boolean isStartDetal = passengerBean.isStartDetalAddr();
            PassengerOrderDetail.StationBean.LocationBean start_location = passengerBean.getStartLocation(isStartDetal);
            // Start coordinates are copied into the listener so a tap on tv_navi navigates to the
            // bound item's pickup.
            busViewHolder.clickListener.startLat = start_location.getLat();
            busViewHolder.clickListener.startLng = start_location.getLng();
            busViewHolder.clickListener.startAddress = passengerBean.getStartAddr(isStartDetal);
            // Only a pay status of exactly "1" uses the completed style. Any other value,
            // including null, shows the waiting style with the same formatted price.
            if ("1".equals(passengerBean.getPay_status())) {
                busViewHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                busViewHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_pay_bg_contract);
                String priceStr = context.getString(R.string.pay_status_complete, FormatUtil.onFormatDoublePriceRoundingCeil(passengerBean.getPrice()));
                busViewHolder.tvPayStatus.setText(priceStr);
            } else {
                busViewHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                busViewHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_wait_pay_bg_contract);
                String priceStr = context.getString(R.string.pay_status_wait, FormatUtil.onFormatDoublePriceRoundingCeil(passengerBean.getPrice()));
                busViewHolder.tvPayStatus.setText(priceStr);
            }
            busViewHolder.tvStatus.setVisibility(View.GONE);
            busViewHolder.tvChangeOrder.setVisibility(View.GONE);
            busViewHolder.tvPassengerState.setVisibility(View.GONE);
        } else if (holder instanceof OnLineCarViewHolder) {
            OnLineCarViewHolder onLineCarViewHolder = (OnLineCarViewHolder) holder;
            Order order = (Order) items.get(position);
            // Only the id and phone matter here, since this holder's listener is attached to the
            // phone icon alone.
            onLineCarViewHolder.clickListener.orderId = order.order_id;
            onLineCarViewHolder.clickListener.phone = order.getStartPhone();
            // The background is reset on every bind, and only the case 2 branch replaces it. A
            // recycled row therefore never carries that background over to another type.
            onLineCarViewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
            switch (order.order_type) {
                case 0:
                    // passenger count, at least one
                    Location locations = order.locations;
                    int count;
                    // Short-circuiting keeps count from being read when locations is null. For
                    // example, null or a count of 0 shows 1, and a count of 3 shows 3.
                    if (locations == null || (count = locations.count) < 1) {
                        count = 1;
                    }
                    String peopleStr = context.getString(R.string.people_number, count);
                    onLineCarViewHolder.tvOrderType.setText(peopleStr);
                    break;
                case 1:
                    // Cases 1 and 5 show the same text after ReplaceUtils rewrites it.
                    onLineCarViewHolder.tvOrderType.setText(ReplaceUtils.getReplaceName(context.getString(R.string.type_all)));
                    break;
                case 2: // 货运
                    onLineCarViewHolder.tvOrderType.setBackgroundResource(R.drawable.bg_order_type_deep_blue);
                    onLineCarViewHolder.tvOrderType.setText(context.getString(R.string.order_list_goods));
                    break;
                case 3:
                    onLineCarViewHolder.tvOrderType.setText(context.getString(R.string.type_taxi));
                    break;
                case 5:
                    onLineCarViewHolder.tvOrderType.setText(ReplaceUtils.getReplaceName(context.getString(R.string.type_all)));
                    break;
                case 8:
                    onLineCarViewHolder.tvOrderType.setText(context.getString(R.string.order_type_designated_driver));
                    break;
                // Any other type code shows the unknown label.
                default:
                    onLineCarViewHolder.tvOrderType.setText(context.getString(R.string.unknown));
            }
            // Same choice as the bus row: a value above zero adds the number as the last format
            // argument.
            int tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(getTellMap(), order.getStartPhone());
            String timeStr = null;
            if (tellPhoneNumber > 0) {
                timeStr = context.getString(R.string.station_passenger_info_number,
                        TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time),
                        TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"),
                        context.getString(R.string.order_list_phone_number, order.getPhoneLastFour()),
                        tellPhoneNumber);
            } else {
                timeStr = context.getString(R.string.station_passenger_info,
                        TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time),
                        TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"),
                        context.getString(R.string.order_list_phone_number, order.getPhoneLastFour()));
            }
            onLineCarViewHolder.tvTimePhone.setText(timeStr);
            // Both remark views are hidden first, so a recycled row shows none unless this order
            // supplies them.
            onLineCarViewHolder.tvRemarkFirst.setVisibility(View.GONE);
            onLineCarViewHolder.tvRemarkSecond.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_message)) {
                // Drops one leading comma and writes the result back into the order. For example,
                // ",A,B" becomes "A,B" and splits into two remarks. A lone "," is left as is,
                // splits into an empty array and shows nothing.
                if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                    order.order_message = order.order_message.substring(1);
                }
                String[] remarks = order.order_message.split(",");
                // Empty parts stay hidden, and parts after the second are ignored. For example,
                // ",,B" becomes ",B", which gives an empty first part, so only the second remark
                // is shown.
                if (remarks.length > 0 && !TextUtils.isEmpty(remarks[0])) {
                    onLineCarViewHolder.tvRemarkFirst.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.tvRemarkFirst.setText(remarks[0]);
                }
                if (remarks.length > 1 && !TextUtils.isEmpty(remarks[1])) {
                    onLineCarViewHolder.tvRemarkSecond.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.tvRemarkSecond.setText(remarks[1]);
                }
            }
            onLineCarViewHolder.tvStartAddress.setText(order.getStartAddress());
            onLineCarViewHolder.tvEndAddress.setText(order.getEndAddress());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that layout params are resolved.
        if (viewType == BUS_VIEW_TYPE) {
            viewHolder = new BusViewHolder(inflater.inflate(R.layout.item_oncar_station, parent, false));
        } else if (viewType == ONLINE_CAR_VIEW_TYPE) {
            viewHolder = new OnLineCarViewHolder(inflater.inflate(R.layout.item_online_car_contract_passenger, parent, false));
        } else {
            viewHolder = super.createViewHolder(parent, viewType);
        }
        return viewHolder;
    }


    /**
     * Row for a PassengerBean. Its fields are filled by the matching ViewBinding class during
     * ButterKnife.bind.
     */
    class BusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        public TextView tvInfo;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.iv_tell_phone)
        ImageView ivTellPhone;
        @BindView(R.id.ll_item_oncar)
        LinearLayout llItemOncar;
        @BindView(R.id.ll_end_addr)
        LinearLayout llEndAddr;
        @BindView(R.id.tv_end_addr)
        public TextView tvEndAddr;
        @BindView(R.id.tv_pay_status)
        public TextView tvPayStatus;
        @BindView(R.id.tv_station)
        public TextView tvStation;
        @BindView(R.id.tv_ticket_code)
        public TextView tvTicketCode;
        @BindView(R.id.tv_tellphone)
        public TextView tvTellphone;
        @BindView(R.id.tv_navi)
        public TextView tvNavi;
        @BindView(R.id.tv_change_order)
        public TextView tvChangeOrder;
        @BindView(R.id.tv_passenger_state)
        public TextView tvPassengerState;
        @BindView(R.id.rl_bus_bottom)
        LinearLayout rlBusBottom;
        @BindView(R.id.tv_navi_end)
        public TextView tvNaviEnd;
        /**
         * Created once per holder and overwritten with new values on each bind.
         */
        private PassengerClickListener clickListener;

        /**
         * Binding must come first, because the listener is attached to views that binding fills.
         * Three views share one listener, which onClick tells apart by view id.
         */
        BusViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
            clickListener = new PassengerClickListener();
            ivTellPhone.setOnClickListener(clickListener);
            tvNavi.setOnClickListener(clickListener);
            tvNaviEnd.setOnClickListener(clickListener);
        }
    }

    /**
     * Row for an Order, in which only the phone icon is clickable.
     */
    class OnLineCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_type)
        public TextView tvOrderType;
        @BindView(R.id.tv_time_phone)
        public TextView tvTimePhone;
        @BindView(R.id.tv_remark_first)
        public TextView tvRemarkFirst;
        @BindView(R.id.tv_remark_second)
        public TextView tvRemarkSecond;
        @BindView(R.id.iv_tell_phone)
        ImageView ivTellPhone;
        @BindView(R.id.tv_start_address)
        public TextView tvStartAddress;
        @BindView(R.id.tv_end_address)
        public TextView tvEndAddress;
        private PassengerClickListener clickListener;

        OnLineCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            clickListener = new PassengerClickListener();
            ivTellPhone.setOnClickListener(clickListener);
        }
    }

    /**
     * Holds copies of the last bound item's values rather than a reference to the item, so a tap
     * uses whatever onBindViewHolder last copied in.
     */
    private class PassengerClickListener implements View.OnClickListener {
        String orderId;
        String phone;
        double startLat;
        double startLng;
        String startAddress;
        double endLat;
        double endLng;
        String endAddress;

        @Override
        public void onClick(View v) {
            // A false result from ClickFilter drops the tap before anything else is checked.
            if (!ClickFilter.filter()) {
                return;
            }
            // The adapter's listener is read at tap time, so setting it after rows exist still
            // takes effect.
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.tv_navi) {
                listener.onStartNavi(startLat, startLng, startAddress);
            } else if (v.getId() == R.id.tv_navi_end) {
                listener.onStartNavi(endLat, endLng, endAddress);
            } else {
                listener.onTellPhone(orderId, phone);
            }
        }
    }

    private OnContractPassengerListener listener;

    public void setOnContractPassengerListener(OnContractPassengerListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row taps: a call request with the order id and phone, or a navigation request
     * with a coordinate pair and an address.
     */
    public interface OnContractPassengerListener {
        void onTellPhone(String orderId, String phone);

        void onStartNavi(double lat, double lng, String address);
    }
}

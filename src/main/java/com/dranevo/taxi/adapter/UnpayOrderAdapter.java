/*
 * Supplies list rows for orders awaiting payment. setData sorts the incoming orders with
 * orderComparator and copies them into mDatas, which getCount, getView and the row listeners all
 * read. getView reuses a row's ViewHolder through the view tag, then fills in the type label,
 * time, masked phone, addresses, remark, red unpaid price and stored call number. Each ViewHolder
 * wires a click listener on the call view and a slide listener on the slide layout; both look up
 * the order by the holder's current position. They forward to the adapter-level OnSlideListener
 * when one is set, and dialOrderPhone chooses which number to dial.
 */
package com.dranevo.taxi.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.model.response.OrderResponse;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.SpannableTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * Description: 未支付
 *
 */


public class UnpayOrderAdapter extends BaseAdapter implements CommValues {

    protected LayoutInflater mInflater;

    /**
     * Backing list shared by all readers. The constructor may replace it with the caller's list
     * object, and from then on setData clears and refills that same object.
     */
    protected List<OrderResponse> mDatas = new ArrayList<OrderResponse>();

    /**
     * Kept as an Activity because it is used for resources and inflating, and as the owner of the
     * dialog shown by dialOrderPhone.
     */
    protected Activity mContext;

    private String driverCarClassId;

    private int hideChangeButtonStatus;

    /**
     * Set by setData just before sorting; when it is empty, the comparator skips grouping by
     * dispatched id.
     */
    private String dispatchId;

    private int driverType;

    public UnpayOrderAdapter(Activity context,
                             List<OrderResponse> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list keeps the empty ArrayList created at the field, so getCount and getView
        // never see a null list.
        if (list != null) {
            mDatas = list;
        }
    }

    public List<OrderResponse> getmDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so ids change whenever setData re-sorts the list.
        return i;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View getView(final int position, View conView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = null;
        // A null convertView means a new row: inflate it and keep its holder in the tag. Otherwise
        // the holder stored by an earlier call is reused.
        if (null == conView) {
            view = mInflater.inflate(R.layout.item_haved_got_order, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = conView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Refreshed on every bind because a recycled row still carries its old index, and the
        // listeners read this field at event time.
        viewHolder.position = position;
        OrderResponse orderResponse = mDatas.get(position);


        viewHolder.tvNavi.setVisibility(View.GONE);//hide
        viewHolder.tvReassignment.setVisibility(View.GONE);//hide
        viewHolder.tvOrderCompany.setVisibility(View.GONE);//hide

        // Made visible again on each bind because the instant branch of type 3 hides the time, and
        // a reused row would otherwise keep it hidden.
        viewHolder.tvTime.setVisibility(View.VISIBLE);
        viewHolder.tvTime.setText(String.format("%s %s", TimeUtil.getToDayOrTomorrowOrOtherData(orderResponse.getAppoint_time()), TimeUtil.changeTimeFormat(orderResponse.getAppoint_time(), "HH:mm")));
        // Default badge. Type 0 without a travel type, instant type 3 and unknown types keep it;
        // every other branch replaces it.
        viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
        int type = StringUtils.strToInt(orderResponse.getOrder_type());
        switch (type) {
            case 0:
                // A non-zero travel type gives the travel label followed by the people count. For
                // example, travel type 2 with a count of 3 shows the airport drop-off text
                // followed by people_number formatted with 3.
                if (StringUtils.strToInt(orderResponse.getTravel_type()) != 0) {
                    viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                    int travelType = StringUtils.strToInt(orderResponse.getTravel_type());
                    switch (travelType) {
                        case 1:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_airport_pick_up));
                            break;
                        case 2:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_airport_drop_off));
                            break;
                        case 4:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                            break;
                        case 5:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                            break;
                        default:
                            viewHolder.tvOrderType.setText("");
                            break;
                    }
                    // The count falls back to 1 when the detail is missing or its count is below
                    // 1, so a count of 0 shows as 1.
                    viewHolder.tvOrderType.setText(viewHolder.tvOrderType.getText() + mContext.getString(R.string.people_number,
                            orderResponse.getOrder_detail() == null ? 1 : (orderResponse.getOrder_detail().getCount() < 1 ? 1 : orderResponse.getOrder_detail().getCount())));
                } else {
                    viewHolder.tvOrderType.setText(mContext.getString(R.string.people_number,
                            orderResponse.getOrder_detail() == null ? 1 : (orderResponse.getOrder_detail().getCount() < 1 ? 1 : orderResponse.getOrder_detail().getCount())));
                }
                break;
            case 1:
                // With travel type 0 the label comes from the business type. Business type 0 and
                // any unlisted value both show the type_all label; 1 and 2 fill the half-day and
                // day formats with a fixed label.
                if (StringUtils.strToInt(orderResponse.getTravel_type()) == 0) {
                    viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                    int businessType = StringUtils.strToInt(orderResponse.getBusiness_type());
                    switch (businessType) {
                        case 0:
                            viewHolder.tvOrderType.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                            break;
                        case 1:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                            break;
                        case 2:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                            break;
                        default:
                            viewHolder.tvOrderType.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                            break;
                    }
                } else {
                    //机场接送
                    viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                    int travelType = StringUtils.strToInt(orderResponse.getTravel_type());
                    switch (travelType) {
                        case 1:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_airport_pick_up));
                            break;
                        case 2:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_airport_drop_off));
                            break;
                        case 4:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                            break;
                        case 5:
                            viewHolder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                            break;
                        default:
                            viewHolder.tvOrderType.setText("");
                            break;
                    }
                    // The type_all label is appended after the travel label; an unlisted travel
                    // type leaves the prefix empty, so only the type_all label shows.
                    viewHolder.tvOrderType.setText(viewHolder.tvOrderType.getText() + ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                }
                break;
            case 3:
                // Appoint type 1 shows a scheduled label with its time. Any other value shows the
                // instant label and hides the time row.
                if (StringUtils.strToInt(orderResponse.getAppoint_type()) == 1) {
                    viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                    viewHolder.tvOrderType.setText(R.string.pub_order_type_sn);
                } else {
                    viewHolder.tvOrderType.setText(R.string.pub_order_type_sn_instant);
                    viewHolder.tvTime.setVisibility(View.GONE);//hide
                }
                break;
            case 4:
                viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                // Same floor of 1 as the people count: a missing detail or a count of 0 shows 1.
                int count = orderResponse.getOrder_detail() != null && orderResponse.getOrder_detail().getCount() >= 1 ? orderResponse.getOrder_detail().getCount() : 1;
                viewHolder.tvOrderType.setText(mContext.getString(R.string.order_type_kx, count));
                break;
            case 5:
                viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                // A missing order detail leaves the day count empty.
                viewHolder.tvOrderType.setText(String.format(mContext.getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)),
                        orderResponse.getOrder_detail() == null ? "" : orderResponse.getOrder_detail().getDays()));
                break;
            case 8:
                viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                viewHolder.tvOrderType.setText(mContext.getString(R.string.order_type_designated_driver));
                break;
            case 2:
                viewHolder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                viewHolder.tvOrderType.setText(mContext.getString(R.string.order_list_goods));
                //快送到了卸货完成，卸货完成改成已完成
                if (StringUtils.strToInt(orderResponse.getOrder_status()) == 4) {
                    viewHolder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_hj), "");
                } else {
                    viewHolder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                }
                break;
            default:
                viewHolder.tvOrderType.setText(mContext.getString(R.string.unknown));
                break;
        }
        //联系人电话修改（尾号）
        String phone = orderResponse.getOrder_detail() == null ? "" : orderResponse.getOrder_detail().getStart().getPhone();
        if (phone.length() > 4) {
            phone = String.format(mContext.getString(R.string.order_list_phone_number, phone.substring(phone.length() - 4)));
        }
        viewHolder.tvPhone.setText(phone);

        // Bus orders (type 4) wrap both ends in station labels; other types use the formatted
        // address. A missing order detail shows no address.
        if (orderResponse.getOrder_detail() == null) {
            viewHolder.tvAddressStart.setText("");
            viewHolder.tvAddressEnd.setText("");
        } else if(StringUtils.strToInt(orderResponse.getOrder_type()) == 4){
            viewHolder.tvAddressStart.setText(mContext.getString(R.string.order_bus_start_station, orderResponse.getOrder_detail().getStart().getAddress()));
            viewHolder.tvAddressEnd.setText(mContext.getString(R.string.order_bus_end_station, orderResponse.getOrder_detail().getEnd().getAddress()));
        }else {
            viewHolder.tvAddressStart.setText(StringUtils.formatNewStypeAddress(orderResponse.getOrder_detail().getStart().getAddress()));
            viewHolder.tvAddressEnd.setText(StringUtils.formatNewStypeAddress(orderResponse.getOrder_detail().getEnd().getAddress()));
        }

        // Re-enabled and reset on every bind so a recycled row does not keep the slide state of
        // the order it showed before.
        viewHolder.tvPassangerOncar.setEnabledTouch(true);
        viewHolder.tvPassangerOncar.reset();
        viewHolder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.pay_for_passenger), "支付中");

        // The remark is hidden when the message is empty or the origin is 999. Integer.valueOf
        // throws NumberFormatException if the origin is not numeric.
        if (TextUtils.isEmpty(orderResponse.getDriver_option().getOrder_message()) || Integer.valueOf(orderResponse.getOrder_origin()) == 999) {//hide
            viewHolder.tvRemark.setVisibility(View.GONE);
        } else {
            // One leading comma is stripped and written back into the order, so later binds of the
            // same order get the trimmed text. A message that is just "," is left as it is.
            if (orderResponse.getDriver_option().getOrder_message().startsWith(",") && orderResponse.getDriver_option().getOrder_message().length() > 1)
                orderResponse.getDriver_option().setOrder_message(orderResponse.getDriver_option().getOrder_message().substring(1));
            viewHolder.tvRemark.setTextSpannablePhone(mContext.getString(R.string.order_list_remark, orderResponse.getDriver_option().getOrder_message()));
            viewHolder.tvRemark.setVisibility(View.VISIBLE);
        }

        // Unpaid rows always show the price and status in the unpaid red, with the no-payment
        // label.
        viewHolder.tvPriceState.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));
        viewHolder.tvPriceState.setText(mContext.getString(R.string.order_list_no_payment));

        viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));

        // The actual price from price_detail is used when present. Otherwise the integer order
        // price minus the sale amount is used: price "50" with sale amount 5.5 gives 44.5 before
        // rounding-ceil formatting. A null sale amount counts as 0; other values are parsed from
        // their string form.
        Object sale_amount = orderResponse.getDriver_option().getSale_amount();
        if (orderResponse.getPrice_detail() != null) {
            viewHolder.tvPrice.setText(FormatUtil.onFormatPriceRoundingCeil(orderResponse.getPrice_detail().getActual_price()));
        } else {
            viewHolder.tvPrice.setText(FormatUtil.onFormatPriceRoundingCeil(StringUtils.strToInt(orderResponse.getPrice()) - Double.valueOf(String.valueOf(sale_amount == null ? 0 : sale_amount))));
        }

        // Shows the number UpdateCachaUtil holds for this order id, which the call click updates;
        // 0 shows as blank.
        int tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(orderResponse.getOrder_id());
        if (tellPhoneNumber != 0) {
            viewHolder.tvCallPhone.setText(String.valueOf(tellPhoneNumber));
        } else {
            viewHolder.tvCallPhone.setText("");
        }
        return view;
    }


    public int getDriver_type() {
        return driverType;
    }

    public void setDriver_type(int driver_type) {
        this.driverType = driver_type;
    }

    /**
     * Holds a row's bound views and its current position. The constructor runs once per inflated
     * row, so its listeners outlive recycling and always read the position current at event time.
     */
    class ViewHolder {
        @BindView(R.id.tv_passanger_oncar)
        OrderListLeftSileRelativeLayout tvPassangerOncar;
        @BindView(R.id.tv_reassignment)
        TextView tvReassignment;
        @BindView(R.id.tv_navi)
        TextView tvNavi;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_company)
        TextView tvOrderCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(com.pelrovik.taxi.R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address_start)
        TextView tvAddressStart;
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;
        @BindView(R.id.tv_remark)
        SpannableTextView tvRemark;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_state)
        TextView tvPriceState;
        @BindView(R.id.tv_call_phone)
        TextView tvCallPhone;

        /**
         * Written by getView on each bind and read by both listeners.
         */
        public int position;


        ViewHolder(View view) {
            // Binding must come first because tvCallPhone and tvPassangerOncar stay null until it
            // runs, and the listener setup below uses them.
            ButterKnife.bind(this, view);
            clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks on a view that is not visible are ignored.
                    if (v.getVisibility() != View.VISIBLE)
                        return;
                    // Skips a position left over from before setData shortened the list.
                    if (position >= mDatas.size()) {
                        return;
                    }
                    OrderResponse mOrder = mDatas.get(position);
                    switch (v.getId()) {
                        // 打电话
                        case R.id.tv_call_phone:
                            // The stored number is updated and read back before dialing, so the
                            // row shows the new value at once.
                            UpdateCachaUtil.updateTellPhoneNumber(mOrder.getOrder_id());
                            int tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(mOrder.getOrder_id());
                            if (tellPhoneNumber != 0) {
                                tvCallPhone.setText(String.valueOf(tellPhoneNumber));
                            } else {
                                tvCallPhone.setText("");
                            }
                            dialOrderPhone(mOrder);
                            break;
                        default:
                            break;
                    }
                }
            };
            tvCallPhone.setOnClickListener(clickListener);
            // Slide events pass the row position to the adapter listener, and touch events pass
            // the layout itself. Both do nothing when no adapter listener is set.
            slideListener = new OrderListLeftSileRelativeLayout.OnSlideListener() {
                @Override
                public void onSile() {
                    if (position >= mDatas.size()) {
                        return;
                    }
                    if (null != UnpayOrderAdapter.this.slideListener) {
                        UnpayOrderAdapter.this.slideListener.onSile(position);
                    }
                }

                @Override
                public void onTouchView(OrderListLeftSileRelativeLayout orderListLeftSileRelativeLayout) {
                    if (null != UnpayOrderAdapter.this.slideListener) {
                        UnpayOrderAdapter.this.slideListener.onTouchView(orderListLeftSileRelativeLayout);
                    }
                }
            };
            tvPassangerOncar.setOnSlideListener(slideListener);
        }

        View.OnClickListener clickListener;
        OrderListLeftSileRelativeLayout.OnSlideListener slideListener;

    }

    /**
     * 拨打电话
     *
     * @param mOrder
     */
    private void dialOrderPhone(final OrderResponse mOrder) {
        // A missing detail shows a toast. Type 2 orders with both start and end phones open a
        // two-button dialog to pick one; with only one phone, that one is dialed; with neither, a
        // toast is shown. Other types dial the start phone directly. Each dial goes to
        // slideListener.callPhone when a listener is set, and to Util.tellPhone otherwise.
        if (mOrder.getOrder_detail() != null) {
            if (StringUtils.strToInt(mOrder.getOrder_type()) == 2) {
                if (!TextUtils.isEmpty(mOrder.getOrder_detail().getStart().getPhone()) && !TextUtils.isEmpty(mOrder.getOrder_detail().getEnd().getPhone())) {
                    boolean isGetPhone;
                    // Status 4 is passed to the dialog as true; any other status as false.
                    if (StringUtils.strToInt(mOrder.getOrder_status()) == 4)
                        isGetPhone = true;
                    else
                        isGetPhone = false;
                    new TwoButtonDialog(mContext, isGetPhone, new TwoButtonDialog.OnTwoButtonClickOnlistener() {

                        @Override
                        public void onFisrt() {
                            if (null != slideListener) {
                                slideListener.callPhone(mOrder, mOrder.getOrder_detail().getStart().getPhone());
                            } else {
                                Util.tellPhone(mContext, mOrder.getOrder_detail().getStart().getPhone());
                            }
                        }

                        @Override
                        public void onSecond() {
                            if (null != slideListener) {
                                slideListener.callPhone(mOrder, mOrder.getOrder_detail().getEnd().getPhone());
                            } else {
                                Util.tellPhone(mContext, mOrder.getOrder_detail().getEnd().getPhone());
                            }
                        }
                    }).show();
                } else if (!TextUtils.isEmpty(mOrder.getOrder_detail().getStart().getPhone())) {
                    if (null != slideListener) {
                        slideListener.callPhone(mOrder, mOrder.getOrder_detail().getStart().getPhone());
                    } else {
                        Util.tellPhone(mContext, mOrder.getOrder_detail().getStart().getPhone());
                    }
                } else if (!TextUtils.isEmpty(mOrder.getOrder_detail().getEnd().getPhone())) {
                    if (null != slideListener) {
                        slideListener.callPhone(mOrder, mOrder.getOrder_detail().getEnd().getPhone());
                    } else {
                        Util.tellPhone(mContext, mOrder.getOrder_detail().getEnd().getPhone());
                    }
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.phone_number_no_exist));
                }
            } else {
                if (null != slideListener) {
                    slideListener.callPhone(mOrder, mOrder.getOrder_detail().getStart().getPhone());
                } else {
                    Util.tellPhone(mContext, mOrder.getOrder_detail().getStart().getPhone());
                }
            }
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.phone_number_no_exist));
        }
    }

    /**
     * Adapter-level listener. It is read at event time by the holder listeners and by
     * dialOrderPhone, so setting or clearing it affects rows already on screen.
     */
    private OnSlideListener slideListener;

    public void setOnSildeListener(OnSlideListener listener) {
        this.slideListener = listener;


    }

    public void setCancelOnSiledeListener() {
        this.slideListener = null;
    }

    /**
     * Callbacks for a slide on a row (with its position), a touch on a row's slide layout, and a
     * request to call a given number for an order.
     */
    public interface OnSlideListener {
        public void onSile(int position);

        public void onTouchView(OrderListLeftSileRelativeLayout layout);

        public void callPhone(final OrderResponse mOrder, String phoneNumber);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setData(List<OrderResponse> list) {
        // dispatchId is read from shared preferences only when the driver detail stored under
        // "key_info" passes isReport. Otherwise it is empty, which turns off dispatch grouping in
        // the comparator.
        if (DriverInfoUtil.isReport((DriverDetail) BaseApplication.getmInstance().get("key_info"))) {
            dispatchId = SharedPreUtil.getStringValue(mContext, "dispatch_id_bbx", "");
        } else {
            dispatchId = "";
        }
        // Cleared before the null check, so setData(null) leaves the list empty.
        mDatas.clear();
        if (list != null) {
            // The caller's list is sorted in place before copying, so the caller also sees the new
            // order.
            Collections.sort(list, orderComparator);
            mDatas.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Orders are first sorted by flights id, with "prestandbycitys" placed last and other ids in
     * string order. Within the same flights id, if the dispatched ids match or dispatchId is
     * empty, they sort by numeric status ascending, then by appoint time. Otherwise orders whose
     * dispatched id equals dispatchId come first, then appoint time decides. For example, statuses
     * 3 and 1 under the same flights id put the status-1 order first.
     */
    private Comparator orderComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            OrderResponse order1 = (OrderResponse) o1;
            OrderResponse order2 = (OrderResponse) o2;
            int order1Time;
            // Flights id is compared through order1's equals, so order1 must have a non-null
            // flights id.
            if (!order1.getFlights_id().equals(order2.getFlights_id())) {
                if ("prestandbycitys".equals(order1.getFlights_id())) {
                    return 1;
                } else if ("prestandbycitys".equals(order2.getFlights_id())) {
                    return -1;
                } else {
                    return order1.getFlights_id().compareTo(order2.getFlights_id());
                }
            }
            if (order1.getDispatched_id().equals(order2.getDispatched_id()) || StringUtils.isEmpty(dispatchId)) {
                if (StringUtils.strToInt(order1.getOrder_status()) < StringUtils.strToInt(order2.getOrder_status()))
                    return -1;
                if (StringUtils.strToInt(order1.getOrder_status()) > StringUtils.strToInt(order2.getOrder_status()))
                    return 1;
                else {

                    // A parserTime result of 2 becomes 0, so the pair ties; any other result is
                    // returned unchanged.
                    order1Time = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.getAppoint_time(), order2.getAppoint_time());
                    if (order1Time != 2) {
                        if (order1Time == 1) {
                            order1Time = 1;
                        } else if (order1Time == -1) {
                            order1Time = -1;
                        }
                        return order1Time;
                    } else {
                        order1Time = 0;
                    }
                    return order1Time;
                }
            } else {
                // Example: with dispatchId "A", an order dispatched to "A" sorts before one
                // dispatched to "B"; if neither matches "A", appoint time decides.
                if (!dispatchId.equals(order1.getDispatched_id()) && dispatchId.equals(order2.getDispatched_id())) {
                    return 1;
                } else if (!dispatchId.equals(order2.getDispatched_id()) && dispatchId.equals(order1.getDispatched_id())) {
                    return -1;
                } else {
                    order1Time = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.getAppoint_time(), order2.getAppoint_time());
                    if (order1Time != 2) {
                        if (order1Time == 1) {
                            order1Time = 1;
                        } else if (order1Time == -1) {
                            order1Time = -1;
                        }
                        return order1Time;
                    } else {
                        order1Time = 0;
                    }
                    return order1Time;
                }
            }
        }
    };

    public void setDriverCarClassId(String driverCarClassId) {
        this.driverCarClassId = driverCarClassId;
    }

    public void sethideChangeButtonStatus(int type) {
        hideChangeButtonStatus = type;
    }
}

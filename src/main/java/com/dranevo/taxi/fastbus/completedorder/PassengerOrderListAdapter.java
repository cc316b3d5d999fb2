/*
 * Renders a mixed list in which PassengerBean items become bus rows and Order items become online
 * car rows. getItemViewType picks the row kind from each item's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder checks the holder class and casts the item at
 * that position to match. setData replaces the whole list and the shift text shared by all bus
 * rows, then redraws everything. Holders are recycled between rows, so each bind sets every
 * item-dependent color, text and visibility again rather than relying on defaults.
 */
package com.dranevo.taxi.fastbus.completedorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.PriceUnitUtil;

import java.util.ArrayList;
import java.util.List;

public class PassengerOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two constants only pair getItemViewType with onCreateViewHolder; they need to differ
     * from each other, not carry any meaning.
     */
    private static final int VIEW_TYPE_BUS = 1000;
    private static final int VIEW_TYPE_ONLINE_CAR = 1001;
    private Context context;
    /**
     * The adapter owns this list; setData copies the caller's elements into it, so later changes
     * to the caller's list do not show up.
     */
    private List<Object> items;
    private LayoutInflater inflater;
    /**
     * shiftMsg is the same for all bus rows and changes only through setData.
     */
    private String shiftMsg;

    public PassengerOrderListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Classification is by instanceof, so a subclass of either type gets the same row kind.
        if (items.get(position) instanceof PassengerBean) {
            return VIEW_TYPE_BUS;
        } else if (items.get(position) instanceof Order) {
            return VIEW_TYPE_ONLINE_CAR;
        }
        return super.getItemViewType(position);
    }

    /**
     * BusViewHolder fields are filled by ButterKnife.bind in its constructor, through the matching
     * binding class.
     */
    class BusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shift_msg)
        TextView tvShiftMsg;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_start_oval)
        ImageView ivStartOval;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.iv_end_oval)
        ImageView ivEndOval;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_passanger_info)
        TextView tvPassangerInfo;
        @BindView(R.id.iv_order_type)
        ImageView ivOrderType;

        BusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * OnLineCarViewHolder is built the same way with its own layout; some ids repeat the bus row's
     * but resolve inside this row's view.
     */
    class OnLineCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_and_time)
        TextView tvTypeAndTime;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_passanger_info)
        TextView tvPassangerInfo;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.iv_order_type)
        ImageView ivOrderType;
        OnLineCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusViewHolder) {
            BusViewHolder viewHolder = (BusViewHolder) holder;
            // The cast is valid because this holder was created only for positions whose item is a
            // PassengerBean.
            PassengerBean bean = (com.dranevo.taxi.fastbus.entity.response.PassengerBean) items.get(position);
            // The shift line combines the shared shiftMsg with this passenger's appointment time
            // cut down to hours and minutes.
            viewHolder.tvShiftMsg.setText(context.getString(R.string.orderlist_item_shift, shiftMsg, TimeUtil.changeTimeFormat(bean.getAppoint_time(), "HH:mm")));
            viewHolder.tvStartAddress.setText(bean.getStartAddr(bean.isStartDetalAddr()));
            viewHolder.tvEndAddress.setText(bean.getEndtAddr(bean.isEndDetalAddr()));
            // Orders whose origin is "400" or "401" show a fixed string instead of a name; all
            // others show the name after formatHideName masks it.
            String departureName = "400".equals(bean.getOrder_origin()) || "401".equals(bean.getOrder_origin()) ? context.getResources().getString(com.pelrovik.taxi.R.string.tv_sweep_code_order) : StringUtils.formatHideName(bean.getName());
            String phoneNumber = StringUtils.formatPhone(bean.getPhone());
            viewHolder.tvPassangerInfo.setText(context.getString(R.string.center_space,departureName,phoneNumber));

            // The default color is reset on every bind because only status 2 switches it to red,
            // and a recycled red row would otherwise keep that color.
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(com.lh.base.R.color.pub_loading_prompt));
            // The count falls back to 1 when the detail is missing or its count is not positive: a
            // count of 3 shows 3, and 0 or a missing detail shows 1.
            int numberCount = bean.getOrder_detail() != null && bean.getOrder_detail().getCount() > 0 ? bean.getOrder_detail().getCount() : 1;
            viewHolder.tvCount.setText(context.getString(R.string.people_number, numberCount));
            // Statuses 10 and 100 both show the completed text, and 20 and 23 both show the
            // cancelled text. Any other value clears the text so a recycled row does not keep an
            // old status.
            switch (bean.getOrder_status()) {
                case 2:
                    viewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_wait));
                    viewHolder.tvStatus.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.scheduling_details_red_bg));
                    break;
                case 4:
                    viewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_check));
                    break;
                case 10:
                    viewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_complete));
                    break;
                case 20:
                case 23:
                    viewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_cancel));
                    break;
                case 25:
                    viewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_overdue));
                    break;
                case 100:
                    viewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_complete));
                    break;
                default:
                    viewHolder.tvStatus.setText("");
                    break;
            }
            // Only origin "500" gets the company icon; every other origin, null included, gets the
            // shift icon.
            if ("500".equals(bean.getOrder_origin())) {//企业
                viewHolder.ivOrderType.setImageResource(R.mipmap.iv_order_type_company);
            } else {
                viewHolder.ivOrderType.setImageResource(R.mipmap.shift_the_icon);
            }
        } else if (holder instanceof OnLineCarViewHolder) {
            OnLineCarViewHolder viewHolder = (OnLineCarViewHolder) holder;
            // Holder creation guarantees that this position holds an Order.
            Order data = (Order) items.get(position);
            StringBuilder stringBuilder = new StringBuilder();
            //状态
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(com.lh.base.R.color.pub_loading_prompt));
            // Only the off-car and finished states show a label. All other states hide the view,
            // and the color is reset just above for the same recycling reason as in bus rows.
            if (data.order_status == Order.STATUS_OFFCAR) {
                viewHolder.tvStatus.setText(context.getString(R.string.obligation));
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            } else if (data.order_status == Order.STATUS_FINISH) {
                viewHolder.tvStatus.setText(context.getString(R.string.status_complete));
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvStatus.setVisibility(View.GONE);
            }
            // Types 0 and 2 show locations.count, as people and as pieces, while 1, 3 and unknown
            // types hide the count. Unknown types also add no type label.
            switch (data.order_type) {
                case 0:
                    stringBuilder.append(context.getString(R.string.intercity_pool_car));
                    viewHolder.tvCount.setVisibility(View.VISIBLE);
                    viewHolder.tvCount.setText(context.getString(R.string.people_number, data.locations.count));
                    break;
                case 1:// 包车
                    stringBuilder.append(context.getString(R.string.intercity_charter_car));
                    viewHolder.tvCount.setVisibility(View.GONE);
                    break;
                case 2:// 快送
                    stringBuilder.append(context.getString(R.string.goods));
                    viewHolder.tvCount.setVisibility(View.VISIBLE);
                    viewHolder.tvCount.setText(context.getString(R.string.piece_number, data.locations.count));
                    break;
                case 3:// 出租车
                    stringBuilder.append(context.getString(R.string.type_taxi));
                    viewHolder.tvCount.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.tvCount.setVisibility(View.GONE);
                    break;
            }
            // The separator is added only when a type label was appended, so an unknown order_type
            // gives just the start-time text with no leading space.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(context.getString(R.string.space));
            }
            stringBuilder.append(context.getString(R.string.time_start, TimeUtil.changeTimeFormat(data.getAppointTime(), "HH:mm")));
            viewHolder.tvTypeAndTime.setText(stringBuilder.toString());// 订单类型、预约时间
            viewHolder.tvStartAddress.setText(data.getStartAddress());
            viewHolder.tvEndAddress.setText(data.getEndAddress());
            // A missing start point leaves the name empty, but the phone from getStartPhone(true)
            // is still shown.
            String departureName = data.getStart() != null ? StringUtils.formatHideName(data.getStart().getName()) : "";
            String phoneNumber = data.getStartPhone(true);
            viewHolder.tvPassangerInfo.setText(context.getString(R.string.center_space, departureName, phoneNumber));
            // payGate collects a payment label and then the amount, and stays empty when the order
            // has no gateway.
            StringBuilder payGate = new StringBuilder();
            if (data.price_detail != null) {
                if (data.price_detail.pay_gate != null) {
                    // All three WeChat gateway constants share one label.
                    if (data.price_detail.pay_gate.equals(OrderPayOnline.WEIXIN)
                            || data.price_detail.pay_gate.equals(OrderPayOnline.WEIXIN_JSAPI)
                            || data.price_detail.pay_gate.equals(OrderPayOnline.WEIXIN_NATIVE)) {
                        payGate.append(context.getString(R.string.wetchat_pay));
                    } else if (data.price_detail.pay_gate.equals(OrderPayOnline.ALIPAY)) {
                        payGate.append(context.getString(R.string.alipay_pay));
                    } else if (data.price_detail.pay_gate.equals(OrderPayOnline.LINE)) {
                        payGate.append(context.getString(R.string.offline_payment));
                    } else if (data.price_detail.pay_gate.equals(OrderPayOnline.YE_PAY)) {
                        // Balance payment shows the company-paid label for origin types 500 and
                        // 501, and the plain paid label otherwise.
                        if (data.origin_type == 500 || data.origin_type == 501) {
                            payGate.append(context.getString(R.string.order_list_company_paid));
                        } else {
                            payGate.append(context.getString(R.string.order_list_paid));
                        }
                    } else {
                        // Any other non-null gateway not matched above shows the generic paid
                        // label.
                        payGate.append(context.getString(R.string.order_list_paid));
                    }
                }
                // The amount is appended only after a label; a null gateway leaves payGate empty,
                // so the pay status is hidden. The price is rounded with ceiling rounding, and a
                // currency unit chosen by the order's currency id follows it.
                if (!TextUtils.isEmpty(payGate.toString())) {
                    payGate.append(FormatUtil.onFormatPriceRoundingCeil(data.price_detail.actual_price)).append(PriceUnitUtil.getPriceUnit(context, data.price_detail.getCurrency_id()));
                    viewHolder.tvPayStatus.setText(payGate.toString());
                    viewHolder.tvPayStatus.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvPayStatus.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvPayStatus.setVisibility(View.GONE);
            }
            // Only origin type 500 gets the company icon here; all others, 501 included, get the
            // online car icon.
            if (data.origin_type == 500) {//企业
                viewHolder.ivOrderType.setImageResource(R.mipmap.iv_order_type_company);
            } else {
                viewHolder.ivOrderType.setImageResource(R.mipmap.online_car_icon);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches each row
        // itself.
        if (viewType == VIEW_TYPE_BUS) {
            return new com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.BusViewHolder(inflater.inflate(R.layout.item_order_list_bbx, parent, false));
        } else if (viewType == VIEW_TYPE_ONLINE_CAR) {
            return new com.dranevo.taxi.fastbus.completedorder.PassengerOrderListAdapter.OnLineCarViewHolder(inflater.inflate(R.layout.item_online_car_order_list, parent, false));
        }
        return super.createViewHolder(parent, viewType);
    }

    /**
     * list must not be null, since addAll would throw. The full notifyDataSetChanged is used
     * because the entire contents and the shared shift text can both change.
     */
    public void setData(List<Object> list, String shiftMsg) {
        items.clear();
        items.addAll(list);
        this.shiftMsg = shiftMsg;
        notifyDataSetChanged();
    }
}

/*
 * Binds each Order of a trip into a start-trip row through data binding. Three adapter-wide flags
 * (call passenger, start trip, single invite trip) are set through setters, read on every bind,
 * and each setter rebinds all rows. The start-trip button also needs OrderUtils to report the
 * whole list as paid, so one unpaid order hides it on every row. Navigation taps go to an
 * OnStartTripListener, and the call button hands the order id to OrderUtils.getVphone.
 */
package com.pelrovik.taxi.ui.order.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvStartTripBinding;
import com.pelrovik.taxi.utils.OrderUtils;

public class OrderStartTripAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    private boolean callPassengerShown = false;
    private boolean startTrip = false;
    /**
     * Defaults to true, unlike the other two flags.
     */
    private boolean singleInviteTrip = true;
    private Context context;


    public OrderStartTripAdapter(Context context) {
        super(R.layout.item_rv_start_trip);
        this.context = context;
    }

    public void setIsSingleInviteTrip(boolean singleInviteTrip) {
        this.singleInviteTrip = singleInviteTrip;
        notifyDataSetChanged();
    }

    private OnStartTripListener startTripListener;

    public void setOnStartTripListener(OnStartTripListener listener) {
        this.startTripListener = listener;
    }

    public void showCallPassenger(boolean show) {
        this.callPassengerShown = show;
        notifyDataSetChanged();
    }

    public void showIsStartTrip(boolean isStartTrip) {
        this.startTrip = isStartTrip;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder help, Order item) {
        ItemRvStartTripBinding binding = DataBindingUtil.bind(help.itemView);
        binding.setRootBackground(context.getResources().getDrawable(R.drawable.icon_order_list_item_bg));

        binding.setOrder(item);
        // Empty unless pay_status is 1.
        String payStatusContent = (item.getPay_status() == 1 ? context.getString(R.string.pay) : "");
        binding.setShowPayStatusMsg(payStatusContent);
        // The schedule shows the estimated arrival time, not the appoint time.
        binding.setSchduleTime(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(context, item.getEstimated_arrival_time()));
        binding.setShowCallPhone(callPassengerShown);
        binding.setIsStartTrip(startTrip && OrderUtils.getOrderListAllPay(getData()));
        // The first-start badge needs more than one order and a start_sort of 0 on this order, so
        // a single-order list never shows it.
        binding.setShowFirstStart(getData().size() > 1 ? (item.getOrder_location().getStart_sort() == 0) : false);
        binding.setIsSingleInviteTrip(singleInviteTrip);
        binding.setPayStatus(context.getString(item.getPay_status() == 1 ? R.string.order_pay : R.string.order_unpay));



        // When the call button is hidden, no handler is attached in this bind.
        if (callPassengerShown) {
            binding.setOnCallPhoneClick(v -> {
                OrderUtils.getVphone(context, item.getOrder_id());
            });
        }

        binding.setOnNavClick(v -> {
            if (startTripListener != null) startTripListener.onNav(item);
        });
        binding.setIsShowFreeCommission("free_commission".equals(item.getOrder_activity_type()));
        binding.setOnTabShowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the order list's toggle: only orders with the tapped id keep the tag,
                // then every row rebinds.
                for (final Order model : getData()) {
                    model.setShow_free_commission_tag(model.getOrder_id().equals(item.getOrder_id()));
                }
                notifyDataSetChanged();
            }
        });

        binding.setOnTabCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShow_free_commission_tag(false);
                notifyDataSetChanged();
            }
        });
        binding.executePendingBindings();
    }

    public interface OnStartTripListener {
        void onNav(Order order);
    }
}

/*
 * Binds each Order into an order-list row through data binding. It picks the action-button label,
 * the shown price, a pricing or payment label and several badges from the order's business type,
 * order type, pay status and price detail. Flags given at construction (main order, show city,
 * common line) and flags changed later (grab listening, distance) are read on every bind, and the
 * later setters call notifyDataSetChanged so every row rebinds. Row and invite taps go to an
 * optional IOrderListListener, and the share button posts the order on RxBus. The free-commission
 * tag handlers change Order objects in the adapter's data before refreshing all rows.
 */
package com.pelrovik.taxi.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.FormatUtil;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemOrderListBinding;
import com.pelrovik.taxi.listener.IOrderListListener;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.OrderUtils;
import com.umeng.analytics.MobclickAgent;

public class OrderListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    private Context context;
    /**
     * Optional; when it is null, taps on the row and on the invite button do nothing.
     */
    private IOrderListListener listener = null;
    private boolean mainOrder = false;
    private boolean showCity = true;
    private boolean showDistance = false;
    private boolean commonLine = false;
    /**
     * When true, the invite button stays visible even for business type 3 orders in main-order
     * mode, per the visibility rule in convert.
     */
    private boolean listeningGrab = false;


    public OrderListAdapter(Context context) {
        super(R.layout.item_order_list);
        this.context = context;
    }

    /**
     * Returns before refreshing when the value is unchanged, so repeated calls don't rebind every
     * row.
     */
    public void setMainOrderListeningGrab(boolean listeningGrab) {
        if (this.listeningGrab == listeningGrab) return;
        this.listeningGrab = listeningGrab;
        notifyDataSetChanged();
    }

    /**
     * Unlike the grab setter, this refreshes all rows even when the value did not change.
     */
    public void showDiatance(boolean show) {
        this.showDistance = show;
        notifyDataSetChanged();
    }

    public OrderListAdapter(Context context, IOrderListListener listener) {
        super(R.layout.item_order_list);
        this.context = context;
        this.listener = listener;
    }


    public OrderListAdapter(Context context, IOrderListListener listener, boolean mainOrder, boolean showCity) {
        super(R.layout.item_order_list);
        this.context = context;
        this.listener = listener;
        this.mainOrder = mainOrder;
        this.showCity = showCity;
        // This matches the field default, so this constructor never enables common-line mode.
        this.commonLine = false;

    }

    public OrderListAdapter(Context context, IOrderListListener listener, boolean mainOrder, boolean showCity, boolean isCommonLine) {
        super(R.layout.item_order_list);
        this.context = context;
        this.listener = listener;
        this.mainOrder = mainOrder;
        this.showCity = showCity;
        this.commonLine = isCommonLine;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Order item) {

        ItemOrderListBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setOrder(item);
        boolean getContest = 3 == item.getBusiness_type();

        // The invite button hides only when all three hold: main-order mode, business type 3, and
        // not listening for grabs. Example: mainOrder true, type 3 and listeningGrab false give
        // false; flipping listeningGrab to true shows it again.
        binding.setIsShowInvite(!mainOrder || !getContest || listeningGrab);
        String btnText;
        // Business type 3 always gets the contest label whatever its pay status. Otherwise
        // pay_status 1 picks the immediate-get label and any other value picks the invite label.
        if (3 == item.getBusiness_type()) {
            btnText = context.getString(R.string.order_get_contest);
        } else {
            if (item.getPay_status() == 1) {
                btnText = context.getResources().getString(R.string.string_order_immediately_get);
            } else {
                btnText = context.getResources().getString(R.string.string_order_invite_get);
            }
        }
        binding.setBtnText(btnText);
        binding.setIsMainOrder(mainOrder);

        binding.setIsShowCity(showCity);
        // 是否显示拼车订单相似度
        binding.setIsShowSimilarity(commonLine || (!mainOrder && !TextUtils.isEmpty(item.getSimilarity())));
        binding.setIsShowDiatance(showDistance);

        binding.setIsCommonLine(commonLine);
        String price = "";
        String unit = context.getString(R.string.string_price_unit_zh);
        boolean showPrice = true;
        boolean showPayStatus = false;
        String payStatusMsg = "";

        // Business type 3 or order type 3 shows the order total with a billing-type label. Every
        // other order shows the driver income, with a label only when it is paid.
        if (item.getBusiness_type() == 3 || item.getOrder_type() == 3) {

            if (null != item.getPrice_detail()) {
                // The price stays an empty string when price_detail is null.
                price = FormatUtil.onFormatPriceRoundingCeil(item.getPrice_detail().getTotal());
            }

            // A missing price_detail counts as billing type 0, which matches none of the labels
            // below.
            int billingType = null != item.getPrice_detail() ? item.getPrice_detail().getBilling_type() : 0;
            if (billingType == 1) {
                payStatusMsg = context.getString(R.string.order_price_type_estimate);
            } else if (billingType == 2) {
                payStatusMsg = context.getString(R.string.order_price_type_dabiao);
                // Billing type 2 blanks both the price and the currency unit, leaving only the
                // label text.
                price = "";
                unit = "";
            } else if (billingType == 3) {
                payStatusMsg = context.getString(R.string.order_price_type_fixed);
            }
            // This is set true whatever the billing type, so with type 0 or an unknown type the
            // status view is shown with an empty message.
            showPayStatus = true;
            // A paid status replaces any billing-type label chosen above.
            if (item.getPay_status() == 1) {
                payStatusMsg = context.getString(R.string.pay);
                showPayStatus = true;
            }

        } else {
            if (null != item.getPrice_detail()) {
                price = FormatUtil.onFormatPriceRoundingCeil(item.getPrice_detail().getDriver_income());
            }
            if (item.getPay_status() == 1) {
                payStatusMsg = context.getString(R.string.pay);
                showPayStatus = true;
            }
        }
        // This override runs after both branches, so it hides the price and the status even for a
        // paid order.
        if (!showCity && item.getIsUnShowEnd()) {
            //目的地未确定不显示到手价
            showPrice = false;
            showPayStatus = false;
        }
        binding.setShowPayStatusMsg(payStatusMsg);
        binding.setShowPayStatus(showPayStatus);
        binding.setShowPriceValue(price);
        binding.setShowPriceUnitValue(unit);
        binding.setShowPrice(showPrice);

        binding.setSchduleTime(OrderUtils.getAppointTime(item.getAppoint_time(), item.getAppoint_time_latest(), item.getBusiness_type()));
        binding.setRootBackground(context.getResources().getDrawable(R.drawable.icon_order_list_item_bg));
        // getLayoutPosition is read when the tap happens, so the listener gets the row's current
        // position rather than the one it had at bind time.
        binding.tvInvited.setOnClickListener(v -> {
            if (null != listener) listener.onInviteClick(helper.getLayoutPosition(), item);
        });
        helper.itemView.setOnClickListener(v -> {
            if (null != listener) listener.onItemClick(helper.getLayoutPosition(), item);
        });
        // The badge appears only for the exact activity type string "free_commission".
        binding.setIsShowFreeCommission("free_commission".equals(item.getOrder_activity_type()));
        binding.setOnTabShowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag stays shown on orders whose id equals the tapped one and is cleared on
                // all others. Every row is then rebound so the change is drawn.
                for (final Order model : getData()) {
                    model.setShow_free_commission_tag(model.getOrder_id().equals(item.getOrder_id()));
                }
                notifyDataSetChanged();
            }
        });

        binding.setOnTabCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the tag only on this row's order; other orders keep their state.
                item.setShow_free_commission_tag(false);
                notifyDataSetChanged();
            }
        });
        // The ad text and its tap handler are set only when the order carries yi_long data with a
        // non-empty URL.
        if (null != item.getYi_long() && !TextUtils.isEmpty(item.getYi_long().getUrl())) {
            binding.tvAdDesc.setText(Html.fromHtml(context.getString(R.string.string_ad_yilong_hotel, (item.getYi_long().getNum()))));
            binding.tvAdDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent before the web page is opened.
                    MobclickAgent.onEvent(context, "home_click_Order_tcAD");
                    context.startActivity(new Intent(context, GeneralWebActivity.class).putExtra("intent_url", item.getYi_long().getUrl()));
                }
            });
        }
        binding.tvOrderShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order itself is the payload; whatever subscribes to this flag handles the
                // share.
                RxBus.getDefault().post(RxBusFlags.MSG_MAIN_ORDER_SHARE, item);
            }
        });

        // Applies the values set above to the views right away instead of on the next frame.
        binding.executePendingBindings();
    }

}

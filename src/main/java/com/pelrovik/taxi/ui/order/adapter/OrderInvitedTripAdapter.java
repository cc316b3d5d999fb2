/*
 * Renders each order as a row of the order list layout. The price text, payment label, schedule
 * time and badges come from the order and from adapter-wide flags. Those flags are set by the
 * constructors and by setters, and each setter rebinds every row. Taps in a row can start the
 * safety screen, call through OrderUtils, toggle free-commission tags across the list, or open a
 * cancel dialog whose confirming button passes the order id to OnCancelReasonCallback.
 */
package com.pelrovik.taxi.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.widget.dialog.DialogBottomDoubleBtn;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.LogUtils;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemOrderListBinding;
import com.pelrovik.taxi.ui.order.safe.OrderSafeActivity;
import com.pelrovik.taxi.utils.OrderUtils;

public class OrderInvitedTripAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    private Context context;
    private OnCancelReasonCallback cancelReasonCallback;
    /**
     * These display switches are read in convert: price and callVphone start true, and the rest
     * start false.
     */
    private boolean orderCancel,pkgLayout,pkgOrder = false,hideFreeCommission = false,orderTypeHidden = false ,price=true,callVphone = true;
    /**
     * When non-empty, this value is copied into each order as it is bound and overrides the
     * order's own similarity.
     */
    private String similarity;
    private boolean unusedFlag = false;

    public OrderInvitedTripAdapter( Context context) {
        super(R.layout.item_order_list);
        this.context = context;
    }

    public OrderInvitedTripAdapter( Context context,boolean isPkgOrder ,boolean isHideFreeCommission) {
        super(R.layout.item_order_list);
        this.context = context;
        this.pkgOrder = isPkgOrder;
        this.hideFreeCommission = isHideFreeCommission;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Order item) {
        ItemOrderListBinding binding = DataBindingUtil.bind(helper.itemView);
        // The package layout uses a transparent row background; otherwise the row binds the item
        // background drawable.
        if(pkgLayout){
            binding.llRoot.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }else {
            binding.setRootBackground(context.getResources().getDrawable(R.drawable.icon_order_list_item_bg));
        }
        if(!TextUtils.isEmpty(similarity)){
            item.setSimilarity(similarity);
        }
        binding.setShowCallPhone(OrderUtils.showCallPhone(item));
        // When callVphone is false, the button shows the call-service label instead of the
        // phone-call label.
        binding.tvPhoneCall.setText(context.getString(!callVphone?R.string.personal_center_call_service:R.string.string_order_phone_call));
        // Cancel appears only when showOrderCancel has enabled it and the action status is below
        // 4: status 3 shows it, status 4 hides it.
        binding.setShowOrderCancel(orderCancel && item.getOrder_action_status() < 4);
        binding.setOrder(item);
        binding.setIsShowCity(true);
        binding.setIsShowSimilarity(!TextUtils.isEmpty(item.getSimilarity()));
        binding.setIsMultiOrder(getData().size() > 1 );
        // When the list holds more than one order, a divider follows every row except the last:
        // with 3 orders, positions 0 and 1 show it and position 2 does not.
        binding.setIsLineshow(getData().size() > 1 && helper.getAdapterPosition() < (getData().size() - 1));

        String priceUnit = context.getString(R.string.string_price_unit_zh);
        String priceValue = "";
        boolean isShowPayStatus = false,isShowPrice = price;
        String showPayStatusMsg = "";
        // Orders with business type or order type 3 show the total with a billing label. Other
        // orders show the driver income, with a label only once paid.
        if(item.getBusiness_type() == 3 || item.getOrder_type() == 3){
            priceValue = FormatUtil.onFormatPriceRoundingCeil(item.getPrice_detail().getTotal());
            switch (item.getPrice_detail().getBilling_type()){//计价类型（1：预估价 2：打表 3：一口价）
                case 1:
                    showPayStatusMsg = context.getString(R.string.order_price_type_estimate);
                    break;
                case 2:
                    // Metered billing clears both the unit and the value, so only the label
                    // remains.
                    priceUnit = "";
                    priceValue = "";
                    showPayStatusMsg = context.getString(R.string.order_price_type_dabiao);
                    break;
                case 3:
                    showPayStatusMsg = context.getString(R.string.order_price_type_fixed);
                    break;
            }
            isShowPayStatus = true;
            // A paid order's label replaces the billing label, whatever the billing type.
            if(item.getPay_status() == 1){//支付状态 1 已支付
                showPayStatusMsg = context.getString(R.string.pay);
            }

        }else{
            priceValue = FormatUtil.onFormatPriceRoundingCeil(item.getPrice_detail().getDriver_income());
            if(item.getPay_status() == 1) {//支付状态 1 已支付
                isShowPayStatus = true;
                showPayStatusMsg = context.getString(R.string.pay);
            }
        }
        // This check runs last, so it hides the price and the payment label even for paid type-3
        // orders.
        if(item.getIsUnShowEnd()){
            isShowPrice = false;
            isShowPayStatus = false;
        }
        binding.setShowPayStatusMsg(showPayStatusMsg);
        binding.setShowPayStatus(isShowPayStatus);
        binding.setShowPriceValue(priceValue);
        binding.setShowPriceUnitValue(priceUnit);
        binding.setShowPrice(isShowPrice);
        // An empty estimated arrival time falls back to the appointment window built from
        // appoint_time and appoint_time_latest. Otherwise the arrival time is formatted without
        // the weekday.
        binding.setSchduleTime(TextUtils.isEmpty(item.getEstimated_arrival_time())?
                OrderUtils.getAppointTime(item.getAppoint_time(),item.getAppoint_time_latest()):
                PickerViewDateUtil.getAppointTimeToPageShowNoWeek(context,item.getEstimated_arrival_time()));
        binding.tvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog(item);
            }
        });
        binding.setOnCallPhoneClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderUtils.getVphone(context,item.getOrder_id());
            }
        });
        binding.tvSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSafeActivity(item);
            }
        });
        // The free-commission badge shows only when hideFreeCommission is off and the activity
        // type equals free_commission.
        binding.setIsShowFreeCommission(hideFreeCommission?false:"free_commission".equals(item.getOrder_activity_type()));
        // Package styling needs both the package flag and more than one order.
        binding.setIsPkgOrder(pkgOrder && getData().size() > 1?true:false);
        binding.setUnShowOrderType(orderTypeHidden);
        LogUtils.e("getData().size() =="+getData().size());
        binding.setOnTabShowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only orders whose id matches the tapped order keep the tag shown, and every
                // other order's tag is cleared.
                for(Order o:getData()){
                    o.setShow_free_commission_tag(o.getOrder_id().equals(item.getOrder_id()));
                }
                // A full refresh is needed because rows other than the tapped one change.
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
        binding.setIsShowDiatance(true);
        binding.executePendingBindings();
    }

    /**
     * Passes the order id, appointment window text, location and contact name as extras, and
     * starts OrderSafeActivity from the adapter's context.
     */
    private void startSafeActivity(Order order){
        String appointTime = OrderUtils.getAppointTime(order.getAppoint_time(),order.getAppoint_time_latest());
        Intent inte = new Intent(context, OrderSafeActivity.class);
        inte.putExtra("intent_order_id",order.getOrder_id());
        inte.putExtra("intent_appoint_time", appointTime);
        inte.putExtra("intent_order_location", order.getOrder_location());
        inte.putExtra("intent_contract_name", order.getContact_name());
        context.startActivity(inte);
    }

    /**
     * Each row picks up the value on its next bind, which this refresh triggers.
     */
    public void setSimilarity(String similarity){
        this.similarity = similarity;
        this.notifyDataSetChanged();
    }

    public void showPkgLayout(boolean isPkgLayout){
        this.pkgLayout = isPkgLayout;
        this.notifyDataSetChanged();;
    }

    public void showOrderCancel(boolean show){
        this.orderCancel = show;
        this.notifyDataSetChanged();
    }

    public void unShowOrderType(boolean unShowOrderType){
        this.orderTypeHidden = unShowOrderType;
        this.notifyDataSetChanged();
    }

    public void showPrice(boolean showPrice){
        this.price = showPrice;
        this.notifyDataSetChanged();
    }

    public void showCallVphone(boolean call){
        this.callVphone = call;
        this.notifyDataSetChanged();
    }

    /**
     * This must be set before any cancel dialog's confirming button is pressed, because the dialog
     * calls it without a null check.
     */
    public void setOnCancelReasonCallback(OnCancelReasonCallback callback){
        this.cancelReasonCallback = callback;
    }

    public interface OnCancelReasonCallback{
        void onComfirm(String orderId);
    }

    /**
     * The button roles swap with payment status: for a paid order the right button calls the
     * callback, for an unpaid order the left one does. The other button never calls it.
     */
    private void showCancelDialog(Order order){
        new DialogBottomDoubleBtn  (context)
                .setDialogTitle(context.getString(order.getPay_status() ==1 ?R.string.string_order_trip_cancel_title_pay:R.string.string_order_trip_cancel_title_unpay))
                .setDialogContent(context.getString(order.getPay_status() ==1 ?R.string.string_order_trip_cancel_desc_pay:R.string.string_order_trip_cancel_desc_uppay))
                .setDialogContentColor(order.getPay_status() ==1 ? R.color.orange_ff743e:R.color.gray_999)
                .setDialogBtnLeftStr(context.getString(order.getPay_status() ==1?R.string.string_order_trip_cancel_wait_pay:R.string.string_order_trip_cancel_comfirm_unpay))
                .setDialogBtnRightStr(context.getString(order.getPay_status() ==1?R.string.string_order_trip_cancel_comfirm_pay:R.string.string_order_trip_cancel_wait_unpay))
                .setOnDialogBottomDoubleBtnClickListener(new DialogBottomDoubleBtn.OnDialogBottomDoubleBtnClickListener() {
                    @Override
                    public void onClickLeft() {
                        if(!(order.getPay_status() ==1)){
                            cancelReasonCallback.onComfirm(order.getOrder_id());
                        }
                    }

                    @Override
                    public void onClickRight() {
                        if(order.getPay_status() ==1){
                            cancelReasonCallback.onComfirm(order.getOrder_id());
                        }
                    }
                })
                .show();
    }
}

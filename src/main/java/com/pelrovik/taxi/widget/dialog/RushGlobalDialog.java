/*
 * Full-width dialog pinned to the top of the screen that offers a pushed order to the driver with
 * a countdown. Callers set the push type, call initCounDownTimer, then call setOrder, which binds
 * the order, may speak its voice text and starts the timer. With push type 400005, the left button
 * refuses the order on the server and the right one only closes. With any other type, the right
 * button takes the order. Button taps and timer expiry end in the overridden dismiss.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.TakeOrderBean;
import com.lh.baseutil.entity.respone.order.OrderCancelRespone;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseDialog;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.lh.mvvmhabit.widget.dialog.LoadingDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogRushGlobalBinding;
import com.pelrovik.taxi.utils.OrderCheckUtils;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;

public class RushGlobalDialog extends BaseDialog<DialogRushGlobalBinding> {

    private Context context;
    private CountDownTimer countDownTimer;
    private Order order;
    /**
     * Checked against 400005, 101001 and GMsg.ONLINE_ORDER_RUSH at label, click, tick and response
     * time. It must be set before initCounDownTimer and setOrder.
     */
    private int pushType;
    private LoadingDialog loadingDialog;


    public RushGlobalDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Does nothing when no order is set. The left tap does not dismiss by itself, so the dialog
     * closes when the response arrives or the timer ends. Whatever the code, the response cancels
     * the timer and dismisses. On code 0 it also posts a refresh; otherwise it toasts the server
     * message.
     */
    private void refuseOrder() {
        if(order != null) {
            CommonModel.getInstance().getCancelOrder(order.getDriver_oid(), mContext.getString(R.string.string_refuse), false)
                    .observeForever(new Observer<BaseResponse<OrderCancelRespone>>() {
                        @Override
                        public void onChanged(BaseResponse<OrderCancelRespone> orderCancelRespone) {
                            if (orderCancelRespone.getCode() == 0) {
                                RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                            } else {
                                ToastUtils.showShort(orderCancelRespone.getMessage());
                            }

                            if (countDownTimer != null)
                                countDownTimer.cancel();
                            dismiss();
                        }
                    });
        }
    }

    /**
     * Updates the price bindings only when business_type or order_type is 3. Later overrides win.
     * Billing type 2 clears the price and swaps in the order_price_type_dabiao unit. pay_status 1
     * then replaces the label, and getIsUnShowEnd clears all three. For example, billing type 2
     * with pay_status 1 shows the pay label, the dabiao unit and no price.
     */
    private void bindPriceInfo(Order order) {
        String showType = "";
        String priceUnit = mContext.getString(R.string.string_price_unit_zh);
        String payPrice = "";
        if(order.getBusiness_type() == 3 || order.getOrder_type() == 3) {
            payPrice = FormatUtil.onFormatPriceRoundingCeil(order.getPrice_detail().getTotal());

            switch (order.getPrice_detail().getBilling_type()) {
                case 1:
                    showType = mContext.getString(R.string.order_price_type_estimate);
                    break;
                case 2:
                    showType = mContext.getString(R.string.order_price_type_dabiao2);
                    priceUnit = mContext.getString(R.string.order_price_type_dabiao);
                    payPrice = "";
                    break;
                case 3:
                    showType = mContext.getString(R.string.order_price_type_fixed);
                    break;
            }

            if(order.getPay_status() == 1) {
                showType = context.getString(R.string.pay);
            }
            if(order.getIsUnShowEnd()){
                showType = "";
                priceUnit = "";
                payPrice = "";
            }
            
            getBinding().setShowPriceType(showType);
            getBinding().setShowPayPrice(payPrice);
            getBinding().setShowPriceUnit(priceUnit);
        }
    }

    /**
     * The flag is 1 only for push type 101001. The response arrives after the right tap has
     * already dismissed the dialog. On code 0 with a result, ONLINE_ORDER_RUSH starts navigation
     * with the returned driver_oid, and other types get a toast and spoken success. A failure
     * gives no feedback here.
     */
    private void takeOrder() {
        if(order != null) {
            CommonModel.getInstance().setDriverTakeOrder(order.getOrder_id(), order.getVehicle_call_key(), pushType == 101001 ? 1 : 0)
                    .observeForever(new Observer<BaseResponse<TakeOrderBean>>() {
                        @Override
                        public void onChanged(BaseResponse<TakeOrderBean> baseResponse) {
                            if (baseResponse != null && baseResponse.getCode() == 0) {
                                if (baseResponse.getResult() != null){
                                    if (pushType == GMsg.ONLINE_ORDER_RUSH) {
                                        startNav(order, baseResponse.getResult().getDriver_oid());
                                    } else {
                                        ToastUtils.showShort(context.getString(R.string.string_order_rush_success));
                                        BaiduTTSUtil.play(context.getString(R.string.string_order_rush_success));
                                    }
                                }

                            }
                        }
                    });
        }
    }

    /**
     * Because button taps, timer expiry and refusal responses all end here, the refresh is posted
     * and the loading dialog hidden whichever way the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(countDownTimer != null)
            countDownTimer.cancel();
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the timer without starting it. The time is in seconds, so 15 gives 15000 ms with one
     * tick per second, and 14999 ms remaining shows as 14. One button label is fixed here and the
     * other is rewritten on each tick.
     */
    public void initCounDownTimer(int time) {
        if(pushType == 400005) {
            getBinding().setBtnRightMsg(mContext.getString(R.string.string_know));
        } else {
            getBinding().setBtnLeftMsg(mContext.getString(R.string.string_refuse));
        }
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(pushType == 400005) {
                    getBinding().setBtnLeftMsg(mContext.getString(R.string.string_refuse2, millisUntilFinished / 1000));
                } else {
                    getBinding().setBtnRightMsg(mContext.getString(R.string.string_rush, millisUntilFinished / 1000));
                }

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
    }

    @Override
    public void initView() {
        getBinding().tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pushType == 400005) {
                    refuseOrder();
                } else {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    if (order != null) {
                        OrderCheckUtils.setCheckOrder(order.getOrder_id());
                    }
                    dismiss();
                }
            }
        });

        getBinding().tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under 400005 this button carries the acknowledge label, so a tap only closes.
                if(pushType != 400005) {
                    takeOrder();
                }
                if(countDownTimer != null)
                    countDownTimer.cancel();
                dismiss();
            }
        });
    }

    /**
     * Reads order directly, so the order must not be null. The voice text is skipped for type
     * 400005. The countdown starts only if initCounDownTimer ran first.
     */
    public void setOrder(Order order) {
        this.order = order;
        bindPriceInfo(order);
        if(!TextUtils.isEmpty(order.getVoice()) && pushType != 400005)
            BaiduTTSUtil.play(order.getVoice());
        getBinding().setOrder(order);

        if(countDownTimer != null)
            countDownTimer.start();
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_rush_global;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_slide_anim_top;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    /**
     * Creates the loading dialog once and reuses it afterwards. It cannot be cancelled by touch
     * and is shown only when not already visible.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setCancelTouch(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Below order_status 4 the target is the start location, otherwise the end location. This is
     * the same threshold OrderMoreDialog uses.
     */
    public void startNav(Order order, String driverOid) {
        Order.OrderLocationBean order_location = order.getOrder_location();
        LatLng endPoint = order.getOrder_status() < 4 ? new LatLng(order_location.getStart_location().getLatD(), order_location.getStart_location().getLngD()) : new LatLng(order_location.getEnd_location().getLatD(), order_location.getEnd_location().getLngD());
        GaoDeNaviUtil.startGDNavi(context, order, driverOid, endPoint);
    }
}

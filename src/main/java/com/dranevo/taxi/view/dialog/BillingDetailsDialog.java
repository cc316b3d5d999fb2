/*
 * Builds a centered billing-breakdown dialog. setData turns an Order, plus metered-fee data cached
 * under the order id, into label/amount rows for the ListView, then shows the paid total and
 * currency unit. hasPlan, order_type, calc_type, calc_typeFlag and business_type decide which fee
 * rows are built. An optional AddOtherData callback can append rows after the built-in fee rows
 * and before the coupon row. The coupon row is only considered while the order is not marked paid.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.BillingDetailsBean;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.CouponUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.view.dialog.adapter.BillingDetailsAdapter;

import java.util.ArrayList;

/**
 * 计费明细弹窗
 */
public class BillingDetailsDialog extends Dialog {
    /**
     * Views bound by ButterKnife.bind in initView; they are null until the constructor has run
     * initView.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_detail)
    ListView lvDetail;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(com.pelrovik.taxi.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    /**
     * Must be an Activity, because initView casts it to get the window width.
     */
    Context context;
    BillingDetailsAdapter adapter;
    /**
     * Optional; while null, the extra rows it would add are simply absent.
     */
    private AddOtherData otherDataCallback;

    /**
     * Delegates with a theme id of 0.
     */
    public BillingDetailsDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The window style is always the fixed dialog style, and initView runs here so the views and
     * adapter exist before any setData call.
     */
    public BillingDetailsDialog(@NonNull Context context, int themeResId) {
        super(context, com.pelrovik.taxi.R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_billing_details);
        ButterKnife.bind(this);
        //设置dialog的宽高
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        //宽度为屏幕宽度的80%
        lp.width =  (int)(DeviceUtil.getWindowWidth((Activity)context) * 0.80);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The adapter starts with no data; setData supplies the list through setmData.
        adapter = new BillingDetailsAdapter(context, null);
        lvDetail.setAdapter(adapter);
    }


    @OnClick(com.pelrovik.taxi.R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Rebuilds all rows on each call. order.price_detail must be non-null because the currency is
     * read from it first. chargeRate is parsed as a double only in the discount-coupon branch.
     * realPay becomes the total text with the unit strings stripped.
     */
    public void setData(Order order, String realPay, boolean hasPlan, String chargeRate) {
        ArrayList<BillingDetailsBean> billingDetailsBeanList = new ArrayList<>();
        String priceUnit = PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id());

        // The metered breakdown needs hasPlan plus either order type 3 or 8 with calc_typeFlag 1
        // and calc_type 1, or order type 1 with business_type 1 or 2.
        if (hasPlan && (((order.order_type == 3 || order.order_type == 8) && order.calc_typeFlag == 1 && order.calc_type == 1)
                || (order.getOrder_type() == 1 && (order.business_type == 1 || order.business_type == 2)))) {
            // Cached metered data for this order id; it may be null, which each branch checks
            // before reading it.
            MeteredFee getMetered = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getGetMetered(order.order_id);
            // Type 8 lists five rows (start, mileage, time, waiting, remote), and only when
            // metered data exists.
            if (order.order_type == 8) {
                if (getMetered != null) {
                    // A non-numeric price string throws here: the remaining rows are skipped, rows
                    // already added stay, and a toast is shown.
                    try {
                        String start = context.getString(R.string.qbj) + context.getString(R.string.qb_price_hint, String.valueOf(getMetered.default_mins), "" + getMetered.default_miles);
                        String startPrice = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(getMetered.combo_price)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(start, startPrice));

                        String betMile = context.getString(R.string.lcf) + context.getString(R.string.lc_price_hint, FormatUtil.onFormatMilesByOne(getMetered.beyond_miles));
                        String betMilePrice = FormatUtil.onFormatPriceRoundingCeil(Double.parseDouble(getMetered.mile_price)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(betMile, betMilePrice));

                        String beyondTime = context.getString(R.string.scf) + context.getString(R.string.sc_price_hint, getMetered.beyond_default_mins + "");
                        String beyondTimePrice = FormatUtil.onFormatPriceRoundingCeil(Double.parseDouble(getMetered.time_price)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(beyondTime, beyondTimePrice));

                        // Billable waiting time is total minus free time, for example 10 − 3 = 7;
                        // a negative result is shown as 0.
                        long chargeWaitTime = getMetered.wait_times - getMetered.free_wait_times;
                        String waitTime = context.getString(R.string.ddf) + context.getString(R.string.dd_price_hint, getMetered.free_wait_times + "", (chargeWaitTime <= 0 ? 0 : chargeWaitTime) + "");
                        String financeFee = FormatUtil.onFormatPriceRoundingCeil(getMetered.wait_fee) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(waitTime, financeFee));

                        String remote = context.getString(R.string.ycf) + context.getString(R.string.yc_price_hint, FormatUtil.onFormatMilesByOne(getMetered.miles), "" + getMetered.remote_mile);
                        String remotePrice = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(getMetered.remote_fee)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(remote, remotePrice));

                    } catch (Exception e) {
                        ToastUtil.showToast(context, "数据获取异常!");
                    }

                }
            } else {
                // The base fare row always appears in this branch, taken from
                // price_detail.combo_price.
                String basePrice = context.getString(R.string.base_fare);
                String basePriceText = FormatUtil.onFormatPriceRoundingCeil(order.price_detail.combo_price) + priceUnit;
                billingDetailsBeanList.add(new BillingDetailsBean(basePrice, basePriceText));

                //计价数据属于当前订单时才显示超出部分的费用
                if (getMetered != null && !TextUtils.isEmpty(getMetered.order_id) && getMetered.order_id.equals(order.order_id)) {
                    // Each extra fee row appears only when its price is non-empty and above zero.
                    // Float.parseFloat throws on a non-numeric string, and nothing here catches
                    // it.
                    if (!TextUtils.isEmpty(getMetered.mile_price) && Float.parseFloat(getMetered.mile_price) > 0) {
                        String distancePriceText = context.getString(R.string.super_distance_fee, FormatUtil.onFormatMiles(getMetered.miles));
                        String distancePrice = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(getMetered.mile_price)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(distancePriceText, distancePrice));
                    }
                    if (!TextUtils.isEmpty(getMetered.time_price) && Float.parseFloat(getMetered.time_price) > 0) {
                        String timePriceText = context.getString(R.string.time_fee, getMetered.minutes);
                        String timePrice = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(getMetered.time_price)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(timePriceText, timePrice));
                    }
                    if (!TextUtils.isEmpty(getMetered.remote_fee) && Float.parseFloat(getMetered.remote_fee) > 0) {
                        String num = FormatUtil.onFormatMiles(getMetered.beyond_remote_miles);
                        String timePriceText = context.getString(R.string.dialog_billing_details_remote_fee, num);
                        String timePrice = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(getMetered.remote_fee)) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(timePriceText, timePrice));
                    }
                }
                //起步价折扣
                double baseDiscountDouble = ArithUtil.divDoubleDown(order.price_detail.getDoubleBaseDiscount(), 100.0);
                int baseDiscountType = order.price_detail.base_discount_type;
                double originBaseDiscount = order.price_detail.origin_base_discount;
                // Metered fields that are empty count as 0. Without metered data, the base comes
                // from order.combo_price instead.
                double basePriceDouble = 0.0, distancePriceDouble = 0.0, timePriceDouble = 0.0, remotePriceDouble = 0.0;

                if (getMetered != null) {
                    if (!TextUtils.isEmpty(getMetered.combo_price)) {
                        basePriceDouble = Double.valueOf(getMetered.combo_price);
                    }
                    if (!TextUtils.isEmpty(getMetered.mile_price)) {
                        distancePriceDouble = Double.valueOf(getMetered.mile_price);
                    }
                    if (!TextUtils.isEmpty(getMetered.time_price)) {
                        timePriceDouble = Double.valueOf(getMetered.time_price);
                    }
                    if (!TextUtils.isEmpty(getMetered.remote_fee)) {
                        remotePriceDouble = Double.valueOf(getMetered.remote_fee);
                    }
                } else {
                    basePriceDouble = Double.valueOf(order.combo_price);
                }

                double totalPrice = ArithUtil.add(ArithUtil.add(ArithUtil.add(basePriceDouble, distancePriceDouble), timePriceDouble), remotePriceDouble);
                double baseDiscount = ((baseDiscountDouble == 1.0 && 1 == baseDiscountType) ? originBaseDiscount : 0);
                // This is the discounted total minus the full total. For example, a total of 2000
                // at ratio 0.9 gives 1800 − 2000 = −200. baseDiscount is added only when the ratio
                // is exactly 1.0 and the discount type is 1.
                double beforeVsAfter = ArithUtil.sub(ArithUtil.mul(totalPrice, baseDiscountDouble), totalPrice);
                double discountTotal = ArithUtil.add(baseDiscount, beforeVsAfter);

                if (discountTotal != 0.0) {
                    String itemTitle = context.getString(R.string.dialog_billing_details_base_discount);
                    // Divides by 100 for display, using ArithUtil.div for a positive total and
                    // ArithUtil.divDown for a negative one; −200 becomes −2. A zero total shows no
                    // row.
                    double discountPrice = discountTotal > 0 ? ArithUtil.div(discountTotal, 100.0) : ArithUtil.divDown(discountTotal, 100.0);
                    String itemContent = FormatUtil.onFormatAllPrice(discountPrice) + priceUnit;
                    billingDetailsBeanList.add(new BillingDetailsBean(itemTitle, itemContent));
                }

                // calc_type 3 adds another base-fare row from formula_price. Otherwise order.price
                // is added as that row only when it is positive.
                if (order.calc_type == 3 && order.price_detail != null) {
                    String baseFare = context.getString(R.string.base_fare);
                    String basePriceFormula = FormatUtil.onFormatPriceRoundingCeil(order.price_detail.formula_price) + priceUnit;
                    billingDetailsBeanList.add(new BillingDetailsBean(baseFare, basePriceFormula));
                }else {
                    if (order.price > 0) {
                        String baseFare = context.getString(R.string.base_fare);
                        String basePriceFormula = FormatUtil.onFormatPriceRoundingCeil(order.price) + priceUnit;
                        billingDetailsBeanList.add(new BillingDetailsBean(baseFare, basePriceFormula));
                    }
                }

                // The callback receives the live list, so anything it appends appears after the
                // built-in fee rows.
                if (otherDataCallback != null) {
                    otherDataCallback.addOtherData(billingDetailsBeanList);
                }
            }
        } else if (hasPlan) {
            if (otherDataCallback != null) {
                otherDataCallback.addOtherData(billingDetailsBeanList);
            }
        }

        // Any pay_status other than "1", including null or empty, counts as unpaid.
        if (TextUtils.isEmpty(order.pay_status) || !order.pay_status.equals("1")) {
            //未支付时显示优惠金额
            double couponNum = CouponUtil.getCouponNum(order);
            //按折扣计算优惠金额，不超过优惠上限
            if (order.coupon_meta != null && order.coupon_meta.getMetadata() != null) {
                // For a discount-type coupon (type 1, nonzero sum) on order type 3 or 8 with
                // calc_type 2, no plan, and paymode not 1, the amount is recomputed from
                // chargeRate × 100 and the coupon sum. It is then capped by a positive
                // sum_high_limit, for example 35 capped to 20.
                if (order.coupon_meta.type == 1 && order.coupon_meta.sum != 0
                        && (order.order_type == 3 || order.order_type == 8) && order.calc_type == 2 && !hasPlan && order.coupon_meta.getMetadata().paymode != 1) {
                    couponNum = FormatUtil.getZhekouSumRounding(ArithUtil.mul(Double.valueOf(chargeRate), 100.0), order.coupon_meta.sum);
                    int sum_high_limit = order.coupon_meta.getMetadata().sum_high_limit;
                    if (sum_high_limit > 0 && couponNum > sum_high_limit) {
                        couponNum = sum_high_limit;
                    }
                }
            }
            // Type 8 always shows the coupon row, with a leading minus only when the amount is
            // positive; other types show it only when positive.
            if (order.order_type == 8) {


                if (couponNum > 0) {
                    String couponAmountHint = context.getString(R.string.offcar_discount);
                    String couponContentStr = "-" + FormatUtil.onFormat(couponNum) + priceUnit;
                    billingDetailsBeanList.add(new BillingDetailsBean(couponAmountHint, couponContentStr));
                } else {
                    String realPayContent = FormatUtil.onFormat(couponNum) + priceUnit;
                    String couponAmountHint = context.getString(R.string.offcar_discount);
                    billingDetailsBeanList.add(new BillingDetailsBean(couponAmountHint, realPayContent));
                }

            } else {
                if (couponNum > 0) {
                    String couponAmountHint = context.getString(R.string.discount_amount);
                    String couponContentStr = "-" + FormatUtil.onFormat(couponNum) + priceUnit;
                    billingDetailsBeanList.add(new BillingDetailsBean(couponAmountHint, couponContentStr));
                }
            }


        }

        // Hands the finished list, possibly empty, to the adapter.
        adapter.setmData(billingDetailsBeanList);
        if (!StringUtils.isEmpty(realPay)) {
            // replaceAll treats each unit string as a regular expression. An empty realPay shows
            // "0.0".
            tvTotalPrice.setText(realPay.replaceAll(context.getString(R.string.tv_price_unit), "").replaceAll(context.getString(R.string.tv_price_unit_hkd), ""));
        } else {
            tvTotalPrice.setText("0.0");
        }

        tvPriceUnit.setText(priceUnit);
    }

    /**
     * Must be set before setData for its rows to be included.
     */
    public void setmAddOtherData(AddOtherData addOtherData) {
        this.otherDataCallback = addOtherData;
    }

    /**
     * Implementations append rows to the given list, and the dialog displays whatever the list
     * holds afterwards.
     */
    public interface AddOtherData {
        void addOtherData(ArrayList<BillingDetailsBean> data);
    }
}

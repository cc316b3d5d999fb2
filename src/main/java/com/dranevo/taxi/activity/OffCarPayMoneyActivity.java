/*
 * initView wires the fields and one watcher that redraws the total on every edit; initData then
 * loads the order and settles the base fare, finishing at once when the order is unknown. The
 * confirm button runs offCar, which turns the same total and fees into cents and disables the
 * button until the request answers; a failure re-enables it and both speaks and shows the message.
 */
package com.dranevo.taxi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevo.api.sdk.model.driver.OffCarBuild1;
import com.dranevo.api.sdk.model.driver.PriceDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.OffCarTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.FormatUtil;

/**
 * Drop-off: the driver confirms the fare of the order (key_order_id) and adds the extra costs of
 * the trip (highway, parking, other) before the order is set off car. The base fare is
 * start_price when given (hourly orders priced by the server), else the order's price, else its
 * actual price. On success the order is marked off car locally, the navigation and list screens
 * are told ("action_notify_offcar") and the screen returns RESULT_OK.
 */
public class OffCarPayMoneyActivity extends BaseActivity {
    private Order order;
    /**
     * In yuan; stays 0 when no start price is passed and the order has neither a positive price
     * nor a positive actual price.
     */
    private double basePrice;
    private TextView tvOrderPrice;
    private TextView tvTotal;
    private EditText etHighwayFee;
    private EditText etParkingFee;
    private EditText etOtherFee;
    private View btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_off_car_pay_money);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if (top_left_back != null) {
            top_left_back.setVisibility(View.VISIBLE);
        }
        if (tx_title != null) {
            tx_title.setVisibility(View.VISIBLE);
            tx_title.setText(getString(R.string.off_car_pay_money_title));
        }
        if (top_left_layout != null) {
            top_left_layout.setOnClickListener(this);
        }
        tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        tvTotal = (TextView) findViewById(R.id.tv_total_price);
        etHighwayFee = (EditText) findViewById(R.id.et_highway_fee);
        etParkingFee = (EditText) findViewById(R.id.et_parking_fee);
        etOtherFee = (EditText) findViewById(R.id.et_other_fee);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        // One watcher serves all three fields; which field changed doesn't matter, since the whole
        // total is recomputed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        etHighwayFee.addTextChangedListener(watcher);
        etParkingFee.addTextChangedListener(watcher);
        etOtherFee.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        String orderId = getIntent().getStringExtra("key_order_id");
        // An empty id skips the lookup; either way a missing order ends the screen with a toast,
        // and initData stops there.
        order = TextUtils.isEmpty(orderId) ? null : OrderListManager.getInstance(this).getOrder(orderId);
        if (order == null) {
            ToastUtil.showToast(this, getString(R.string.order_no_exist));
            finish();
            return;
        }
        // -1 marks an absent extra, so a start price of 0 is still used.
        double startPrice = getIntent().getDoubleExtra("start_price", -1);
        if (startPrice >= 0) {
            basePrice = startPrice;
        } else if (order.price > 0) {
            // A positive order price wins over the actual price in price_detail.
            basePrice = FormatUtil.onFormatPriceUp(order.price);
        } else if (order.price_detail != null && order.price_detail.actual_price > 0) {
            basePrice = FormatUtil.onFormatPriceUp(order.price_detail.actual_price);
        }
        tvOrderPrice.setText(String.valueOf(basePrice));
        showTotal();
    }

    /**
     * A blank, unparsable or negative entry counts as 0: "abc" and "-5" give 0, "12.5" gives 12.5.
     */
    private static double fee(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Math.max(0, Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private double total() {
        // Read from the fields on each call, so the display and the request use the same rule.
        return ArithUtil.add(ArithUtil.add(basePrice, fee(etHighwayFee)), ArithUtil.add(fee(etParkingFee), fee(etOtherFee)));
    }

    private void showTotal() {
        if (tvTotal != null) {
            tvTotal.setText(String.valueOf(total()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_layout) {
            finish();
        } else if (id == R.id.btn_confirm) {
            offCar();
        } else {
            super.onClick(v);
        }
    }

    /** Sends the off-car request with the fare split into its parts, in cents. */
    private void offCar() {
        // Guard for a click arriving when no order was loaded.
        if (order == null) {
            return;
        }
        OffCarBuild1 offCarBuild = new OffCarBuild1(this);
        PriceDetail priceDetail = new PriceDetail();
        // Yuan to cents through ArithUtil.mul; the int cast drops any fraction of a cent, e.g.
        // 12.345 becomes 1234.
        priceDetail.total = (int) ArithUtil.mul(total(), 100);
        priceDetail.highwey_fee = (int) ArithUtil.mul(fee(etHighwayFee), 100);
        priceDetail.package_fee = (int) ArithUtil.mul(fee(etParkingFee), 100);
        priceDetail.driver_other_fee = (int) ArithUtil.mul(fee(etOtherFee), 100);
        // For order_type 3 with calc_type 2 the base fare goes into metered_fee unrounded; every
        // other order carries it in combo_price as a whole number of cents.
        if (order.order_type == 3 && order.calc_type == 2) {
            priceDetail.metered_fee = ArithUtil.mul(basePrice, 100);
        } else {
            priceDetail.combo_price = (long) ArithUtil.mul(basePrice, 100);
        }
        // Sent only when the stored order has a positive actual price.
        if (order.price_detail != null && order.price_detail.actual_price > 0) {
            priceDetail.actual_price = (int) order.price_detail.actual_price; // already in cents
        }
        offCarBuild.price_detail = priceDetail;
        // Disabled for the length of the request so a second tap cannot send it twice.
        btnConfirm.setEnabled(false);
        showLoadingDialog();
        new OffCarTask(this, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                disLoadingDialog();
                // Marks the order off car locally, clears the key_faremeter entry and deletes the
                // stored metered data before the other screens are told.
                OrderListManager.getInstance(OffCarPayMoneyActivity.this).offCar(order.order_id);
                BaseApplication.getmInstance().put("key_faremeter", null);
                OrderListManager.getInstance(OffCarPayMoneyActivity.this).deletedMeteredAll();
                sendBroadcast(new Intent("action_notify_offcar"));
                // RESULT_OK lets the caller tell a finished drop-off from a back press.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(int code, String msg, Object data) {
                disLoadingDialog();
                btnConfirm.setEnabled(true);
                BaiduTTSUtil.play(OffCarPayMoneyActivity.this, msg);
                ToastUtil.showToast(OffCarPayMoneyActivity.this, msg);
            }
        }, order.line_id, order.order_id, order.uid, offCarBuild).start();
    }
}

package com.dranevo.taxi.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dranevo.api.sdk.model.driver.port.DriverRecharge;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.DriverRechargeBuild;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverRechargeTask;
import com.dranevo.taxi.pay.citicpay.CiticPayType;
import com.dranevo.taxi.util.BaiduTTSUtil;

import java.util.Map;

/**
 * Alipay payments. pay() asks the server for a recharge order of the amount (gateway aliapp) and
 * hands its order string to the Alipay SDK; payCost(payInfo) pays an order string the server
 * already gave. The outcome goes to OnAliPayFinishListener: resultStatus "9000" is paid.
 */
public class PayAlipay {
    private static final int SDK_PAY_FLAG = 1;
    private static final String PAID = "9000";

    public interface OnAliPayFinishListener {
        /** For pay(): paid or not, the recharge order id and amount; for payCost(): paid or not, the status and memo. */
        void onAliPayFinish(boolean aliPayComplete, String orderId, String payAmount);
    }

    /** Tells the screen whether its pay button may be used again. */
    public interface setEnabledCallback {
        void callback(boolean isEnabled);
    }

    private final Activity activity;
    private final String amount;
    private String orderId;
    private boolean costPay;
    private OnAliPayFinishListener onAliPayFinishListener;
    private setEnabledCallback enabledCallback;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            boolean paid = TextUtils.equals(payResult.getResultStatus(), PAID);
            if (!paid) {
                ToastUtil.showToast(activity, activity.getString(R.string.pay_fail));
            }
            if (enabledCallback != null) {
                enabledCallback.callback(true);
            }
            if (onAliPayFinishListener != null) {
                if (costPay) {
                    onAliPayFinishListener.onAliPayFinish(paid, payResult.getResultStatus(), payResult.getMemo());
                } else {
                    onAliPayFinishListener.onAliPayFinish(paid, orderId, amount);
                }
            }
        }
    };

    public PayAlipay(Activity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    public void setOnAliPayFinishListener(OnAliPayFinishListener listener) {
        this.onAliPayFinishListener = listener;
    }

    public void setMsetEnabledCallback(setEnabledCallback callback) {
        this.enabledCallback = callback;
    }

    /** Recharges the wallet with the amount through Alipay. */
    public void pay() {
        DriverRechargeBuild rechargeBuild = new DriverRechargeBuild(activity);
        Login user = BaseSDK.getUser(activity);
        rechargeBuild.uid = user.uid;
        rechargeBuild.access_token = user.access_token;
        rechargeBuild.amount = amount;
        rechargeBuild.gateway = CiticPayType.ALIAPP;
        new DriverRechargeTask(activity, rechargeBuild, new BaseBBXTask.Back() {
            @Override
            public void success(Object backInfo) {
                DriverRecharge bean = backInfo instanceof DriverRecharge ? (DriverRecharge) backInfo : null;
                if (bean == null || bean.info == null) {
                    failed(activity.getString(R.string.no_network));
                    return;
                }
                if ("0".equals(bean.info.status) && !TextUtils.isEmpty(bean.info.data)) {
                    orderId = bean.info.orderID;
                    costPay = false;
                    startSdk(bean.info.data);
                } else {
                    failed(TextUtils.isEmpty(bean.info.message) ? activity.getString(R.string.no_network) : bean.info.message);
                }
            }

            @Override
            public void fail(int code, String msg, Object backInfo) {
                DriverRecharge bean = backInfo instanceof DriverRecharge ? (DriverRecharge) backInfo : null;
                failed(bean != null && bean.info != null && !TextUtils.isEmpty(bean.info.message)
                        ? bean.info.message : activity.getString(R.string.no_network));
            }
        }).start();
    }

    /** Pays an order string the server issued (costs of the driver). */
    public void payCost(String payInfo) {
        costPay = true;
        startSdk(payInfo);
    }

    private void failed(String message) {
        ToastUtil.showToast(activity, message);
        BaiduTTSUtil.play(activity, message);
        if (enabledCallback != null) {
            enabledCallback.callback(true);
        }
    }

    /** payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. */
    private void startSdk(final String orderInfo) {
        new Thread(() -> {
            PayTask task = new PayTask(activity);
            Map<String, String> result = task.payV2(orderInfo, true);
            Message msg = Message.obtain();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}

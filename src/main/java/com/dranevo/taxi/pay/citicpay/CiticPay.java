/*
 * Starts a payment from a server response according to its pay type and reports the outcome. For
 * the Alipay type, the order string is paid through PayTask.payV2 on a new thread. The result map
 * is then posted to a Handler, which maps the result status onto OnPayFinishListener together with
 * orderID; payCost runs the same flow for a raw order string. For the WeChat web type, the
 * returned URL opens in WebActivity, but only when WeChat is installed. Server rejections are
 * shown as a toast and, for Alipay, are also spoken.
 */
package com.dranevo.taxi.pay.citicpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dranevo.api.sdk.model.driver.returns.CiticPayRespone;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.pay.alipay.PayResult;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 中信银行支付
 **/
@SuppressLint("HandlerLeak")
public class CiticPay {
    /**
     * Used as the Context for PayTask, toasts, speech and starting WebActivity.
     */
    private Activity activity;

    public CiticPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Read only when the Alipay result is handled, so it must be set before the payment returns,
     * not necessarily before pay() is called.
     */
    public String orderID = null;  //支付结束回调时传回的订单号

    //设置成功失败回调接口
    public interface setEnabledCallback {
        void callback(boolean key);
    }

    private setEnabledCallback payCallback = null;

    //设置成功失败回调
    public void setMsetEnabledCallback(setEnabledCallback callback) {
        this.payCallback = callback;
    }


    //用于支付结束时回调activity，回调UI提示界面
    public interface OnPayFinishListener {
        void onPayFinish(boolean isSuccess, String orderId);    //是否成功、订单号(提示使用)
    }

    /**
     * When null, results are still logged and the pending-state toast still shows, but no caller
     * is told.
     */
    private OnPayFinishListener payFinishListener = null;


    //设置回调监听事件
    public void setOnPayFinishListener(OnPayFinishListener listener) {
        this.payFinishListener = listener;
    }

    /**
     * Created on the first WeChat web payment and reused afterwards.
     */
    private IWXAPI wxApi;

    /**
     * payType must be non-null; any type other than ALIAPP or WX_WEB does nothing, and no listener
     * fires.
     */
    public void pay(String payType, CiticPayRespone citicPayRespone) {
        if (payType.equals(CiticPayType.ALIAPP)) {
            handleAliPay(citicPayRespone);
        } else if (payType.equals(CiticPayType.WX_WEB)) {
            handleWxWeb(citicPayRespone);
        }
    }

    private void handleAliPay(final CiticPayRespone citicPayRespone) {
        // Non-empty data is the Alipay order string; empty data means the server refused the
        // order, and its status picks the message, where a status outside 1 to 4 gives no
        // feedback.
        if (!TextUtils.isEmpty(citicPayRespone.data)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay screen returns, which is why it runs on its
                    // own thread and hands the map back through the handler.
                    Map<String, String> result = alipay.payV2(citicPayRespone.data, true);
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    // handler was built with the no-argument Handler constructor when this object
                    // was created, so it runs on the looper of the constructing thread; creating
                    // CiticPay on the main thread keeps the toasts and listener calls there.
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            int status = citicPayRespone.status;
            if (status == 1) {
                ToastUtil.showToast(activity, "签名错误");
                BaiduTTSUtil.play(activity, "签名错误");
            } else if (status == 2) {
                ToastUtil.showToast(activity, "重复提单");
                BaiduTTSUtil.play(activity, "重复提单");

            } else if (status == 3) {
                ToastUtil.showToast(activity, "不符合缴费条件");
                BaiduTTSUtil.play(activity, "不符合缴费条件");

            } else if (status == 4) {
                ToastUtil.showToast(activity, "缴费额度过高");
                BaiduTTSUtil.play(activity, "缴费额度过高");

            }
        }
    }

    private void handleWxWeb(final CiticPayRespone citicPayRespone) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        }
        // WeChat must be installed even though payment happens in a web page; if it is not, only
        // the install prompt shows.
        boolean isInstall = wxApi.isWXAppInstalled();
        if (isInstall) {
            // Status 0 with a URL opens the page, status -10141 shows the server message, and any
            // other status is silent.
            if (citicPayRespone.status == 0 && !TextUtils.isEmpty(citicPayRespone.data)) {
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", citicPayRespone.data).putExtra("pay_url", "https://pay.example"));
            } else if (citicPayRespone.status == -10141) {
                ToastUtil.showToast(activity, citicPayRespone.message);
            }
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.please_install_wechat));
        }
    }

    /**
     * Message codes that handleMessage switches on.
     */
    private static final int MSG_PAY_RESULT = 1;

    private static final int MSG_CHECK_RESULT = 2;

    /**
     * Same Alipay flow as handleAliPay but without the status checks: the string goes straight to
     * payV2, and the result reaches the same listener with the orderID current at that time.
     */
    public void payCost(String payData) {
        final String cost_pay = payData;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(cost_pay, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付结果处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.e("lbb", "--l-------resultStatus-------:" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) { // 支付成功。
                        if (payFinishListener != null) { // 设置界面提示
                            payFinishListener.onPayFinish(true, orderID);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {  // 判断resultStatus 为“8000”或“6004”则代表可能有正在支付的情况
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        if (payFinishListener != null) { // 设置界面提示
                            payFinishListener.onPayFinish(true, orderID);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) { // 其他值就可以判断为支付失败
                        if (payFinishListener != null) { // 设置界面提示
                            payFinishListener.onPayFinish(false, orderID);
                        }
                    } else if (payFinishListener != null) { // 设置界面提示
                        payFinishListener.onPayFinish(false, orderID);
                    }
                    break;
                }
                case MSG_CHECK_RESULT: {

                    // Shows whatever object came in the message as text.
                    Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                }

                default:
                    break;
            }
        }
    };
}

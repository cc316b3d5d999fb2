/*
 * Recharges the driver's wallet through WeChat. pay() sends the logged-in driver's amount to the
 * server with the WX_FJWEB gateway through DriverRechargeTask. On success with status "0", the
 * returned JSON goes to genPayReq, which builds a PayReq and hands it to the WeChat app, while
 * other statuses are shown and spoken. The static listener is told the order id and amount before
 * the status is checked, and payCallback fires after every outcome. payWxH5 is a separate path
 * that opens a payment page in WebActivity when WeChat is installed.
 */
package com.dranevo.taxi.pay.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.port.DriverRecharge;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.DriverRechargeBuild;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverRechargeTask;
import com.dranevo.taxi.pay.citicpay.CiticPayType;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWeixin {
    private PayReq payReq;
    private IWXAPI wxApi;
    private IWXAPI wxH5Api;
    /**
     * Null when built with the one-argument constructor, so pay() would then send a null amount.
     */
    private String amount;
    /**
     * The Activity passed in, used to start WebActivity and to show toasts and speech.
     */
    private Context context;

    public PayWeixin(Activity context, String amount) {
        this.amount = amount;
        this.context = context;
    }

    public PayWeixin(Activity context) {
        this.context = context;
    }

    //设置回调成功失败接口
    public interface setEnabledCallbackWX {
        void callbackWX(boolean key);
    }

    /**
     * Called with true after both a failed and a successful request, so it signals only that the
     * request has ended.
     */
    private setEnabledCallbackWX payCallback = null;

    //设置成功失败回调
    public void setMsetEnabledCallbackWX(setEnabledCallbackWX callback) {
        this.payCallback = callback;
    }

    /**
     * Static, so one listener is shared by all instances, and the last one set replaces any
     * earlier one.
     */
    public static OnWeiXinPayFinishListener mOnWeiXinPayFinishListener;   //微信支付成功失败回调接口

    public interface OnWeiXinPayFinishListener {
        void onWeiXinPayFinish(boolean isSuccess);

        void onWeiXinPaying(String orderid, String wechatAmount);

        void callbackWeiXin(boolean isOk);
    }

    public static void setOnWeiXinPayFinishListener(OnWeiXinPayFinishListener onWeiXinPayFinishListener) {
        mOnWeiXinPayFinishListener = onWeiXinPayFinishListener;
    }


    /**
     * All seven keys must be present; a missing key throws JSONException, which is only printed,
     * so nothing is sent to WeChat and no callback runs.
     */
    public void genPayReq(String jsonStrData) {
        payReq = new PayReq();
        try {
            JSONObject json = new JSONObject(jsonStrData);
            payReq.appId = json.getString("appid");
            payReq.partnerId = json.getString("partnerid");
            payReq.prepayId = json.getString("prepayid");
            payReq.packageValue = json.getString("package");
            payReq.nonceStr = json.getString("noncestr");
            payReq.timeStamp = json.getString("timestamp");
            payReq.sign = json.getString("sign");
            // A fresh handle is created on each call without an app id, then registered with the
            // appid from the server data before the request is sent.
            wxApi = WXAPIFactory.createWXAPI(context, null);
            // 将该app注册到微信
            wxApi.registerApp(payReq.appId);
            wxApi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pay() {
        // A stored login must exist before pay() is called, since its uid and access_token are
        // read directly.
        DriverRechargeBuild rechargeBuild = new DriverRechargeBuild(context);
        Login user = BaseSDK.getUser(context);
        rechargeBuild.uid = user.uid;
        rechargeBuild.access_token = user.access_token;
        rechargeBuild.amount = amount;
        rechargeBuild.gateway = CiticPayType.WX_FJWEB;

        new DriverRechargeTask(context, rechargeBuild, new BaseBBXTask.Back() {
            @Override
            public void fail(int errorCode, String errorMessage, Object backInfo) {
                // A server message is shown and spoken only when backInfo is a DriverRecharge with
                // info whose status is not "0"; every other shape falls back to the no-network
                // toast.
                if (backInfo != null) {
                    if (backInfo instanceof DriverRecharge) {
                        DriverRecharge bean = (DriverRecharge) backInfo;
                        if (bean != null) {
                            if (bean.info != null) {
                                if (!"0".equals(bean.info.status)) {
                                    ToastUtil.showToast(context, bean.info.message);
                                    BaiduTTSUtil.play(context, bean.info.message);
                                } else {
                                    ToastUtil.showToast(context, R.string.no_network);
                                }
                            } else {
                                ToastUtil.showToast(context, R.string.no_network);
                            }
                        } else {
                            ToastUtil.showToast(context, R.string.no_network);
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.no_network);
                    }
                } else {
                    ToastUtil.showToast(context, R.string.no_network);
                }
                if (payCallback != null) {
                    payCallback.callbackWX(true);    //设置成功失败回调
                }
            }

            @Override
            public void success(Object backInfo) {
                // The listener gets the order id and amount as soon as info exists, before the
                // status is checked, so it also fires for rejected orders.
                if (backInfo != null) {
                    if (backInfo instanceof DriverRecharge) {
                        DriverRecharge bean = (DriverRecharge) backInfo;
                        if (bean != null) {
                            if (bean.info != null) {
                                if (mOnWeiXinPayFinishListener != null) { // 设置界面提示
                                    mOnWeiXinPayFinishListener.onWeiXinPaying(bean.info.orderID, amount);
                                }
                                if (bean.info.status != null) {
                                    // Status "0" with data starts the WeChat app, while "0"
                                    // without data and any status outside 0 to 4 give no feedback.
                                    if (bean.info.status.equals("0")) {
                                        if (bean.info.data != null) {
                                            genPayReq(bean.info.data);
                                        }
                                    } else if (bean.info.status.equals("1")) {
                                        ToastUtil.showToast(context, "签名错误");
                                        BaiduTTSUtil.play(context, "签名错误");
                                    } else if (bean.info.status.equals("2")) {
                                        ToastUtil.showToast(context, "重复提单");
                                        BaiduTTSUtil.play(context, "重复提单");
                                    } else if (bean.info.status.equals("3")) {
                                        ToastUtil.showToast(context, "不符合缴费条件");
                                        BaiduTTSUtil.play(context, "不符合缴费条件");
                                    } else if (bean.info.status.equals("4")) {
                                        ToastUtil.showToast(context, "缴费额度过高");
                                        BaiduTTSUtil.play(context, "缴费额度过高");
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, R.string.no_network);
                            }
                        } else {
                            ToastUtil.showToast(context, R.string.no_network);
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.no_network);
                    }
                } else {
                    ToastUtil.showToast(context, R.string.no_network);
                }
                if (payCallback != null) {
                    payCallback.callbackWX(true);    //设置成功失败回调
                }
            }
        }).start();
    }

    /**
     * Opens payUrl in WebActivity only when WeChat is installed; a null or empty URL does nothing,
     * and without WeChat only the install prompt shows.
     */
    public void payWxH5(String payUrl) {
        if (wxH5Api == null) {
            // Created on first use and reused, unlike the handle built in genPayReq.
            wxH5Api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        boolean isInstall = wxH5Api.isWXAppInstalled();
        if (isInstall) {
            if (payUrl != null && !TextUtils.isEmpty(payUrl)) {
                context.startActivity(new Intent(context, WebActivity.class).putExtra("url", payUrl).putExtra("pay_url", "https://pay.example"));
            }
        } else {
            ToastUtil.showToast(context, context.getString(R.string.please_install_wechat));
        }
    }


}

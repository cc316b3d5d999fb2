/*
 * Receives WeChat payment results and forwards them to the static listener held by PayWeixin.
 * onCreate and onNewIntent each pass the incoming intent to the SDK client. The SDK then calls
 * onResp, which maps the error code to a listener call and closes the activity. The client sits in
 * a static field that isWXAppInstalledAndSupported also replaces, so whichever call ran last owns
 * it.
 */
package com.pelrovik.freeride.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.pay.wechat.PayWeixin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseAppCompatActivity implements IWXAPIEventHandler {
    private static IWXAPI wxApi;


    @Override
    public void onReq(BaseReq baseReq) {
    }

    public static boolean isWXAppInstalledAndSupported(Context mContext) {
        // Overwrites the shared static client with one built without an app id.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        return wxApi.isWXAppInstalled();//判断 weChat 客户端是否已安装
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Hands the launching intent to the SDK, which calls back onReq or onResp on this
        // activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the one that
        // first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // A code of 0 reports success as true. ERR_COMM reports false. A user cancel goes to
        // callbackWeiXin instead. Any other code notifies no one, but the activity still finishes.
        if (resp.errCode == 0) {  // 支付成功
            if (PayWeixin.mOnWeiXinPayFinishListener != null) {
                PayWeixin.mOnWeiXinPayFinishListener.onWeiXinPayFinish(true);
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {      //支付失败
            if (PayWeixin.mOnWeiXinPayFinishListener != null) {
                PayWeixin.mOnWeiXinPayFinishListener.onWeiXinPayFinish(false);
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {       //支付取消
            if (PayWeixin.mOnWeiXinPayFinishListener != null) {
                PayWeixin.mOnWeiXinPayFinishListener.callbackWeiXin(true);
            }
        }
        finish();
    }
}

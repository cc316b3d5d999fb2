/*
 * Stand-in for the WeChat SDK's factory. WeChat is not installed here (only a test's own call to
 * setWXAppInstalled makes isWXAppInstalled answer otherwise): the handle sends no request (sendReq
 * answers false, so no payment, sign-in or mini-program launch can happen). A callback screen
 * started with a WeChat response in its intent's extras (as a test starts it: "_wxapi_command_type",
 * "_wxapi_baseresp_errcode", "_wxapi_baseresp_errstr") hands that response to the handler's onResp.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static volatile boolean installed;

    /** For tests only: whether the handles answer that WeChat is installed, until set again. */
    public static void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalled(appId);
    }

    private static class NotInstalled implements IWXAPI {
        private String appId;

        NotInstalled(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            appId = id;
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.d("WXAPI", "WeChat not installed, request type " + req.getType() + " of app " + appId + " not sent");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            final int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
            if (type == 0 || handler == null) return false;
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
            handler.onResp(resp);
            return true;
        }
    }
}

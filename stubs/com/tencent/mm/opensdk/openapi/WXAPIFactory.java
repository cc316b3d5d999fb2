/*
 * Stand-in for the WeChat SDK's factory. WeChat is not installed here: the handle it gives says
 * so, sends no request (sendReq answers false, so no payment, sign-in or mini-program launch can
 * happen), and finds no WeChat response in any intent.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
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
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.d("WXAPI", "WeChat not installed, request type " + req.getType() + " of app " + appId + " not sent");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}

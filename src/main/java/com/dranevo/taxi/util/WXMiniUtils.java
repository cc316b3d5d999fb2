/*
 * Opens a WeChat mini-program page through the WeChat Open SDK from a lazily created singleton.
 * Each jump builds a fresh IWXAPI and checks that WeChat is installed, then sends a launch request
 * for a fixed mini-program id and the given page path. When WeChat is missing it shows a toast
 * instead. The callback overload also reports the outcome, while the plain overload swallows every
 * exception.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信小程序工具类
 */
public class WXMiniUtils implements IWXAPIEventHandler {

    private static WXMiniUtils instance = null;
    /**
     * The release Env selects the release mini-program, and any other Env the preview. The value is fixed
     * once, when the class loads.
     */
    private static int miniProgramType = Config.Env == Config.ENV_RELEASE ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;

    private WXMiniUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WXMiniUtils getInstance() {
        if (instance == null) {
            instance = new WXMiniUtils();
        }
        return instance;
    }

    public void jumpWXMiniProgram(Context context, String path) {
        try {
            // The app id and mini-program id are repeated in both jump overloads, so they must be
            // changed together.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            if (api != null && api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始 id
                req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else {
                ToastUtil.showToast(context, "请先安装微信!");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 19: 拉起小程序的返回
        if (baseResp.getType() == 19) {
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
        }
    }

    public interface OnJumpCallback {
        void onSuccess();

        void onFail(String errStr);
    }

    /**
     * onSuccess runs right after the request is handed to WeChat, before any response arrives, so
     * it does not confirm the page opened. onFail gets a fixed message when WeChat is missing and
     * the exception message, possibly null, on errors; onJumpCallback must be non-null.
     */
    public void jumpWXMiniProgram(Context context, String path, OnJumpCallback onJumpCallback) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            if (api != null && api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始 id
                req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                onJumpCallback.onSuccess();
            } else {
                String error = "请先安装微信";
                onJumpCallback.onFail(error);
                ToastUtil.showToast(context, "请先安装微信!");
            }
        } catch (Exception e) {
            onJumpCallback.onFail(e.getMessage());
        }
    }

}

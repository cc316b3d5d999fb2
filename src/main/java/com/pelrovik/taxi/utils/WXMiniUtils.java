/*
 * Launches a WeChat mini program through the WeChat open SDK, passing the caller's string as the
 * page path. Both jump methods create an IWXAPI, check that WeChat is installed and send a
 * WXLaunchMiniProgram request whose type is release in the release environment and preview
 * otherwise; without WeChat they show a toast. The callback variant also reports onSuccess or
 * onFail, while the plain variant swallows exceptions silently. The class is a lazily created
 * singleton and also implements the SDK event handler, whose response method reads the launch
 * result's extMsg.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;

import com.lh.baseutil.Config;
import com.lh.baseutil.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXMiniUtils implements IWXAPIEventHandler {
    private static WXMiniUtils instance;
    /**
     * Fixed once when the class loads, from Config.Env, so a later change of environment has no
     * effect here.
     */
    private static int miniProgramType = Config.Env == Config.ENV_RELEASE ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;

    private WXMiniUtils() {}

    public static synchronized WXMiniUtils getInstance() {
        if (instance == null) {
            instance = new WXMiniUtils();
        }
        return instance;
    }

    public void jumpWXMiniProgram(Context context, String params) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            if (api != null && api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = params;
                req.miniprogramType = miniProgramType;
                api.sendReq(req);
            } else {
                ToastUtils.showShort("请先安装微信!");
            }
        } catch (Exception e) {

        }
    }

    public interface OnJumpCallback {
        void onSuccess();

        void onFail(String message);
    }

    /**
     * onSuccess runs once the launch request is sent; onFail when WeChat is missing or an exception
     * is thrown.
     */
    public void jumpWXMiniProgram(Context context, String params, OnJumpCallback callback) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            if (api != null && api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = params;
                req.miniprogramType = miniProgramType;
                api.sendReq(req);
                // onSuccess follows sendReq whatever boolean sendReq returns.
                callback.onSuccess();
            } else {
                // onFail runs before the toast; in the catch branch it receives the exception
                // message, which can be null.
                callback.onFail("请先安装微信");
                ToastUtils.showShort("请先安装微信!");
            }
        } catch (Exception e) {
            callback.onFail(e.getMessage());

        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only mini program launch responses are cast; other response types are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg;
        }
    }
}

/*
 * Logs in with a WeChat identity. The openid, wxname, unionid and stored imei are put into a
 * WeChatLoginBuild and sent as JSON by WeChatLoginNet in the background. The outcome goes to the
 * optional Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.WeChatLoginBuild;
import com.dranevo.api.sdk.net.driver.port.WeChatLoginNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class WetChatLoginTask extends BaseBBXTask {

    WeChatLoginBuild weChatLoginBuild;

    public WetChatLoginTask(Context context,String openid,String wxname,String unionid,Back back) {
        super(context, false);
        weChatLoginBuild = new WeChatLoginBuild(context);
        weChatLoginBuild.openid = openid;
        weChatLoginBuild.wxname = wxname;
        weChatLoginBuild.unionid = unionid;
        // Uses the same "imei" preference key and default as RegisterTask, so both requests report
        // the same device value.
        weChatLoginBuild.imei = SharedPreUtil.getStringValue(context,"imei", "00:00:00:00:00:00");
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new WeChatLoginNet(context, weChatLoginBuild.toJsonStr());
    }

    @Override
    public void onFailed(int state, String msg, Object responseObj) {
        super.onFailed(state, msg, responseObj);
        if (back != null)
            back.fail(state, msg, responseObj);
    }

    @Override
    public void onSuccess(Object result) {
        if (back != null)
            back.success(result);
    }

}

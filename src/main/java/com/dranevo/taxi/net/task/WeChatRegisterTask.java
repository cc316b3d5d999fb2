/*
 * Registers a driver through a WeChat account. The openid and WeChat name are sent with the phone,
 * verification code, MD5-hashed password, car number and name in a WeChatRegisterNet request.
 * Outcomes go to the optional Back callback, with failures passing through the base class first.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.WeChatRegisterBuild;
import com.dranevo.api.sdk.net.driver.port.WeChatRegisterNet;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.MD5Util;

public class WeChatRegisterTask extends BaseBBXTask {

    WeChatRegisterBuild weChatRegisterBuild;

    public WeChatRegisterTask(Context context, String openid,String wxname, String phone,
                              String vcode, String passwd, String carno,String name,
                              Back back) {
        super(context,back);
        weChatRegisterBuild = new WeChatRegisterBuild(context);
        weChatRegisterBuild.openid = openid;
        weChatRegisterBuild.phone = phone;
        weChatRegisterBuild.vcode = vcode;
        // The password is hashed here with UTF-8 encoding, and unlike RegisterTask no imei is
        // attached.
        weChatRegisterBuild.passwd = MD5Util.MD5Encode(passwd, "UTF-8");
        weChatRegisterBuild.carno = carno;
        weChatRegisterBuild.name = name;
        weChatRegisterBuild.wxname = wxname;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new WeChatRegisterNet(context, weChatRegisterBuild.toJsonStr());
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

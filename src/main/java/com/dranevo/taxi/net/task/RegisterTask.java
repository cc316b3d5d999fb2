/*
 * Registers a driver account over the network. The constructor fills a RegisterBuild with the form
 * fields, the MD5-hashed password and the stored imei. doInBackground serializes that build into a
 * RegisterNet request. Successes go straight to the Back callback, and failures reach it after the
 * base class has handled them.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.RegisterBuild;
import com.dranevo.api.sdk.net.driver.port.RegisterNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.MD5Util;

public class RegisterTask extends BaseBBXTask {

    private RegisterBuild registerBuild;

    public RegisterTask(Context context, String phone,
                        String vcode, String passwd, String carno, String name,
                        Back back) {
        super(context, back);
        registerBuild = new RegisterBuild(context);
        registerBuild.phone = phone;
        registerBuild.vcode = vcode;
        // The password leaves this object only as its UTF-8 MD5 hash, so callers pass the plain
        // text.
        registerBuild.passwd = MD5Util.MD5Encode(passwd, "UTF-8");
        registerBuild.carno = carno;
        registerBuild.name = name;
        // Falls back to a fixed default string when no "imei" value has been saved in shared
        // preferences.
        registerBuild.imei = SharedPreUtil.getStringValue(context,"imei", "00:00:00:00:00:00");
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new RegisterNet(context,registerBuild.toJsonStr());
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

/*
 * Resets a driver password by sending the phone, the verification code and the MD5 hash of the new
 * password. These go in a ResetPwdNet request built on the background thread. Success and failure
 * are forwarded to the Back callback, which may be null.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.ResetPwdBuild;
import com.dranevo.api.sdk.net.driver.port.ResetPwdNet;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.MD5Util;

public class ResetPwdTask extends BaseBBXTask {

    ResetPwdBuild resetPwdBuild;

    public ResetPwdTask(Context context, String phone, String vcode,
                        String passwd, Back back) {
        super(context,back);
        resetPwdBuild = new ResetPwdBuild(context);
        // The account type comes from the shared Config singleton's driver constant, so the reset
        // is tied to the driver account type.
        resetPwdBuild.type = Config.getInstance().APP_ACCOUNT_DRIVER;
        resetPwdBuild.phone = phone;
        resetPwdBuild.code = vcode;
        resetPwdBuild.passwd = MD5Util.MD5Encode(passwd, "UTF-8");
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new ResetPwdNet(context, resetPwdBuild.toJson());
    }

    @Override
    public void onFailed(int state, String msg, Object responseObj) {
        super.onFailed(state, msg, responseObj);
        if (back != null) {
            back.fail(state, msg, responseObj);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (back != null) {
            back.success(result);
        }
    }

}

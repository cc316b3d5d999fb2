/*
 * Requests a verification code for a phone number, tagged with the driver account type from
 * Config, and reports to a Back. Every request also carries fixed values for app_version and
 * code_type.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.CommCodeBuild;
import com.dranevo.api.sdk.net.driver.conn.CommCodeNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 通用验证码请求
 */
public class CommCodeTask extends BaseBBXTask {

    CommCodeBuild codeBuild;

    public CommCodeTask(Context context, String phone, Back back) {
        super(context);
        this.back = back;

        codeBuild = new CommCodeBuild(context);
        codeBuild.phone = phone;
        codeBuild.type = Config.getInstance().APP_ACCOUNT_DRIVER;
        codeBuild.app_version = "2.0";
        // Both values are the same for every request this task sends.
        codeBuild.code_type = "5";
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new CommCodeNet(context, codeBuild.toJson());
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        super.onFailed(code, message, disapatch);
        // back is used directly in both callbacks, so construct the task with a non-null Back.
        back.fail(code, message, disapatch);
    }

    @Override
    public void onSuccess(Object result) {
        back.success(result);
    }
}

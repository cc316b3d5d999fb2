/*
 * Registers a push device identifier against the logged-in driver and reports the result to an
 * optional Back. The constructor fills a BindAliPushBuild with uid, access token and the given
 * device string, and the background step serialises it into a BindAliPushNet.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.BindAliPushBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.port.BindAliPushNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class BindAliPushTask extends BaseBBXTask {
    BindAliPushBuild pushBuild;

    public BindAliPushTask(Context context, String device, Back back) {
        super(context, false);
        this.back = back;
        pushBuild = new BindAliPushBuild(context);
        Login login = BaseSDK.getUser(context);
        pushBuild.uid = login.uid;
        pushBuild.access_token = login.access_token;
        // The device string is passed through as given, with no null or empty check here.
        pushBuild.alidevice = device;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new BindAliPushNet(context, pushBuild.toJson());
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        super.onFailed(code, message, disapatch);
        if (back != null) {
            back.fail(code, message, disapatch);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (back != null) {
            back.success(result);
        }
    }
}

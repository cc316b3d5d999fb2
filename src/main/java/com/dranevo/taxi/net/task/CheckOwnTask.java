/*
 * Sends an ownership check for the given number and access token and reports the outcome to an
 * optional Back. It uses the caller's values, not the stored login, and puts number into the uid
 * field.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.CheckOwnBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.port.CheckOwnNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class CheckOwnTask extends BaseBBXTask {
    public CheckOwnTask(Context context, String number, String access_token, Back back) {
        super(context, back);
        ownBean = new CheckOwnBean(context);
        ownBean.uid = number;
        ownBean.access_token = access_token;
        this.back = back;
    }

    private CheckOwnBean ownBean;


    @Override
    protected Object doInBackground(Object... params) {
        // Serialises through JsonBuild instead of a toJson method on the model.
        String json = new JsonBuild().setModel(ownBean).getJson();
        return new CheckOwnNet(context, json);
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

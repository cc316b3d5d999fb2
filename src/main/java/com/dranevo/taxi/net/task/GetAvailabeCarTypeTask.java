/*
 * Sends a caller-built GetAvailabeCarTypeBean through GetAvailabeCarTypeNet and forwards the
 * outcome to an optional Back listener. The three-argument constructor is the four-argument one
 * with shouldShowDialog fixed to false, so a dialog appears only when a caller asks for it
 * explicitly.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.share.GetAvailabeCarTypeBean;
import com.dranevo.api.sdk.net.driver.port.GetAvailabeCarTypeNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetAvailabeCarTypeTask extends BaseBBXTask {

    GetAvailabeCarTypeBean bean;

    public GetAvailabeCarTypeTask(Context context, GetAvailabeCarTypeBean bean, boolean shouldShowDialog, Back back) {
        super(context, shouldShowDialog);
        this.back = back;
        this.bean = bean;
    }

    public GetAvailabeCarTypeTask(Context context, GetAvailabeCarTypeBean bean, Back back) {
        super(context, false);
        this.back = back;
        this.bean = bean;
    }

    @Override
    protected Object doInBackground(Object... params) {

        return new GetAvailabeCarTypeNet(context, bean.toJson());
    }

    @Override
    public void onFailed(int errcode, String msg, Object obj) {
        super.onFailed(errcode, msg, obj);
        if (back != null) {
            back.fail(errcode, msg, obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (back != null) {
            back.success(obj);
        }
    }
}

/*
 * Sends a FinishCarBuild through FinishCarNet and reports the outcome to Back. The build carries
 * the session user's token and uid, read when doInBackground runs, plus the passenger and order
 * ids given at construction. On failure the listener is told first and the error message is
 * toasted afterwards. Neither callback checks Back for null.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.FinishCarBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.FinishCarNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class FinishCarTask extends BaseBBXTask {
    String passengerId;
    String orderId;

    public FinishCarTask(Context context, Back back, String passengerId, String orderId) {
        super(context);
        this.back = back;
        this.passengerId = passengerId;
        this.orderId = orderId;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        FinishCarBuild build = new FinishCarBuild(context);
        Login login = BaseSDK.getUser(context);
        build.access_token = login.access_token;
        build.uid = login.uid;
        build.passenger_id = passengerId;
        build.order_id = orderId;
        return new FinishCarNet(context, build.toJson());
    }

    @Override
    public void onFailed(int errcode, String msg, Object obj) {
        super.onFailed(errcode, msg, obj);
        back.fail(errcode, msg, obj);
        ToastUtil.showToast(context, msg);
    }

    @Override
    public void onSuccess(Object obj) {
        back.success(obj);
    }
}

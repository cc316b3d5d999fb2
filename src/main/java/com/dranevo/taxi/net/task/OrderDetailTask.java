/*
 * Fetches one order's details. In the background, the user's credentials and the given order and
 * passenger ids are wrapped by JsonBuild and posted through OrderDetailNet, and the result goes to
 * back.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.OrderDetailBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.passeger.conn.OrderDetailNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 获取订单详情
 */
public class OrderDetailTask extends BaseBBXTask {

    String passengerId;
    String orderId;

    public OrderDetailTask(Context context, String passengerId, String orderId, Back back) {
        super(context, back);
        this.orderId = orderId;
        this.back = back;
        this.passengerId = passengerId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        OrderDetailBuild odBuild = new OrderDetailBuild(context);
        Login login = BaseSDK.getUser(context);
        odBuild.access_token = login.access_token;
        odBuild.uid = login.uid;
        odBuild.order_id = orderId;
        odBuild.passenger_id = passengerId;
        // Serialises through JsonBuild.setModel/getJson rather than the build's own toJson, unlike
        // most sibling tasks.
        JsonBuild build = new JsonBuild();
        build.setModel(odBuild);
        return new OrderDetailNet(context, build.getJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // back is called without a null check and must be non-null; base failure handling runs
        // first.
        back.fail(errorCode, errorMsg, data);
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }

}

/*
 * Reports a passenger's boarding. In the background, a new OnCarBuild is filled with the logged-in
 * user's credentials and the caller's line, order and passenger ids, location and location name.
 * It is posted through OnCarNet, and the result is forwarded to back.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.OnCarBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.OnCarNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 乘客上车
 */
public class OnCarTask extends BaseBBXTask {

    GpsInfo location;
    String locationName;
    String orderId;
    String lineId;
    String passengerId;

    /**
     * The location and its name are fixed when the task is constructed, so they describe the
     * boarding point the caller chose.
     */
    public OnCarTask(Context context, BaseBBXTask.Back back, String lineId, String orderId, String passengerId, GpsInfo location, String locationName) {
        super(context);
        this.back = back;
        this.lineId = lineId;
        this.orderId = orderId;
        this.passengerId = passengerId;
        this.location = location;
        this.locationName = locationName;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // A new build is created on each run, so the caller's values are never mutated.
        OnCarBuild b = new OnCarBuild(context);
        Login login = BaseSDK.getUser(context);
        b.access_token = login.access_token;
        b.uid = login.uid;
        b.line_id = lineId;
        b.passenger_id = passengerId;
        b.order_id = orderId;
        b.location_name = locationName;
        b.location = location;
        return new OnCarNet(context, b.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // back must be non-null, since neither callback checks it; base failure handling runs
        // first.
        back.fail(errorCode, errorMsg, data);
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }

}

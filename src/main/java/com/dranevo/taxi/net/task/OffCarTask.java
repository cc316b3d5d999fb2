/*
 * Reports a passenger's drop-off. In the background, the caller's OffCarBuild1 is filled with the
 * user's credentials, the line, passenger and order ids, and the application's current location,
 * city and address. It is then posted through OffCarNet, and the result goes to back.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.OffCarBuild1;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.OffCarNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 乘客下车
 */
public class OffCarTask extends BaseBBXTask {

    OffCarBuild1 offCarBuild;
    String lineId;
    String orderId;
    String passengerId;

    public OffCarTask(Context context, Back back, String lineId, String orderId, String passengerId, OffCarBuild1 offCarBuild) {
        // Uses the context-only super constructor and assigns back afterwards, so back must be
        // non-null before the task runs.
        super(context);
        this.back = back;
        this.lineId = lineId;
        this.orderId = orderId;
        this.passengerId = passengerId;
        this.offCarBuild = offCarBuild;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Login login = BaseSDK.getUser(context);
        // Mutates the caller's build object rather than creating a new one.
        offCarBuild.uid = login.uid;
        offCarBuild.access_token = login.access_token;
        offCarBuild.line_id = lineId;
        offCarBuild.passenger_id = passengerId;
        offCarBuild.order_id = orderId;

        // The location is read from the application's current location at send time, not supplied
        // by the caller as it is in OnCarTask.
        GpsInfo gpsInfo = new GpsInfo();
        gpsInfo.setLng(BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        gpsInfo.setLat(BaseApplication.getmInstance().getNowBDLocation().getLatitude());
        offCarBuild.location = gpsInfo;
        offCarBuild.location_city = BaseApplication.getmInstance().getNowBDLocation().getCityNotBeEmpty();
        offCarBuild.location_name = BaseApplication.getmInstance().getNowBDLocation().getAddress();
        return new OffCarNet(context, offCarBuild.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // back is called without a null check, so it must be non-null; the base failure handling
        // runs first.
        back.fail(errorCode, errorMsg, data);
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }

}

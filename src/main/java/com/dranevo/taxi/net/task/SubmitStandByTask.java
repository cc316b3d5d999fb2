/*
 * Submits a driver's stand-by request for a line and an area. The constructor only stores the
 * line, area, prevention_id and seat count. doInBackground builds the StandbyBuild at send time
 * from the logged-in user, the current location held by BaseApplication and the area coordinates,
 * then wraps it in a StandByNet. On success the line id is saved to shared preferences under
 * "line_ID_bbx" before the callback runs. Back is called without a null check, so a callback must
 * be passed.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.StandbyBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.StandByNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * Use : 提交排班
 */
public class SubmitStandByTask extends BaseBBXTask {

    public DriverLineInfo line;
    public Area mArea;
    public int carSeat;
    public String prevention_id;

    public SubmitStandByTask(Context ctx, DriverLineInfo line, Area mArea, String prevention_id, int carSeat, Back back) {
        super(ctx, true);
        this.mArea = mArea;
        this.line = line;
        this.back = back;
        this.carSeat = carSeat;
        this.prevention_id = prevention_id;
    }

    @Override
    protected Object doInBackground(Object... objects) {


        StandbyBuild standyBuild = new StandbyBuild(context);
        Login login;
        //登录信息
        login = BaseSDK.getUser(context);
        standyBuild.access_token = login.access_token;
        standyBuild.uid = login.uid;

        //线路信息
        standyBuild.line_id = line.line_id;
        // ask_time is in whole seconds, so 123456 ms becomes 123.
        standyBuild.ask_time = System.currentTimeMillis() / 1000;
        standyBuild.prevention_id = prevention_id;
        //起点信息
        standyBuild.location_name = line.addr;
        // When the line has no address, the current location's address becomes the start name; the
        // area branch below may still overwrite it.
        if (TextUtils.isEmpty(standyBuild.location_name)) {
            standyBuild.location_name = BaseApplication.getmInstance().getNowBDLocation().getAddress();
        }
        //当前GPS
        GpsInfo curgps = new GpsInfo();
        GpsInfo areaGps = new GpsInfo();

        //区域信息
        //是否微区域(1表示是，0表示否)
        curgps.setLat(BaseApplication.getmInstance().getNowBDLocation().getLatitude());
        curgps.setLng(BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        // Area coordinates arrive as strings and are converted to doubles before they are placed
        // in the request.
        areaGps.setLat(StringUtils.parseStringToDouble(mArea.lat));
        areaGps.setLng(StringUtils.parseStringToDouble(mArea.lng));
        // An area whose name contains "当前位置" is sent as the driver's own position: is_area is 0
        // and both location fields get the current GPS. Any other area, including one with a null
        // name, sends its own coordinates and name with is_area 1, while cur_location is still the
        // live GPS.
        if (mArea.area_name != null && mArea.area_name.contains("当前位置")) {
            standyBuild.is_area = 0;
            standyBuild.location = curgps;
            standyBuild.cur_location = curgps;
        } else {
            standyBuild.location_name = mArea.area_name;
            standyBuild.is_area = 1;
            standyBuild.location = areaGps;
            standyBuild.cur_location = curgps;
        }

        // max_user is only sent for a positive seat count; with 0 or a negative count it stays
        // unset.
        if (carSeat > 0) {
            standyBuild.max_user = String.valueOf(carSeat);
        }
        return new StandByNet(context, standyBuild.toJson());
    }

    @Override
    public void onFailed(int state, String msg, Object responseObj) {
        super.onFailed(state, msg, responseObj);
        back.fail(state, msg, responseObj);
    }

    @Override
    public void onSuccess(Object result) {
        // Remembers the submitted line id for later reads of "line_ID_bbx"; this is skipped when
        // line is null.
        if (line != null) {
            SharedPreUtil.putStringValue(context, "line_ID_bbx", line.line_id);
        }
        back.success(result);
    }

}

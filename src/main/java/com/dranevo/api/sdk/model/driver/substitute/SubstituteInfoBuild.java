package com.dranevo.api.sdk.model.driver.substitute;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * order_id and passenger_id are marked non-empty, but the constructor leaves them null, so the
 * caller must set both.
 */
public class SubstituteInfoBuild extends BaseRequest {
    //订单 ID (非空)
    public String order_id;

    //乘客ID (非空)
    public String passenger_id;

    //当前位置，格式：{ lng:经度 数字, lat:纬度 数字, sys:坐标系 数字1=百度坐标系，2=谷歌坐标系}
    public GpsInfo location;

    public SubstituteInfoBuild(Context context) {
        super(context);
    }
}

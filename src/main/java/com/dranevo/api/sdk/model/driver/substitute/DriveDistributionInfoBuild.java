/*
 * Request model for a line ID, the customer's location and a distance range in metres. Its fields
 * are public and set directly by the caller.
 */
package com.dranevo.api.sdk.model.driver.substitute;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class DriveDistributionInfoBuild extends BaseRequest {
    //线路ID
    public String line_id;

    //客户当前位置，格式：{ lng:经度 数字, lat:纬度 数字, sys:坐标系 数字1=百度坐标系，2=谷歌坐标系}
    public GpsInfo location;

    //最小距离，单位：米
    public int min_distance;

    //最大距离，单位：米
    public int max_distance;

    /**
     * Only hands the Context to BaseRequest; min_distance and max_distance stay 0 until the caller
     * sets them.
     */
    public DriveDistributionInfoBuild(Context context) {
        super(context);
    }
}

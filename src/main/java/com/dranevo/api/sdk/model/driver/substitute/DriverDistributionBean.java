package com.dranevo.api.sdk.model.driver.substitute;

import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * Plain bean, not a BaseRequest. show_status holds a numeric code as a String, such as "1".
 */
public class DriverDistributionBean {
    //线路ID
    public String line_id;

    //当前位置，格式：{ lng:经度 数字, lat:纬度 数字, sys:坐标系 数字1=百度坐标系，2=谷歌坐标系}
    public GpsInfo location;

    //类型 订单ID类型0=长单,1=顺风单
    public int type;

    //展示状态 0=不在线,1=在线接单,2=休息,3=执勤中
    public String show_status;
}

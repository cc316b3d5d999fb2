package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * Meter fee request. origin defaults to 1 (Android), and is_last is false, so the final request
 * must set it. last_time is in seconds and miles in metres, so 2.5 km is 2500. is_last is a
 * boolean, although its comment lists 1 and 0.
 */
public class GetMeteredBuild  extends BaseRequest{
    /**
     * 订单 ID(非空)
     */
    public String order_id;

    /**
     * 上次 GPS 位置的行驶时间，单位：秒
     */
    public long last_time;

    /**
     * 实际里程，单位：米
     */
    public long miles;

    /**
     * 当前 GPS 位置 (非空)
     */
    public GpsInfo location;

    //计费系统 type=2  参数
    //预估费用，计价器专用, 1=是，0=否(默认)
    public int estimate;

    //平台来源 1=Android,3=IOS
    public int origin = 1;

    //订单类型 0=专车,1=拼车,2=顺风(非空)
    public int type;

    //计费体系 0=城际 1=通勤(非空)
    public int calc_type;

    //线路 ID(城际必填)
    public String line_id;

    //计价 ID(非空)
    public String price_id;

    //车型ID(专车必填)
    public String car_class_id;

    //平台来源
    public int client_type = 0;

    //是否是最后 1=是,0=否
    public boolean is_last = false;

    //开始时间
    public long start_time;

    //发起者轨迹日志
    public TraceLog trace_log;

    //A=阿里,B=百度
    public String version;

    //0=顺风单，1=代驾
    public int business_type;

    //通信链路状态 2G=1,3G=2,4G=3,4G+=4
    public int now_second_speed;

    //预约时间
    public String appoint_time;

    //车辆类型 ，全款车=1 分期车=2
    public int car_type;

    //车级别
    public int car_level;

    //车辆座位数
    public int car_seats;

    public GetMeteredBuild(Context context) {
        super(context);
    }
}

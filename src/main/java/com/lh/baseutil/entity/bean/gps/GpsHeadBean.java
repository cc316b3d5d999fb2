/*
 * Head section of an upstream GPS message, describing the app, its channel, the car, the user and
 * a list of route ids. UpDriverCurGpsHeadBuild pairs it with a command number.
 */
package com.lh.baseutil.entity.bean.gps;

import java.util.List;

/**
 * 描述：GPS 上行 Head实体
 */
public class GpsHeadBean {
    private String app;//app名称
    private String app_channel;//app渠道
    private String car_class_name;//车辆等级
    private String car_no;//车牌号
    /**
     * Uses a different code set from type below: here 1 means the driver app, while type uses its
     * own numbers for the same apps.
     */
    private int driver_type;//司机类型 1司机APP端 2商旅APP端 3租车APP端
    private List<String> line_ids;//路线列表
    /**
     * Left unset, this reads 0, which the listed codes give to the rental app.
     */
    private int type;//APP类型 1939=1， 租车=0，商旅=3
    private String uid;//用户id

    public String getApp() {
        return app;
    }

    public String getApp_channel() {
        return app_channel;
    }

    public String getCar_class_name() {
        return car_class_name;
    }

    public String getCar_no() {
        return car_no;
    }

    public int getDriver_type() {
        return driver_type;
    }

    public List<String> getLine_ids() {
        return line_ids;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setApp_channel(String app_channel) {
        this.app_channel = app_channel;
    }

    public void setCar_class_name(String car_class_name) {
        this.car_class_name = car_class_name;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setDriver_type(int driver_type) {
        this.driver_type = driver_type;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getLine_ids,
     * and null stays null.
     */
    public void setLine_ids(List<String> line_ids) {
        this.line_ids = line_ids;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Current position report for a driver: coordinates, speed, the al and az values, a command
 * number, the user id and an area code, all filled through setters.
 */
package com.lh.baseutil.entity.bean.gps;

public class UpDriverCurGpsBuild {
    private double al;
    private double lng;//经度
    private double lat;//纬度
    private double iv;//速度
    private double az;
    private int command;//驾驶员GPS上报
    /**
     * Starts as an empty string, so getUid gives "" rather than null when no id was set.
     */
    private String uid = "";
    private String adcode;//区域编号

    public String getUid() {
        return uid;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAl(double al) {
        this.al = al;
    }

    public void setAz(double az) {
        this.az = az;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setIv(double iv) {
        this.iv = iv;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

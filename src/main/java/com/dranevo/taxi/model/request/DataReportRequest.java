package com.dranevo.taxi.model.request;

public class DataReportRequest {
    /**
     * Primitive fields default to 0 and strings to null until set.
     */
    private int dataType;
    private String date;// 事件产生日期
    private int detailFlag;// 详情新增
    private String motorCadeCode;
    /**
     * Public, but it also has a getter and a setter; both reach the same field.
     */
    public String uid;
    /**
     * Held as a long here, while the other report requests hold vehicleId as a String.
     */
    private long vehicleId;

    public int getDataType() {
        return dataType;
    }

    public String getDate() {
        return date;
    }

    public int getDetailFlag() {
        return detailFlag;
    }

    public String getMotorCadeCode() {
        return motorCadeCode;
    }

    public String getUid() {
        return uid;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetailFlag(int detailFlag) {
        this.detailFlag = detailFlag;
    }

    public void setMotorCadeCode(String motorCadeCode) {
        this.motorCadeCode = motorCadeCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }
}

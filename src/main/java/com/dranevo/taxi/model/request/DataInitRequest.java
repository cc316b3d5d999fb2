package com.dranevo.taxi.model.request;

public class DataInitRequest {
    public String uid;
    /**
     * Stays 0 when it is not assigned.
     */
    public int detailFlag;// 详情新增的前提标志
    public String date;
    public String vehicleId;
    public String motorCadeCode;

}

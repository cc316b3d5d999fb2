/*
 * Serializable vehicle record for a driver, holding the plate, class, model, color, seats and
 * audit status. Two getters derive values: one joins model and color for display, and the other
 * turns the seat string into an int.
 */
package com.lh.baseutil.entity.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 司机交通工具车辆信息
 */
public class DriverVehicle implements Serializable {
    //		"vehicle_no":"粤A12345",//车牌
//		"car_class":{"car_class_name":"经济轨","clevel":"1","ctype":"2","seat_num":"5"}, //车类
//		"model":"大众高尔夫",//车型
//		"color":"深蓝",//颜色
//		"seats":"5",//座位
//		"audit_status":"1"//0:待审核1:已完成审核2:未通过
    private int audit_status;
    private CarClass car_class;
    private String color;
    private String model;
    private String seats;
    private String vehicle_no;

    public int getAudit_status() {
        return audit_status;
    }

    /**
     * Joins the two with one space, and a null part prints as "null", so model "Golf" with a null
     * color gives "Golf null".
     */
    public String getCarModelColor() {
        return getModel() + " " + getColor();
    }

    public CarClass getCar_class() {
        return car_class;
    }

    public String getColor() {
        return color;
    }

    public String getModel() {
        return model;
    }

    public int getSeats() {
        // Null or empty seats default to 5; otherwise the text is parsed, so "7" gives 7 and
        // non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(seats) ? 5 : Integer.parseInt(seats);
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setCar_class(CarClass car_class) {
        this.car_class = car_class;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }
}

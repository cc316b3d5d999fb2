/*
 * Request body for a passenger cancelling an order. It carries a reason code and reason text, the
 * order, passenger and driver ids, and the passenger's current position. All fields are private
 * and are filled through setters after construction with a Context.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * 乘客取消订单
 */
public class CancelOrderBean extends BaseRequest {

    /**
     * 取消原因ID
     */
    private int reason_type;
    /**
     * 订单ID
     */
    private String order_id;
    /**
     * 乘客ID
     */
    private String passenger_id;
    /**
     * 司机ID
     */
    private String driver_id;
    /**
     * 取消原因
     */
    private String reason;
    /**
     * 乘客当前位置经纬度
     */
    private GpsInfo location;

    public CancelOrderBean(Context context) {
        super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public String getReason() {
        return reason;
    }

    /**
     * reason_type is a primitive int, so an id that was never set reads as 0 rather than null,
     * unlike the String fields.
     */
    public int getReason_type() {
        return reason_type;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * location has a setter but no getter, so code outside the class can write the position but
     * can't read it back.
     */
    public void setLocation(GpsInfo location) {
        this.location = location;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReason_type(int reason_type) {
        this.reason_type = reason_type;
    }
}

/*
 * Request holder on top of BaseRequest with three string IDs, all null until their setters run. It
 * implements Serializable, so a filled instance can be written out with Java serialization.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.io.Serializable;

/**
 * 乘客列表请求
 */
public class PassengerRequestBean extends BaseRequest implements Serializable {
    private String dispatched_id;
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    private String passenger_id;

    /**
     * Only the Context is passed on, so all three ID fields start as null.
     */
    public PassengerRequestBean(Context cxt) {
        super(cxt);
    }
}

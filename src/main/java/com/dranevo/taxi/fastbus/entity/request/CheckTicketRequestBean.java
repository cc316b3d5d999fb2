/*
 * Request holder on top of BaseRequest that carries three string parameters. It implements
 * Serializable, so a filled instance can be written out with Java serialization.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.io.Serializable;

public class CheckTicketRequestBean extends BaseRequest implements Serializable {
    //乘客出示的二维码内容
    private String passenger_qr_ticket;
    //排班id
    private String dispatched_id;

    public String getCur_flights_id() {
        return cur_flights_id;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getPassenger_qr_ticket() {
        return passenger_qr_ticket;
    }

    public void setCur_flights_id(String cur_flights_id) {
        this.cur_flights_id = cur_flights_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setPassenger_qr_ticket(String passenger_qr_ticket) {
        this.passenger_qr_ticket = passenger_qr_ticket;
    }

    //班次id
    private String cur_flights_id;

    /**
     * Only the Context reaches BaseRequest here. None of the three string fields is set, so each
     * one stays null until its setter is called.
     */
    public CheckTicketRequestBean(Context context) {
        super(context);
    }
}

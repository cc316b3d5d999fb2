/*
 * Holds the result of a scan check: the matched order and passenger ids, a tts_msg text, the
 * related flight as a PassengerBean and the order as an Order. flight and order are public and
 * also have getters and setters, so both paths read and write the same field.
 */
package com.dranevo.taxi.fastbus.entity.response;

import com.dranevo.api.sdk.model.driver.order.Order;

public class ScanCheckResponse {
    private String order_id;
    private String passenger_id;
    private String tts_msg;
                public PassengerBean flight;
                public Order order;
    public PassengerBean getFlight() {
        return flight;
    }

    public Order getOrder() {
        return order;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public String getTts_msg() {
        return tts_msg;
    }

    public void setFlight(PassengerBean flight) {
        this.flight = flight;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public void setTts_msg(String tts_msg) {
        this.tts_msg = tts_msg;
    }
}

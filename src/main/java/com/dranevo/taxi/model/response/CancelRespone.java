/*
 * Holds one order id string with a plain getter and setter.
 */
package com.dranevo.taxi.model.response;

public class CancelRespone {
    String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

/*
 * Request bundling four String identifiers for an order, driver, line and passenger on top of
 * BaseRequest, which receives the Context at construction. Each id stays null until set, and
 * nothing checks that the four belong together.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class TakeOrderBean extends BaseRequest{

    private String order_id;
    private String driver_id;
    private String line_id;
    private String passenger_id;

    public TakeOrderBean(Context context) {
        super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }
}

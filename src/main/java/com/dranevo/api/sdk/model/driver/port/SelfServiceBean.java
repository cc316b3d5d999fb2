/*
 * Request naming a driver, a line, an order and a passenger by string IDs, with public fields and
 * plain getters and setters over them.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class SelfServiceBean extends BaseRequest {
    public SelfServiceBean(Context mContex) {
        super(mContex);
    }

    /**
     * driver_id : test
     * line_id : test
     * order_id : 3463534
     * passenger_id : test
     */

    public String driver_id;
    public String line_id;
    public String order_id;
    public String passenger_id;

    /**
     * Each getter returns its field unchanged and each setter assigns without checks, so null or
     * empty IDs pass straight through.
     */
    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }
}

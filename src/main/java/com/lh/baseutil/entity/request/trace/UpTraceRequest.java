/*
 * Serializable request body that carries a driver id, an order id and a list of UpTraceBean
 * location points. Each getter and setter only reads or writes its own field.
 */
package com.lh.baseutil.entity.request.trace;

import com.lh.baseutil.entity.bean.UpTraceBean;

import java.io.Serializable;
import java.util.List;

public class UpTraceRequest implements Serializable {
    private String driver_id;
    /**
     * Null until setLocations is called. The getter returns the same list object that was set, so
     * later changes made through either reference show through.
     */
    private List<UpTraceBean> locations;
    private String order_id;

    public String getDriver_id() {
        return driver_id;
    }

    public List<UpTraceBean> getLocations() {
        return locations;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setLocations(List<UpTraceBean> locations) {
        this.locations = locations;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

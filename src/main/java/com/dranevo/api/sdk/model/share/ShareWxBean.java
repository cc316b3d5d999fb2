/*
 * Request naming a driver and an order plus an integer type, with the Context passed to
 * BaseRequest and each field set separately.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ShareWxBean extends BaseRequest {
    private String driver_id;
    private String order_id;
    /**
     * Plain int, so an unset type reads as 0 and the setter enforces no range.
     */
    private int type;

    public ShareWxBean(Context context){
        super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getType() {
        return type;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}

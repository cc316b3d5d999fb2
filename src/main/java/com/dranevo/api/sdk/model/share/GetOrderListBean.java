/*
 * Request for listing orders. It carries a driver id and an int service type, both set through
 * setters after construction with a Context.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetOrderListBean extends BaseRequest{

    /**
     * 用户ID
     */
    private String driver_id;

    /**
     * 服务类型
     */
    private int service_type;

    public GetOrderListBean(Context context) {
        super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    /**
     * service_type is a primitive int, so it holds 0 rather than null when setService_type was
     * never called.
     */
    public int getService_type() {
        return service_type;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }
}

/*
 * Request holding order_id, driver_id and an access_token whose accessors override ones
 * BaseRequest declares.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ShareWxSuccessBean extends BaseRequest {

    private String order_id;
    private String access_token;
    private String driver_id;

    public ShareWxSuccessBean(Context context) {
        super(context);
    }


    /**
     * Because this overrides BaseRequest's getter, any BaseRequest code calling getAccess_token()
     * on this object reads this class's field, which is null until setAccess_token runs.
     */
    @Override
    public String getAccess_token() {
        return access_token;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getOrder_id() {
        return order_id;
    }


    /**
     * BaseRequest's own setter is not invoked from here, so only this subclass's field changes.
     */
    @Override
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

/*
 * Request for driver information tied to an order. It carries an access token, a user id and an
 * order id, and it overrides BaseRequest's token and uid accessors so they read and write the
 * fields declared here.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverInfoBean extends BaseRequest{

    /**
     * 授权码
     */
    private String access_token;
    /**
     * 用户ID
     */
    private String uid;

    /**
     * 订单ID
     */
    private String order_id;

    public DriverInfoBean(Context context) {
        super(context);
    }

    /**
     * Returns this class's own access_token field, not whatever the BaseRequest version of this
     * method would return.
     */
    @Override
    public String getAccess_token() {
        return access_token;
    }

    public String getOrder_id() {
        return order_id;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Writes only the uid field declared here, so a uid held elsewhere in BaseRequest is left as
     * it was.
     */
    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }
}

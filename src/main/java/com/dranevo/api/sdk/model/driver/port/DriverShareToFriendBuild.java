/*
 * Request that shares one order with a list of friend drivers. It holds the sender's driver ID,
 * the order ID and the target driver IDs, with public fields and plain accessors.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class DriverShareToFriendBuild extends BaseRequest {
    public DriverShareToFriendBuild(Context mContex) {
        super(mContex);
    }

    /**
     * driver_id : 1409142502170762917
     * order_id : A151380213414415DVE1409142502170376940
     * to_driver_ids : ["10","11","30"]
     */

    public String driver_id;
    public String order_id;
    /**
     * Nothing here checks for a null or empty list, so such a request names no recipients.
     */
    public List<String> to_driver_ids;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<String> getTo_driver_ids() {
        return to_driver_ids;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list also
     * change this request.
     */
    public void setTo_driver_ids(List<String> to_driver_ids) {
        this.to_driver_ids = to_driver_ids;
    }
}

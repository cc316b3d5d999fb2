/*
 * Request to remove one driver from another driver's friend list, with both drivers identified by
 * string IDs.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverDeleteFriendBuild extends BaseRequest {
    public DriverDeleteFriendBuild(Context mContex) {
        super(mContex);
    }

    /**
     * driver_id : 1
     * delete_driver_id : 77
     */

    public String driver_id;
    public String delete_driver_id;


}

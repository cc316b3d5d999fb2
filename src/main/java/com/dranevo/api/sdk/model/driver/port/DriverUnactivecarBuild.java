/*
 * Request to take a car out of active service, with a dispatch ID, the current position, its name
 * and an in-city indicator.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class DriverUnactivecarBuild extends BaseRequest {
    public DriverUnactivecarBuild(Context mContex) {
        super(mContex);
    }

    public String dispatched_id;
    /**
     * Starts as an empty GpsInfo, so callers can set coordinates without checking for null, unlike
     * the activation request.
     */
    public GpsInfo cur_location = new GpsInfo();
    public String location_name;
    public int is_incity;
}

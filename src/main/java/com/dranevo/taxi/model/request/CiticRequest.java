package com.dranevo.taxi.model.request;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * Declares no constructor, so it is built through BaseRequest's no-argument constructor.
 */
public class CiticRequest extends BaseRequest {
    String driver_id;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}

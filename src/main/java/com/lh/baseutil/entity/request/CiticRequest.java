/*
 * Request body with a public access token and a package-visible driver id behind accessors.
 */
package com.lh.baseutil.entity.request;

public class CiticRequest {
    public String access_token;


    String driver_id;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}

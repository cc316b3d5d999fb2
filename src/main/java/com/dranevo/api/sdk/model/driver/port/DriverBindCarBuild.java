/*
 * Request binding a car to a driver account, with phone, password, car number, name and device
 * IMEI.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverBindCarBuild extends BaseRequest {
    public DriverBindCarBuild(Context mContex) {
        super(mContex);
    }
    /**
     * carno : 豫A00001
     */
    public String phone;
    public String passwd;
    public String carno;
    public String name;
    public String imei;
}

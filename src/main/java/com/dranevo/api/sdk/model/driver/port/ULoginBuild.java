/*
 * Phone-and-password login request that also sends the device IMEI.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ULoginBuild extends BaseRequest {
    public ULoginBuild(Context mContex) {
        super(mContex);
    }

    public String phone;
    public String passwd;
    public String imei;
}

/*
 * Login request carrying device, phone, login-mode, referral and client fields on a Context-built
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LoginBuild extends BaseRequest {
    public LoginBuild(Context mContex) {
        super(mContex);
    }

    /**
     * recommend_code : 7452
     * type : 0
     * imei : sdkfsjdklfsadffff00000
     * login_mode : 2
     * code : 1234
     * from : 000000000000000
     * version : 83
     */

    public String imei;
    public String phone;

    /**
     * type and login_mode are ints and default to 0 when not set.
     */
    public int type;
    public String code;
    public String open_id;

    public String recommend_code;
    public String device_code;

    public int login_mode;
    public String from;
    public String version;
    public String city;

    /**
     * There is no name field: getName and setName read and write phone, so setName replaces any
     * phone already set.
     */
    public String getName() {
        return phone;
    }

    public String getImei() {
        return imei;
    }

    public void setName(String name) {
        this.phone = name;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}

/*
 * Registration request with phone, password, car number, name, device IMEI and a verification
 * code, on a Context-built BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class RegisterBuild extends BaseRequest {
    public RegisterBuild(Context mContex) {
        super(mContex);
    }

    /**
     * carno : 黑A00001
     * name : 张三
     */

    public String phone;
    public String passwd;
    public String carno;
    public String name;
    public String imei;
    public String vcode;

}

package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;

public class Login {

    /**
     * status : 0
     * message : 微信登录成功
     */

    public int status;
    public String message;
    public String access_token;
    public DriverDetail driver_info;
    public String uid;

    /**
     * name, phone and carno sit beside driver_info rather than inside it.
     */
    public String name;
    public String phone;
    public String carno;

}

/*
 * Registration response with status and message, an access token, a user ID and driver details;
 * unlike Login, it does not extend Token.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;

public class RegisterSuccess {


    /**
     * status : 0
     * message : 空闲车辆登录成功
     */

    public int status;
    public String access_token;
    public DriverDetail driver_info;
    public String message;
    public String uid;

}

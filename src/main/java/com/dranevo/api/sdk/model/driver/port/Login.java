/*
 * Login response that extends Token with a status, message, driver details and the driver's name,
 * phone and car number.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.passanger.Token;

public class Login extends Token {

    /**
     * status : 0
     * message : 微信登录成功
     */

    public int status;
    public String message;
    public DriverDetail driver_info;

    public String name;
    public String phone;
    public String carno;

}

/*
 * Minimal response that holds only a status code and a message.
 */
package com.dranevo.api.sdk.model.driver.port;

public class CodeSucc {

    /**
     * status : 0
     * message : 验证码下发成功
     */

    public int status;
    public String message;
}

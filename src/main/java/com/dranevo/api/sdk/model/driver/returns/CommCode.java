/*
 * Plain reply holder whose public code, message and status fields are set and read directly, with
 * no accessors.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CommCode {
    public String code;//返回状态码
    public String message;// 返回消息体
    public int status;// 返回状态
}

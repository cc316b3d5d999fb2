/*
 * Carries a status code, a code string and a message as public fields.
 */
package com.lh.baseutil.entity;

public class CommCode {
    public int status;      //返回状态码
    public String code;
    public String message;
}

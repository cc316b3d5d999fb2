/*
 * Plain holder of public fields describing a request for a verification code.
 */
package com.lh.baseutil.entity.build;

/**
 * 获取验证码参数
 */
public class CommCodeBuild {
    public int type; //验证码 1-手机动态密码，2-手机短信,3-邮箱,4-修改密码
    public String phone;
    public String code_type;
    public String vtype;
    public String app_version;
}

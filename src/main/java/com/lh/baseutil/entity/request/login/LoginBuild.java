/*
 * Extends BaseRequest with login fields: phone and code, token and auth code, process id and an
 * int login_type, each with a getter and setter.
 */
package com.lh.baseutil.entity.request.login;

import com.lh.baseutil.entity.BaseRequest;

public class LoginBuild extends BaseRequest {
    private String phone;
    private String code; //验证码或手机密码
    /**
     * Scopes have neither getter nor setter, so every instance carries this preset list.
     */
    private String scopes = "ride,hitch,bbx";
    /**
     * Key starts as an empty string rather than null, and stays non-null unless setKey is given
     * null.
     */
    private String key = "";
    private String token;
    private String process_id;


    //绑订场景   1 手机号码登录绑定账号   2 账号登录绑定手机号码
    private int login_type;
    //token
    private String auth_code;

    public String getAuth_code() {
        return auth_code;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public int getLogin_type() {
        return login_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getProcess_id() {
        return process_id;
    }

    public String getToken() {
        return token;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Stays 0 until set; the comment on the field lists 1 and 2 as the scenario values.
     */
    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcess_id(String process_id) {
        this.process_id = process_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

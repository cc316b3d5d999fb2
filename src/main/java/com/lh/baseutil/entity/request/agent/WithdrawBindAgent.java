/*
 * Collects the string fields for binding a withdrawal account, each with a getter and setter
 * except uid, which can only be set.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * Main:获取余额
 */
public class WithdrawBindAgent {

    /**
     * driver_id : 234123
     * check_encrypt : 312312
     * user_name : 33
     * cert_code : 33222
     * cert_type : 2
     * cert_id : 2
     * acct_type : 1
     * bank_no : 34
     * branch_no : 3
     * bank_city : [{"code":"110000","name":"北京"},{"code":"450100","name":"南宁"}]
     */


    private String uid;
    /**
     * Only the fields declared here are carried; keys in the sample above that have no matching
     * field are not part of this object.
     */
    private String appid;
    private String user_name;
    /**
     * Account type is kept as a string; the sample above shows a value such as "1".
     */
    private String acct_type;
    private String acct_no;
    private String bind_card_no;
    /**
     * Auth token and driver id both start null and are stored exactly as given to their setters.
     */
    private String auth_token;
    private String driver_id;

    public String getAcct_no() {
        return acct_no;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public String getAppid() {
        return appid;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public String getBind_card_no() {
        return bind_card_no;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getUser_name() {
        return user_name;
           }

    public void setAcct_no(String acct_no) {
        this.acct_no = acct_no;
    }

    public void setAcct_type(String acct_type) {
        this.acct_type = acct_type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setBind_card_no(String bind_card_no) {
        this.bind_card_no = bind_card_no;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * uid has no getter, so code that reads this object through its getters cannot see the value.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

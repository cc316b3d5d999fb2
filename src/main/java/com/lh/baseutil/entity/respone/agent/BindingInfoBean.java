/*
 * Plain holder for account binding information: account number, account type and user name, plus a
 * message and a status string. Each field is stored and returned as-is through its getter and
 * setter.
 */
package com.lh.baseutil.entity.respone.agent;

public class BindingInfoBean {

    private String acct_no;
    private String acct_type;
    private String message;
    /**
     * Status is a string that starts as null. This class does no parsing or checking, so its
     * meaning is left to the code that reads it.
     */
    private String status;
    private String user_name;

    public String getAcct_no() {
        return acct_no;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

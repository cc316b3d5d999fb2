/*
 * Holds five account strings (status, acct_type, user_name, acct_no and message), each private
 * with a plain getter and setter and no validation.
 */
package com.dranevo.api.sdk.model.driver.order;

public class AlipayInfo {
    /**
     * status is a string, not a number or enum, so any comparison against it must use string
     * equality.
     */
    private String status;
    private String acct_type;
    private String user_name;
    private String acct_no;
    private String message;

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

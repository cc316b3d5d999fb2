/*
 * Plain holder of an order's insurance details. It has four text fields with getters and setters,
 * and no checks or derived values. A field the reply leaves out stays null, so screens that show
 * it must allow for that.
 */
package com.lh.baseutil.entity.respone.order;

/**
 * An order's insurance: policy number, the policy page, the notice text and the service phone.
 */
public class InsuranceBean {
    private String insure_no;
    private String url;
    private String message;
    private String phone;

    public String getInsure_no() {
        return insure_no;
    }

    public void setInsure_no(String insure_no) {
        this.insure_no = insure_no;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

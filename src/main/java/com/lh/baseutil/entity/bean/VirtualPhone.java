/*
 * Carries a customer-service phone number and a virtual phone number as plain Strings, with no
 * validation.
 */
package com.lh.baseutil.entity.bean;

public class VirtualPhone {

    private String service_phone;//客服电话
    private String vphone;//虚拟电话

    public String getService_phone() {
        return service_phone;
    }

    public String getVphone() {
        return vphone;
    }

    public void setVphone(String vphone) {
        this.vphone = vphone;
    }

}

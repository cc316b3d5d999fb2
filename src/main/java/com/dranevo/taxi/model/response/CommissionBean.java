/*
 * Holds commission and payment details: gateway, system rake and pay status as strings, actual and
 * wait prices as longs, and an is_open int.
 */
package com.dranevo.taxi.model.response;

public class CommissionBean {

    private String gateway;
    private String system_rake;
    /**
     * The prices are longs, so they can only hold whole numbers.
     */
    private long actual_price;
    private long wait_price;
    private String pay_status;
    /**
     * An object whose is_open was never set reads 0, which is neither 1 nor 2.
     */
    private int is_open;   //账户是否签约 1 是已经签约2 是未签约

    public long getActual_price() {
        return actual_price;
    }

    public String getGateway() {
        return gateway;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getSystem_rake() {
        return system_rake;
    }

    public long getWait_price() {
        return wait_price;
    }

    public void setActual_price(long actual_price) {
        this.actual_price = actual_price;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setSystem_rake(String system_rake) {
        this.system_rake = system_rake;
    }

    public void setWait_price(long wait_price) {
        this.wait_price = wait_price;
    }
}

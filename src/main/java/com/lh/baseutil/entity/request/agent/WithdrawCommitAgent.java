/*
 * Withdrawal commit request holding driver id and order amount as strings; its setters return this
 * so calls can chain.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * Main:获取余额
 */
public class WithdrawCommitAgent {

    /**
     * driver_id : 234123
     * check_encrypt : 312312
     * amount : 100
     */

    private String driver_id;
    private String order_amt;

    public String getDriver_id() {
        return driver_id;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    /**
     * Returns this, e.g. new WithdrawCommitAgent().setDriver_id(id).setOrder_amt("100") fills both
     * fields in one expression.
     */
    public WithdrawCommitAgent setDriver_id(String driver_id) {
        this.driver_id = driver_id;
        return this;
    }

    public WithdrawCommitAgent setOrder_amt(String order_amt) {
        this.order_amt = order_amt;
        return this;
    }
}

/*
 * Pairs an amount with a gateway; the no-argument constructor leaves both null for the setters to
 * fill.
 */
package com.dranevo.taxi.model.request;

public class RechargeRequest {

    /**
     * The amount is text, so its format and any decimal places are left to the caller.
     */
    String amount;
    String gateway;

    public RechargeRequest() {
    }

    public RechargeRequest(String amount, String gateway) {
        this.amount = amount;
        this.gateway = gateway;
    }

    public String getAmount() {
        return amount;
    }

    public String getGateway() {
        return gateway;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }
}

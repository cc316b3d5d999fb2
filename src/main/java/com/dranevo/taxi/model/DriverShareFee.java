/*
 * Holds four double amounts: the order amount and the info, safe and system fee amounts. Each
 * defaults to 0.0 and has plain accessors.
 */
package com.dranevo.taxi.model;

public class DriverShareFee {
    /**
     * No method here sums these fees or checks them against orderAmt.
     */
    private double infoFeeAmt;
    private double orderAmt;
    private double safeFeeAmt;
    private double sysFeeAmt;

    public double getInfoFeeAmt() {
        return infoFeeAmt;
    }

    public double getOrderAmt() {
        return orderAmt;
    }

    public double getSafeFeeAmt() {
        return safeFeeAmt;
    }

    public double getSysFeeAmt() {
        return sysFeeAmt;
    }

    public void setInfoFeeAmt(double infoFeeAmt) {
        this.infoFeeAmt = infoFeeAmt;
    }

    public void setOrderAmt(double orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setSafeFeeAmt(double safeFeeAmt) {
        this.safeFeeAmt = safeFeeAmt;
    }

    public void setSysFeeAmt(double sysFeeAmt) {
        this.sysFeeAmt = sysFeeAmt;
    }
}

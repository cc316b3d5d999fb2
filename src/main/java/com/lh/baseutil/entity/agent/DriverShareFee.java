/*
 * Holds the fee split of an order as doubles: info fees, order total, safety fee and platform
 * service fee.
 */
package com.lh.baseutil.entity.agent;

public class DriverShareFee {

    /**
     * 过路费，停车费和其他
     */
    private double infoFeeAmt;
    /**
     * 订单总额
     */
    private double orderAmt;
    /**
     * 安全费用
     */
    private double safeFeeAmt;
    /**
     * 平台服务费
     */
    private double sysFeeAmt;

    /**
     * Each getter returns 0.0 until its setter is called. No sum or difference of these values is
     * computed here.
     */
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

package com.lh.baseutil.entity;

/**
 * Holds a recharge reply with status, message, data and order id strings.
 */
public class RechargeInfo {

    /**
     * 银联返回码
     */
    public String status;
    /**
     * 银联返回信息
     */
    public String message;

    public String data;
    public String orderID;
}

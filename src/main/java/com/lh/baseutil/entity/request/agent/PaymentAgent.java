/*
 * Public-field payment request: an order id and a preset platform string.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * 支付接口请求参数
 */
public class PaymentAgent {
    public String orderID;
    public String platform = "888888888888888";
}

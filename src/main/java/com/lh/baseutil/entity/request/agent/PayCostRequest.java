/*
 * Holds a gateway string and an id code string, set through two setters with no getters.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * 获取支付金额
 */
public class PayCostRequest {
    private String gateway;//渠道
    private String id_code;//顺风车交易id

    public PayCostRequest() {
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }
}

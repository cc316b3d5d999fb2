/*
 * Wraps a balance payment call as a domain string plus an untyped body object.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * 余额支付请求
 */
public class PayAgentRequest {
    /**
     * domain : taxi
     * body : {"number":0.01,"order_id":"c1001230180628003","access_token":"<access_token>"}
     */
    private String domain;
    /**
     * Object-typed, so the caller builds the whole body, such as amount, order id and token in the
     * sample.
     */
    private Object body;

    public Object getBody() {
        return body;
    }

    public String getDomain() {
        return domain;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}

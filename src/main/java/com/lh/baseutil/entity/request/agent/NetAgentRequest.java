/*
 * Common envelope for agent-center calls: domain, access token and uid strings plus an untyped
 * params object, each with a getter and setter.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * 代理中心　公共参数
 */
public class NetAgentRequest {
    /**
     * domain : taxi
     * access_token : <access_token>
     * uid : 1
     * request_mold : [{"key":"web","name":"营运总结"},{"key":"wallet","name":"司机钱包"},{"key":"contacts","name":"联系人管理"},{"key":"auth","name":"认证中心"}]
     * params : {"request_mold":"web"}
     */
    private String domain;
    private String access_token;
    private String uid;
    /**
     * Typed as Object so any payload can be attached, such as an object holding request_mold as in
     * the sample above; its shape is not checked here.
     */
    private Object params;

    public String getAccess_token() {
        return access_token;
    }

    public String getDomain() {
        return domain;
    }

    public Object getParams() {
        return params;
    }

    public String getUid() {
        return uid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

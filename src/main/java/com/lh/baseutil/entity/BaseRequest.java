package com.lh.baseutil.entity;

/**
 * Base of the gateway request bodies. The driver's identity travels in the request headers
 * (see OkHttpManager); uid is set only where an endpoint takes it in the body.
 */
public class BaseRequest {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

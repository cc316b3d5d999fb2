package com.lh.baseutil.entity;

import com.lh.baseutil.db.UserDb;

/**
 * Common fields of the gateway requests: the logged-in driver's uid and token, read from UserDb
 * when the request is made.
 */
public class BaseRequest {
    private String uid;
    private String token;

    public BaseRequest() {
        this.uid = UserDb.getUid();
        this.token = UserDb.getToken();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Holder for a token, uid and driver_type, used as the relation_bbx and relation_hitch parts of
 * LoginBean. The fields start as empty strings and 0, so a fresh instance returns no nulls until a
 * setter stores one.
 */
package com.lh.baseutil.entity.respone.login;

public class HitchBean {
    private String token = "";
    private String uid = "";
    private int driver_type = 0;

    public int getDriver_type() {
        return driver_type;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setDriver_type(int driver_type) {
        this.driver_type = driver_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Holds a single int auth_status for the extra part of LoginBean; it reads 0 until set.
 */
package com.lh.baseutil.entity.respone.login;

public class UserExtraBean {
    private int auth_status;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }
}

/*
 * Carries a single int auth_status, which reads as 0 until set.
 */
package com.lh.baseutil.entity.bean.auth;

public class AuditSubmitBean {

    private int auth_status;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }


}

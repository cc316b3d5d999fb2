/*
 * Groups a driver's audit state: the driver id, two int status values (auth_status and
 * auth_status_taxi) and a list of AuditBean entries.
 */
package com.lh.baseutil.entity.respone.auth;

import java.util.List;

public class DriverAuditBean {

    private int auth_status;
    private int auth_status_taxi;
    private String driver_id;
    /**
     * Null until setAudit is called. The getter returns that same list, so callers need a null
     * check before iterating.
     */
    private List<AuditBean> audit;

    public List<AuditBean> getAudit() {
        return audit;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public int getAuth_status_taxi() {
        return auth_status_taxi;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setAudit(List<AuditBean> audit) {
        this.audit = audit;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public void setAuth_status_taxi(int auth_status_taxi) {
        this.auth_status_taxi = auth_status_taxi;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

}

/*
 * Holder for one audit entry: its id, the biz_id and biz_type of the item audited, an int
 * audit_status and an audit_msg. The numeric fields read 0 until set, and audit_msg reads null.
 */
package com.lh.baseutil.entity.respone.auth;

public class AuditBean {

    private String audit_msg;
    private int audit_status;
    /**
     * biz_id and id are long, so they can hold ids beyond the int range.
     */
    private long biz_id;
    private int biz_type;
    private long id;

    public String getAudit_msg() {
        return audit_msg;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public long getBiz_id() {
        return biz_id;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public long getId() {
        return id;
    }

    public void setAudit_msg(String audit_msg) {
        this.audit_msg = audit_msg;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setBiz_id(long biz_id) {
        this.biz_id = biz_id;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    public void setId(long id) {
        this.id = id;
    }
}

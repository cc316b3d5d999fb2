/*
 * Carries one integer audit result, read and written through a plain getter and setter.
 */
package com.lh.baseutil.entity.msg;

public class MsgAuthResultBean {
    //1:基本信息，2:资质审核，3实名认证，4.车辆信息，5.提现账号，6.收款账号信息
    private  int  audit_result;
    public int getAudit_result() {
        return audit_result;
    }

    public void setAudit_result(int audit_result) {
        this.audit_result = audit_result;
    }
}

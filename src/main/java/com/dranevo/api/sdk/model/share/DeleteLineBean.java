/*
 * Request for deleting driver-owned lines. It carries a phone number, the user's driver_id and a
 * list of line ids, all set through setters after construction with a Context.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class DeleteLineBean extends BaseRequest{

    /**
     * 手机号
     */
    private String phone;
    /**
     * 根据line_id，从司机自有线路中删除
     */
    private List<String> line_ids;
    /**
     * 用户登录的id值
     */
    private String driver_id;

    public DeleteLineBean(Context context) {
        super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public List<String> getLine_ids() {
        return line_ids;
    }

    public String getPhone() {
        return phone;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * request; a null list is stored as given.
     */
    public void setLine_ids(List<String> line_ids) {
        this.line_ids = line_ids;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

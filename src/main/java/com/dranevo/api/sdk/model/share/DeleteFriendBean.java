/*
 * Request for removing drivers from a user's list. It carries the user's own driver_id and the ids
 * to delete, both set through setters after construction with a Context.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DeleteFriendBean extends BaseRequest{

    /**
     * 用户ID值
     */
    private String driver_id;
    /**
     * 要删除的司机ID，如果有多个用“,”隔开
     */
    private String delete_driver_id;

    public DeleteFriendBean(Context context) {
        super(context);
    }

    public String getDelete_driver_id() {
        return delete_driver_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    /**
     * Going by the field note, several ids go into one string joined by ","; this setter does no
     * splitting or checking, so the caller must build that string.
     */
    public void setDelete_driver_id(String delete_driver_id) {
        this.delete_driver_id = delete_driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}

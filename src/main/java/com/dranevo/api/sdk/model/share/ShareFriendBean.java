/*
 * Request carrying an order_id, the sending driver_id and a list of target driver ids;
 * construction hands the Context to BaseRequest and the fields are filled afterwards through
 * setters.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class ShareFriendBean extends BaseRequest{

    private String order_id;
    private String driver_id;
    /**
     * Held by reference with no copy or null check, so a null, empty or duplicate-filled list
     * passes through unchanged.
     */
    private List<String> to_driver_ids;

    public ShareFriendBean(Context context){
       super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public List<String> getTo_driver_ids() {
        return to_driver_ids;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTo_driver_ids(List<String> to_driver_ids) {
        this.to_driver_ids = to_driver_ids;
    }
}

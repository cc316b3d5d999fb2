/*
 * Request carrying a list of dispatch ids and the same default order_type set as DispatchIdsBuild;
 * the setters create the list on first use.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderBuild extends BaseRequest {
    public ArrayList<String> dispatched_id_list;
    public int[] order_type = new int[]{0,1,2,3,4,5,8};
    public DispatchOrderBuild(Context context) {
        super(context);
    }
    public ArrayList<String> getDispatched_id() {
        return dispatched_id_list;
    }

    /**
     * Appends one id and creates the list if needed; null and duplicate ids are added as given.
     */
    public void setDispatched_id(String dispatched_id) {
        if (dispatched_id_list == null) {
            dispatched_id_list = new ArrayList<String>();
        }
        dispatched_id_list.add(dispatched_id);
    }
    /**
     * Appends every id from the argument. A null or empty argument returns early, so the list
     * stays null if nothing was added before.
     */
    public void setDispatched_id(List<String> dispatched_ids) {
        if(dispatched_ids==null||dispatched_ids.size()==0)
            return;
        if (dispatched_id_list == null) {
            dispatched_id_list = new ArrayList<String>();
        }
        dispatched_id_list.addAll(dispatched_ids);
    }
}

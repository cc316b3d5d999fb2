/*
 * Holds a driver id, a code, a start time and paging values in a BaseRequest that offers setters
 * only.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayCostDetailsRequest extends BaseRequest{

    private String driver_id;
    private String id_code;
    private String time_start;
    /**
     * Paging starts at page 1 with 100 rows unless setPage or setRows changes it.
     */
    private int page=1;
    private int rows=100;
    /**
     * Has no setter, so every instance keeps the comma-joined value "0,3".
     */
    private String order_stats="0,3";

    public PayCostDetailsRequest(Context context) {
        super(context);
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }
}

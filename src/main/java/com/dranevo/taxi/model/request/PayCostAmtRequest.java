/*
 * Names a driver and a query type in a BaseRequest that offers setters only.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayCostAmtRequest extends BaseRequest {

    private String driver_id;
    /**
     * Defaults to the string "2", so it keeps that value unless setQuery_type replaces it.
     */
    private String query_type="2";

    public PayCostAmtRequest(Context context) {
        super(context);
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }
}

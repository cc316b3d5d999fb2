/*
 * Asks about one order by id; order_id is package-private and stays null until setOrder_id is
 * called.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PassengersRequest extends BaseRequest {
    String order_id;

    public PassengersRequest(Context context) {
        super(context);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

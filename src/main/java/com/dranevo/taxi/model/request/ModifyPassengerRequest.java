/*
 * Pairs an order id with a list of PassengerReqBean entries for that order in a BaseRequest.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.returns.PassengerReqBean;

import java.util.List;

public class ModifyPassengerRequest extends BaseRequest {
    private String order_id;
    /**
     * The list is kept by reference and is null until setPassenger_info runs; an empty list stays
     * empty rather than becoming null.
     */
    private List<PassengerReqBean> passenger_info;

    public ModifyPassengerRequest(Context context) {
        super(context);
    }

    public String getOrder_id() {
        return order_id;
    }

    public List<PassengerReqBean> getPassenger_info() {
        return passenger_info;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPassenger_info(List<PassengerReqBean> passenger_info) {
        this.passenger_info = passenger_info;
    }


}

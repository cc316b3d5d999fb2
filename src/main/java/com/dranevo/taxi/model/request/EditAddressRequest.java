package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.Address;

public class EditAddressRequest extends BaseRequest {
    /**
     * Public fields with no accessors; end holds the caller's Address by reference.
     */
    public Address end;
    public String order_id;
    public String passenger_id;

    public EditAddressRequest(Context mContext) {
        super(mContext);
    }
}

/*
 * Payment request made of public fields for the driver, order, gateway, amounts and a nested sale
 * detail; apart from the two "0" ids, nothing has a default or is checked.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayRequest extends BaseRequest{
    public Pricedetail price_detail;

    public String driver_id;
    public String gateway;
    public String order_id;
    /**
     * The coupon id defaults to the string "0", as does sale_id in the nested class.
     */
    public String coupon_id="0";
    public String cashAmt;
    public String orderType;
    public String other_fee;



    public String setStat;
    public PayRequest(Context context) {
        super(context);
    }
    public static class Pricedetail
    {
        public String sale_id = "0";

        public double sale_amount;

        public int sale_type;
    }
}

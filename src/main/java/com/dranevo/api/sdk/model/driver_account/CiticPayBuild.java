/*
 * Recharge request with gateway, order number, amount and charge serial. curr_num is a String in
 * 0.01-yuan units, so 1 yuan is sent as "100".
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CiticPayBuild  extends BaseRequest{
    //支付网关
    public String gateway;


    //下游充值订单号
    public String order_no;

    //充值金额 0.01 元为单位
    public String curr_num;

    //充值流水号，重发必须重送，由向银行申请的中心流水号
    public String charge_id;

    public CiticPayBuild(Context context) {
        super(context);
    }
}

/*
 * Holds the amount and charge serial for a recharge query. The amount is a String in 0.01-yuan
 * units, so 5 yuan is "500".
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 查询充值记录输入模型
 */
public class PayChargeQueryBuild extends BaseRequest {
    //充值金额 0.01 元为单位
    public String curr_num;

    //充值流水号，重发必须重送，由向银行申请的中心流水号
    public String charge_id;

    public PayChargeQueryBuild(Context context) {
        super(context);
    }
}

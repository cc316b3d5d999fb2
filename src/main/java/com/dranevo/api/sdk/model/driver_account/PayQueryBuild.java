/*
 * Payment query keyed by downstream order ID; channel is a String code from 1 to 4, not an int.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayQueryBuild  extends BaseRequest{
    //下游充值订单号
    public String orderID;

    //通道1=WEB,2=WAP,3=APP,4=小程序
    public String channel;

    public PayQueryBuild(Context context) {
        super(context);
    }
}

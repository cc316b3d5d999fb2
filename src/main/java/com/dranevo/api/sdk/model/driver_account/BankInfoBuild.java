/*
 * Bank-account request model with all fields public and none initialised. validFlag is therefore
 * null until set, not the documented default of 1. status and message sit beside the input fields
 * and read as 0 and null unless assigned.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class BankInfoBuild  extends BaseRequest{
    //银行账户
    public String bankNo;

    //银行编码
    public String bankCode;

    //手机号码
    public String phone;

    //账户名称
    public String acctName;

    //银行支行名称
    public String instName;

    //验证标志 ,1=验证(默认)
    public String validFlag;

    //状态
    public int status;

    //信息
    public String message;

    public BankInfoBuild(Context context) {
        super(context);
    }
}

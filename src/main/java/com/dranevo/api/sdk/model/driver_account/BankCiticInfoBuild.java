package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * Bank card request; mch_type is documented to be sent as "0", and every field starts null.
 */
public class BankCiticInfoBuild  extends BaseRequest{
    //司机ID
    public String driver_id;

    //银行卡号
    public String bank_card_no;

    //银行编码 -2=平台内部
    public String bank_code;

    //手机号码
    public String bank_phone;

    //商户代码
    public String mch_id;

    //商户类型  1=商户 0=客户  统一传 0
    public String mch_type;

    public BankCiticInfoBuild(Context context) {
        super(context);
    }
}

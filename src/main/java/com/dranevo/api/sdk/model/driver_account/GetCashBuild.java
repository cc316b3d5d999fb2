/*
 * Withdrawal request that holds the amount twice: orderAmt in yuan and order_amt in fen, so 12.50
 * yuan is "12.50" and "1250".
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetCashBuild extends BaseRequest {

    //版本号
    public String version = "v1.0";

    //平台标识码
    public String platform = Config.getInstance().ACCOUNT_PLATFORM;

    //商户号
    public String driverID;

    //银行卡卡号
    public String bankCardNo;

    //提现金额(元)
    public String orderAmt;

    //校验串
    public String sign;

    //用户 ID
    public String driver_id;
    //银行卡卡号
    public String bank_card_no;
    //订单金额(分)
    public String order_amt;

    /**
     * platform is copied from the Config singleton right after super(context) returns.
     */
    public GetCashBuild(Context context) {
        super(context);
    }
}

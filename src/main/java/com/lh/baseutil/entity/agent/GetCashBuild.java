/*
 * Holds a withdrawal request: driver id, amount and card number, with default platform and version
 * values.
 */
package com.lh.baseutil.entity.agent;

public class GetCashBuild {
    /**
     * 用户所在服务器标志
     */
    public String platform = "888888888888888";

    /**
     * 司机userId
     */
    public String driverID;

    /**
     * 操作的金额
     */
    public String orderAmt;
    /**
     * 银行卡号
     */
    public String bankCardNo;

    /**
     * 接口版本
     */
    public String version = "v1.0";

    public String sign;

}

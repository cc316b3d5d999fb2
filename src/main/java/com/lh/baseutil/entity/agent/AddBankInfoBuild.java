package com.lh.baseutil.entity.agent;

/**
 * 绑定司机的银行卡信息
 */

public class AddBankInfoBuild {
    /**
     * 用户所在服务器标志
     */
    public String platform = "888888888888888";

    /**
     * 司机userId
     */
    public String driverID;

    /**
     * 司机手机号
     */
    public String driverPhone;
    /**
     * 开户名
     */
    public String acctName;
    /**
     * 银行号
     */
    public String bankNo;
    /**
     * 银行代号
     */
    public String bankCode;
    /**
     * 司机姓名
     */
    public String userName;
    /**
     * 司机车牌号
     */
    public String carNo;
}

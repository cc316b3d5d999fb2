package com.lh.baseutil.entity.agent;

/**
 * Holds a driver's bank card data (phone, account name, card number, bank code, branch) and the
 * binding result: status, message and validation flag.
 */
public class BankInfoBuild {
    /**
     * 司机手机号
     */
    public String phone;
    /**
     * 司机开户名
     */
    public String acctName;
    /**
     * 银行卡号
     */
    public String bankNo;
    /**
     * 银行代码
     */
    public String bankCode;

    /**
     *  1： 绑卡成功 0：绑卡失败
     */
    public int status;
    /**
     * 银行处理信息
     */
    public String message;

    /**
     *  验证信息
     */
    public String validFlag;
    /**
     *  司机开户地址
     */
    public String instName;








}

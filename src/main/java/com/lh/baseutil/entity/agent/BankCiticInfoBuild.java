/*
 * Holds a merchant id and type plus a phone number, card number and bank code as public string
 * fields.
 */
package com.lh.baseutil.entity.agent;

/**
 * 返回的千薯信息
 */

public class BankCiticInfoBuild {
    public String mch_id;
    public String mch_type;

    /**
     * 司机手机号
     */
    public String bank_phone;
    /**
     * 银行卡号
     */
    public String bank_card_no;
    /**
     * 银行代码
     */
    public String bank_code;
}

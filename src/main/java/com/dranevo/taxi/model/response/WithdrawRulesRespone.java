/*
 * Holds the withdrawal rules returned by the server as plain text. Every field, including the
 * numeric limits and the fee collection, is a String with a matching getter and setter, and there
 * is no parsing, default or validation.
 */
package com.dranevo.taxi.model.response;

/**
 * 取现规则：
 * amtLmit 可取最大金额
 * dayAmt 每天可取最大金额
 * dayTimes 每天可取最大次数
 * payDayS 每月取现日
 * sysFeeList 手续费集合 withType 取现类型；withAmt 起始金额；withAmtTop 最大金额；feeAmt手续费（元）；feeRate手续费比例
 */

public class WithdrawRulesRespone {

    private String amtLmit;
    private String dayAmt;
    private String dayTimes;
    private String message;
    private String payDayS;
    private String status;
    /**
     * sysFeeList keeps the whole fee collection in one String, so each entry's type, start and top
     * amount, fee and rate have to be parsed out by the reader.
     */
    private String sysFeeList;

    /**
     * withDate and withType sit beside the rule fields and are not covered by the class note;
     * message and status are outside it too.
     */
    private String withDate;
    private String withType;

    public String getAmtLmit() {
        return amtLmit;
    }

    public String getDayAmt() {
        return dayAmt;
    }

    public String getDayTimes() {
        return dayTimes;
    }

    public String getMessage() {
        return message;
    }

    public String getPayDayS() {
        return payDayS;
    }

    public String getStatus() {
        return status;
    }

    public String getSysFeeList() {
        return sysFeeList;
    }

    public String getWithDate() {
        return withDate;
    }

    public String getWithType() {
        return withType;
    }

    public void setAmtLmit(String amtLmit) {
        this.amtLmit = amtLmit;
    }

    public void setDayAmt(String dayAmt) {
        this.dayAmt = dayAmt;
    }

    public void setDayTimes(String dayTimes) {
        this.dayTimes = dayTimes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayDayS(String payDayS) {
        this.payDayS = payDayS;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysFeeList(String sysFeeList) {
        this.sysFeeList = sysFeeList;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public void setWithType(String withType) {
        this.withType = withType;
    }
}

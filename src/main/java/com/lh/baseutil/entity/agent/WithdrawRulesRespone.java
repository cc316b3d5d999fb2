/*
 * Mutable holder for withdrawal rule data, with every value kept as a raw string, including the
 * limits, counts, status and fee list. No getter converts or validates what was set, so callers
 * parse numbers, dates or lists themselves.
 */
package com.lh.baseutil.entity.agent;

public class WithdrawRulesRespone {
    private String amtLmit;
    private String dayAmt;
    private String dayTimes;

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

    /**
     * Status is a String here, unlike the int status in the pay cost response, so compare it as
     * text.
     */
    public String getStatus() {
        return status;
    }

    /**
     * The fee list is one unparsed string rather than a collection, so any splitting or decoding
     * happens in the caller.
     */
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

    private String message;
    private String payDayS;
    private String status;
    private String sysFeeList;
    private String withDate;
    private String withType;
}

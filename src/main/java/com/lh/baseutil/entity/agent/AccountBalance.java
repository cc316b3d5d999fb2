/*
 * Holds a driver account's balances: available, owed, frozen and accumulated amounts as doubles,
 * plus citic and waiting balances kept as strings. The D getters parse the string balances when
 * called, and getBalanceAll combines four of the values into one formatted string.
 */
package com.lh.baseutil.entity.agent;

import android.text.TextUtils;

import com.lh.baseutil.utils.ArithUtil;
import com.lh.baseutil.utils.FormatUtil;

/**
 * 司机账户的余额
 */

public class AccountBalance {
    /**
     * 可用余额（单位分）
     */
    private double availBlanck;
    /**
     * 欠款余额（单位分）
     */
    private double owedBlanch;

    /**
     * 冻结余额（单位分）
     */
    private double freezeBlanck;

    /**
     * 累积余额（单位分）
     */
    private double accBlanch;

    /**
     * 千薯启用后该字段存在
     */
    private String citicBalance;

    /**
     * 等待入账金额[单位]元
     */
    private String waitBalance;

    /**
     * 司机userId
     */
    private String driverID;

    /**
     * 请求的状态
     */
    public int status;

    public double getAccBlanch() {
        return accBlanch;
    }

    public double getAvailBlanck() {
        return availBlanck;
    }

    public String getBalanceAll() {
        // Pairs availBlanck with owedBlanch and the parsed citic balance with the parsed wait
        // balance, joins the two pairs through nested ArithUtil.add calls, and formats the result
        // with FormatUtil. freezeBlanck and accBlanch take no part.
        return FormatUtil.onFormatDoubleAllPriceRoundDown(ArithUtil.add(ArithUtil.add(availBlanck, owedBlanch), ArithUtil.add(getCiticBalanceD(), getWaitBalanceD())));
    }

    public String getCiticBalance() {
        return citicBalance;
    }

    public double getCiticBalanceD() {
        // TextUtils.isEmpty treats null and an empty string alike, so an absent balance reads as
        // 0. Any other non-numeric text makes Double.parseDouble throw NumberFormatException.
        return TextUtils.isEmpty(citicBalance) ? 0 : Double.parseDouble(citicBalance);
    }

    public String getDriverID() {
        return driverID;
    }

    public double getFreezeBlanck() {
        return freezeBlanck;
    }

    public double getOwedBlanch() {
        return owedBlanch;
    }

    public int getStatus() {
        return status;
    }

    public String getWaitBalance() {
        return waitBalance;
    }

    public double getWaitBalanceD() {
        // Same rule as getCiticBalanceD: null or empty gives 0, and text that is not a number
        // throws.
        return TextUtils.isEmpty(waitBalance) ? 0 : Double.parseDouble(waitBalance);
    }

    public void setAccBlanch(double accBlanch) {
        this.accBlanch = accBlanch;
    }

    public void setAvailBlanck(double availBlanck) {
        this.availBlanck = availBlanck;
    }

    public void setCiticBalance(String citicBalance) {
        this.citicBalance = citicBalance;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public void setFreezeBlanck(double freezeBlanck) {
        this.freezeBlanck = freezeBlanck;
    }

    public void setOwedBlanch(double owedBlanch) {
        this.owedBlanch = owedBlanch;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWaitBalance(String waitBalance) {
        this.waitBalance = waitBalance;
    }
}

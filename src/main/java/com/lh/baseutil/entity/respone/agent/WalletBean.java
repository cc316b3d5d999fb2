/*
 * Holder for a wallet summary: the current balance, the amount waiting for settlement, the amount
 * available for settlement and total earnings, plus a message and status for the outcome of the
 * call. All amounts are strings, so any arithmetic needs the caller to parse them first, and a
 * value that was never set stays null.
 */
package com.lh.baseutil.entity.respone.agent;

public class WalletBean {

    private String balance;//当前余额
    private String message;//返回消息
    /**
     * Kept as text; this class does not turn it into a boolean.
     */
    private String status;//是否成功
    private String wait_balance;//待结算金额
    private String avail_balance;//可结算金额
    /**
     * Set and read independently of the other amounts; nothing here checks that the totals add up.
     */
    private String balance_all;//累计收益

    public String getAvail_balance() {
        return avail_balance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalance_all() {
        return balance_all;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getWait_balance() {
        return wait_balance;
    }

    public void setAvail_balance(String avail_balance) {
        this.avail_balance = avail_balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalance_all(String balance_all) {
        this.balance_all = balance_all;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWait_balance(String wait_balance) {
        this.wait_balance = wait_balance;
    }
}

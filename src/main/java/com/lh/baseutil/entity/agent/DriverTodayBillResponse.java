/*
 * Holds one day's wallet figures for a driver: cash, info fees, order total, reward, safety fee
 * and platform service fee, all as strings, plus an int status. Because the amounts stay as text,
 * callers must parse them before doing any arithmetic.
 */
package com.lh.baseutil.entity.agent;

/**
 * 司机钱包的订单数据
 */

public class DriverTodayBillResponse {

    /**
     * cash_amt : 5727246
     * info_fee_amt : 44139
     * order_amt : 5797970
     * reward_amt : 233257
     * safe_fee_amt : 0
     * status : 1
     * sys_fee_amt : 70724
     */

    private String cash_amt;
    /**
     * 过路费，停车费和其他
     */
    private String info_fee_amt;
    /**
     * 今日订单总额（汇总执行的订单和用点巴抵扣的费用）
     */
    private String order_amt;

    /**
     * 好评奖励
     */
    private String reward_amt;
    /**
     * 安全费用
     */
    private String safe_fee_amt;
    /**
     * The only numeric field; it stays 0 until set.
     */
    private int status;
    /**
     * 平台服务费
     */
    private String sys_fee_amt;

    /**
     * Returns the text exactly as stored, for example 5727246 in the sample above, with no unit
     * conversion or formatting.
     */
    public String getCash_amt() {
        return cash_amt;
    }

    public String getInfo_fee_amt() {
        return info_fee_amt;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public String getReward_amt() {
        return reward_amt;
    }

    public String getSafe_fee_amt() {
        return safe_fee_amt;
    }

    public int getStatus() {
        return status;
    }

    public String getSys_fee_amt() {
        return sys_fee_amt;
    }

    public void setCash_amt(String cash_amt) {
        this.cash_amt = cash_amt;
    }

    public void setInfo_fee_amt(String info_fee_amt) {
        this.info_fee_amt = info_fee_amt;
    }

    public void setOrder_amt(String order_amt) {
        this.order_amt = order_amt;
    }

    public void setReward_amt(String reward_amt) {
        this.reward_amt = reward_amt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSys_fee_amt(String sys_fee_amt) {
        this.sys_fee_amt = sys_fee_amt;
    }
}

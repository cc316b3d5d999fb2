package com.lh.baseutil.entity;

/**
 * The status here is an int, while RechargeInfo.status is a string. The default of 0 reads as
 * failure.
 */
public class DriverRecharge {

    /**
     * 1：成功 0：失败
     */
    public int status;

    /**
     * 成功：从银联获取的参数 失败: 错误原因
     */
    public String message;

    /**
     * 状态为1时，存在改字段
     */
    public RechargeInfo info;

}

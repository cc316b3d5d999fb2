package com.lh.baseutil.entity.agent;

/**
 * 创建订单，获取二维码地址的接口
 */

public class CiticPayRespone {

    /**
     * 状态码 1：成功 0：失败
     */
    public int status;

    /**
     * 状态码（==1）：二维码地址的url
     * 状态码（==0）：错误原因
     */
    public String data;

    /**
     * 状态码（==0）：错误原因
     */
    public String message;

}

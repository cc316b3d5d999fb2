package com.lh.baseutil.entity.agent;

/**
 * 访问账单参数
 */

public class GetOrderBuild {
    /**
     * 用户所在服务器标志
     */
    public String platform = "888888888888888";

    /**
     * 司机userId
     */
    public String driverID;

    /**
     * 获得的数据类型
     */
    public String transType;

    /**
     * 页码
     */
    public int page;

    /**
     * 条数
     */
    public int rows;
}

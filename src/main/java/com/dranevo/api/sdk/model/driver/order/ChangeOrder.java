package com.dranevo.api.sdk.model.driver.order;

/**
 * to_p is in fen, so 1250 means 12.50. The int fields read 0 when unset.
 */
public class ChangeOrder {

    /**
     * 订单 id
     */
    public String order_id;
    /**
     * 订单更改价格（分）
     */
    public int to_p;
    /**
     * （非必需）订单更改备注
     */
    public String to_m;
    /**
     *（必需）包车天数
     */
    public String days;
    /**
     * 包车台次
     */
    public int count;
    /**
     * 订单类型 :	1, 点到点；2，时租包车；3，机场接送；4，巴士
     */
    public int order_type;

}

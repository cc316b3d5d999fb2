package com.dranevo.api.sdk.model.driver;

/**
 * Going by the field notes, distances are in meters and durations in seconds. Fee fields mix int,
 * long and double.
 */
public class PriceDetail {
    /**
     * Payment gate names. These are public static and not final, so any caller can reassign them.
     */
    public static String ALIPAY = "alipay";
    public static String WEIXIN = "weixin";
    public static String WEIXIN_NATIVE = "wx_NATIVE";
    public static String WEIXIN_JSAPI = "wx_JSAPI";
    public static String LINE = "line";

    /*超出分钟数的计费单价(s)*/
    public long time_price;
    /*超出公里数的计费单价(m)*/
    public long mile_price;
    /*包含公里数(m)*/
    public long default_miles;
    /*包含分钟数(s)*/
    public long default_mins;
    /* 公里数(m) */
    public long distance_miles;
    /*套餐价格*/
    public long combo_price;
    /*后台配置最小消费价格*/
    public int total;
    /*是否超出*/
    public int over_distance;
    /*行驶公里数(m)*/
    public long miles;
    /*行驶分钟数(s)*/
    public long minutes;
    /*超出公里计价(m)*/
    public long beyond_miles;
    /*超出行驶分钟数计价(s)*/
    public long beyond_default_mins;
    /*后台配置最小等待时间*/
    public long free_wait_times;
    /*超出后台配置等待时间*/
    public long wait_times;
    /*等待时间费用*/
    public long wait_fee;
    /*高速费*/
    public int highwey_fee;
    /*套餐费用*/
    public int package_fee;
    /*儿童坐椅费*/
    public int child_fee;
    /*住宿费*/
    public int board_lodging;
    /*司机其他费用*/
    public int driver_other_fee;
    /*跑表费用*/
    public double metered_fee;
    /*优惠金额*/
    public double discountAmt;
    /*优惠支付方式   1线上、2线下*/
    public int discount_paymode;
    /*优惠类型*/
    public int discount_type;
    /*预约单预估价格*/
    public int actual_price;
    /*超出预估价格的支付方式*/
    public String pay_gate;
    /*远端费用*/
    public long remote_fee;
    /*远端费用里程数*/
    public long remote_mile;
    /*超出远途里程*/
    public long beyond_remote_miles;
    /*内网接口 预估其他费用*/
    public int schedule_fee;
}

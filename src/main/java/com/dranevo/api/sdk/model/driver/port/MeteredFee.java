/*
 * Holds a metered trip's fare state. This covers position, line and price IDs, price components,
 * wait, distance and time counters, and order identity and status. It also carries a calc type,
 * raw JSON data and an appointment time. Price amounts are strings, while counters are longs.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class MeteredFee {

    /**
     * location : {"lat":"31.265","lng":"121.224"}
     * line_id : ZYSJ20160304504097
     * car_class_id : 001
     * price_id : 111112
     * total_price : 0
     * remote_fee : 0
     * base_discount : 100
     * combo_price : 0
     * mile_price : 3400
     * time_price : 16600
     * wait_fee : 300
     * free_wait_times : 1
     * wait_times : 1
     * remote_mile : 0
     * beyond_remote_miles : 0
     * miles : 0.0
     * start_time : 2016-03-07 11:02:32
     * minutes : 0
     * order_id : bibibox0001
     * order_status : 7
     * business_type : 2
     * order_type : 1
     * default_miles : 10
     * default_mins : 10
     * beyond_miles : 123
     * beyond_default_mins : 123
     */
    public GpsInfo location;
    public String line_id;
    public String car_class_id;
    public String price_id;
    /**
     * Defaults to the string "0", so a fresh instance reports a zero total rather than null.
     */
    public String total_price = "0";
    public String remote_fee;
    public String base_discount;
    public String combo_price;
    public String mile_price;
    public String time_price;
    public long wait_fee;
    public long free_wait_times;
    /**
     * Starts at 1, matching the sample, while the other long counters start at 0.
     */
    public long wait_times = 1;
    public long remote_mile;
    public long beyond_remote_miles;
    public long miles;
    public String start_time;
    public String minutes;
    public String order_id;
    public int order_status;
    public int business_type;
    public int order_type;
    public long default_miles;
    public long default_mins;
    public long beyond_miles;
    public long beyond_default_mins;
    /**
     * calc_type and appoint_time do not appear in the sample and stay 0 and null unless set.
     */
    public int calc_type;
    public String jsonData;                         //传递的解析合作广的json数据


    public String appoint_time;
}

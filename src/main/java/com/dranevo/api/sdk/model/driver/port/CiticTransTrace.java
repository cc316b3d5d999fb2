/*
 * Response for the transfer record list, with a status code and message, an entry count, a total
 * amount and the entries themselves.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.util.List;

/**
 * 中信总额转入记录返回的参数
 */
public class CiticTransTrace {

    /**
     * status : 0
     * message : 获取中心转出记录成功
     * count : 2
     * data : [{"set_time":"2019-08-06 16:04:51","to_driver_name":"司机甲","to_driver_phone":"1","order_amt":"100"},{"set_time":"2019-08-06 16:13:03","to_driver_name":"司机乙","to_driver_phone":"e","order_amt":"100"}]
     * all_order_amt : 100
     */

    public int status;
    public String message;
    /**
     * count is a separate field from data, and nothing here ties it to the size of the list.
     */
    public int count;
    public String all_order_amt;
    public List<CiticTransData> data;


}

/*
 * Holds one payment record's cycle, time, date, status and amount as text, with two derived
 * readers: getCurrentPeriods takes the part of cycle_date before the first slash, and getDate
 * hands charge_date to TimeUtils.getPayCostData with two date patterns.
 */
package com.dranevo.taxi.model.response;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;

public class PayCostDetailsResponse {

    private String cycle_date;
    private String trans_time;
    private String charge_date;
    private String order_stat;
    private String order_amt;

    //当前期数
    public String getCurrentPeriods() {
        // Null or empty gives "0"; "3/12" gives "3", "7" with no slash gives "7", and "/12" gives
        // an empty string.
        if (StringUtils.isEmpty(cycle_date)){
            return "0";
        }
        int index = cycle_date.indexOf("/");
        if (index != -1)
        return cycle_date.substring(0,index);
        return cycle_date;
    }

    public String getCharge_date() {
        return charge_date;
    }

    public String getCycle_date() {
        return cycle_date;
    }
    public String getDate(){
       return TimeUtils.getPayCostData(charge_date,"yyyy-MM-dd","yyyyMMdd");
    }
    public String getOrder_amt() {
        return order_amt;
    }

    public String getOrder_stat() {
        return order_stat;
    }

    public String getTrans_time() {
        return trans_time;
    }
}

/*
 * Read-only view of one pay-cost detail record; its fields have no setters in this class. Two
 * getters derive values from the raw fields: getCurrentPeriods cuts cycle_date at the first slash,
 * and getDate reformats charge_date through TimeUtil.
 */
package com.lh.baseutil.entity.respone;

import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;

public class PayCostDetailsResponse {
    private String charge_date;
    private String cycle_date;
    private String order_amt;
    private String order_stat;
    private String trans_time;

    public String getCharge_date() {
        return charge_date;
    }

    /**
     * Returns "0" when StringUtils.isEmpty reports cycle_date as empty. Otherwise "3/12" gives
     * "3", and a value with no slash, such as "5", is returned whole.
     */
    public String getCurrentPeriods() {
        if (StringUtils.isEmpty(cycle_date)) {
            return "0";
        } else {
            String currentPeriods;
            int currentEndIndex = cycle_date.indexOf("/");
            if (currentEndIndex != -1) {
                currentPeriods = cycle_date.substring(0, currentEndIndex);
            } else {
                currentPeriods = cycle_date;
            }
            return currentPeriods;
        }
    }

    public String getCycle_date() {
        return cycle_date;
    }

    public String getDate() {
        // Passes charge_date and the two pattern strings to TimeUtil.getPayCostData. What comes
        // back for a null or badly formed date depends on that helper.
        return TimeUtil.getPayCostData(charge_date, "yyyy-MM-dd", "yyyyMMdd");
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

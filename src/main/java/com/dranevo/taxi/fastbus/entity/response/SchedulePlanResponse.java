/*
 * Groups the plans in list under the date they belong to; both fields stay null until the response
 * is filled.
 */
package com.dranevo.taxi.fastbus.entity.response;

import java.util.List;

/** The schedule plans of one day. */
public class SchedulePlanResponse {
    private String date;
    private List<SchedulePlanResponseBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SchedulePlanResponseBean> getList() {
        return list;
    }

    public void setList(List<SchedulePlanResponseBean> list) {
        this.list = list;
    }

}

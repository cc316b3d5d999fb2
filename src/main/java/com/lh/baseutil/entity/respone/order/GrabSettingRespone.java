/*
 * Holds a single schedule ID, stored and returned unchanged; it stays null until set.
 */
package com.lh.baseutil.entity.respone.order;

public class GrabSettingRespone {

    private String schedule_id;//行程ID

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }
}

/*
 * Carries the editable parts of a schedule: id, passenger limit, other-people flag, grab mode,
 * departure and latest pickup times, grab options and start and end locations. The fields mirror
 * GrabRequest, but they are keyed by schedule id rather than order id and have no estimated
 * arrival or line id. Every setter returns this, so a whole change can be built in one chained
 * expression, and getters read it back.
 */
package com.lh.baseutil.entity.request.order;

import com.lh.baseutil.entity.bean.GrabOptionBean;
import com.lh.baseutil.entity.bean.OrderLocation;

public class SchduleChangeRequest {
    private String schedule_id;
    private String max_passenger;
    private String has_other_people;
    private String grab_mode;
    /**
     * No preset here, unlike GrabRequest, so the latest time is null until set.
     */
    private String schedule_time_latest;//最迟接驾时间
    private String schedule_time;//出发时间
    /**
     * Options and locations are stored by reference without copying, so edits the caller makes
     * afterwards show through.
     */
    private GrabOptionBean grab_option;
    private OrderLocation start_location;
    private OrderLocation end_location;

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public String getGrab_mode() {
        return grab_mode;
    }

    public GrabOptionBean getGrab_option() {
        return grab_option;
    }

    public String getHas_other_people() {
        return has_other_people;
    }

    public String getMax_passenger() {
        return max_passenger;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getSchedule_time_latest() {
        return schedule_time_latest;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    /**
     * Returns this, e.g. new
     * SchduleChangeRequest().setSchedule_id(id).setSchedule_time(t).setEnd_location(loc) fills
     * three fields in one expression.
     */
    public SchduleChangeRequest setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
        return this;
    }

    public SchduleChangeRequest setGrab_mode(String grab_mode) {
        this.grab_mode = grab_mode;
        return this;
    }

    public SchduleChangeRequest setGrab_option(GrabOptionBean grab_option) {
        this.grab_option = grab_option;
        return this;
    }

    public SchduleChangeRequest setHas_other_people(String has_other_people) {
        this.has_other_people = has_other_people;
        return this;
    }

    public SchduleChangeRequest setMax_passenger(String max_passenger) {
        this.max_passenger = max_passenger;
        return this;
    }

    public SchduleChangeRequest setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
        return this;
    }

    public SchduleChangeRequest setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
        return this;
    }

    public SchduleChangeRequest setSchedule_time_latest(String schedule_time_latest) {
        this.schedule_time_latest = schedule_time_latest;
        return this;
    }

    public SchduleChangeRequest setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
        return this;
    }
}

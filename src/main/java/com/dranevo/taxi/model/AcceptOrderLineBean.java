/*
 * Holds seven string values for a line: id, name, start city, start and end, an in-city marker and
 * an auto-standby marker. Each sits behind a plain getter and setter with no checks, so any field
 * stays null until it is set.
 */
package com.dranevo.taxi.model;

public class AcceptOrderLineBean {

    /**
     * auto_standby and is_incity are stored as text, not booleans, so callers must compare the
     * string value, and nothing here limits what that value may be.
     */
    private String auto_standby;
    private String line_id;
    private String line_name;
    private String start_city_cn;
    private String start_line;
    private String end_line;
    private String is_incity;

    public String getAuto_standby() {
        return auto_standby;
    }

    public String getEnd_line() {
        return end_line;
    }

    public String getIs_incity() {
        return is_incity;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getStart_city_cn() {
        return start_city_cn;
    }

    public String getStart_line() {
        return start_line;
    }

    public void setAuto_standby(String auto_standby) {
        this.auto_standby = auto_standby;
    }

    public void setEnd_line(String end_line) {
        this.end_line = end_line;
    }

    public void setIs_incity(String is_incity) {
        this.is_incity = is_incity;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public void setStart_city_cn(String start_city_cn) {
        this.start_city_cn = start_city_cn;
    }

    public void setStart_line(String start_line) {
        this.start_line = start_line;
    }
}

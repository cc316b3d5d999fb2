/*
 * Request payload pairing a driver_id and phone with a list of line entries, each LinesBean
 * holding an id, a name and two endpoint strings. The Context goes straight to BaseRequest, and
 * this class adds only stored fields.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class SetServiceLineBean extends BaseRequest {

    private String driver_id;
    private String phone;
    /**
     * Stays null until setLines is called, and the list is kept by reference, so later changes to
     * the caller's list show up here.
     */
    private List<LinesBean> lines;

    public SetServiceLineBean(Context context) {
        super(context);
    }

    public String getDriver_id() {
        return driver_id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it alters
     * this request.
     */
    public List<LinesBean> getLines() {
        return lines;
    }

    public String getPhone() {
        return phone;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Static, so entries can be built without an outer instance; its four Strings are stored
     * unchecked.
     */
    public static class LinesBean {
        private String line_id;
        private String line_name;
        private String start_line;
        private String end_line;

        public String getEnd_line() {
            return end_line;
        }

        public String getLine_id() {
            return line_id;
        }

        public String getLine_name() {
            return line_name;
        }

        public String getStart_line() {
            return start_line;
        }

        public void setEnd_line(String end_line) {
            this.end_line = end_line;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }

        public void setStart_line(String start_line) {
            this.start_line = start_line;
        }
    }
}

/*
 * Holds one dispatch entry's dispatched_id, line_id, sub_type and type. All four are strings with
 * plain accessors, so codes that look numeric must be compared as text, and each stays null until
 * set.
 */
package com.dranevo.taxi.model.response;

public class DispatchIdListRespone {

    private String dispatched_id;
    private String line_id;
    private String sub_type;
    private String type;

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getType() {
        return type;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

/*
 * Describes one helper entry by a name, an int type and an int icon, with plain accessors. Nothing
 * limits which type or icon numbers are allowed, and both default to 0 when unset.
 */
package com.dranevo.taxi.model;

public class DriverHelperModel {

    private String helper_name;
    private int helper_type;
    private int helper_icon;

    public int getHelper_icon() {
        return helper_icon;
    }

    public String getHelper_name() {
        return helper_name;
    }

    public int getHelper_type() {
        return helper_type;
    }

    public void setHelper_icon(int helper_icon) {
        this.helper_icon = helper_icon;
    }

    public void setHelper_name(String helper_name) {
        this.helper_name = helper_name;
    }

    public void setHelper_type(int helper_type) {
        this.helper_type = helper_type;
    }
}

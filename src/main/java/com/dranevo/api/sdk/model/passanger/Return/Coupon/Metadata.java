/*
 * Carries a coupon's usage conditions as raw strings plus a list of usable lines, read and written
 * through plain getters and setters with no parsing or checks.
 */
package com.dranevo.api.sdk.model.passanger.Return.Coupon;

import java.util.List;

public class Metadata {

    public String paymode;
    /**
     * Kept as text, so any numeric comparison against a minimum must parse it first; an unset
     * value stays null.
     */
    public String sum_low_limit;
    public List<String> usableline;
    public String usableorder;
    public String usabletime;
    public String usabletype;

    public String getPaymode() {
        return paymode;
    }

    public String getSum_low_limit() {
        return sum_low_limit;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getUsableline() {
        return usableline;
    }

    public String getUsableorder() {
        return usableorder;
    }

    public String getUsabletime() {
        return usabletime;
    }

    public String getUsabletype() {
        return usabletype;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public void setSum_low_limit(String sum_low_limit) {
        this.sum_low_limit = sum_low_limit;
    }

    public void setUsableline(List<String> usableline) {
        this.usableline = usableline;
    }

    public void setUsableorder(String usableorder) {
        this.usableorder = usableorder;
    }

    public void setUsabletime(String usabletime) {
        this.usabletime = usabletime;
    }

    public void setUsabletype(String usabletype) {
        this.usabletype = usabletype;
    }
}

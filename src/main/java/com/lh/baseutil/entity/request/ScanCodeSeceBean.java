/*
 * Serializable pair of driver id and link menu strings, each with a getter and setter.
 */
package com.lh.baseutil.entity.request;

import java.io.Serializable;

public class ScanCodeSeceBean implements Serializable {
    String driver_id;
    /**
     * Preset to "taxi", so an instance whose setLink_menu is never called still carries that
     * value.
     */
    String link_menu = "taxi";

    public String getDriver_id() {
        return driver_id;
    }

    public String getLink_menu() {
        return link_menu;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setLink_menu(String link_menu) {
        this.link_menu = link_menu;
    }
}

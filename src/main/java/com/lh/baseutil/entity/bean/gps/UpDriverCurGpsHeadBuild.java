/*
 * Wraps a GpsHeadBean together with a command number as the base of a GPS upload; the head stays
 * null until set.
 */
package com.lh.baseutil.entity.bean.gps;

/**
 * 描述：GPS 上行的BaseBean
 */
public class UpDriverCurGpsHeadBuild {
    private int command;
    private GpsHeadBean head;

    public int getCommand() {
        return command;
    }

    public GpsHeadBean getHead() {
        return head;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setHead(GpsHeadBean head) {
        this.head = head;
    }
}

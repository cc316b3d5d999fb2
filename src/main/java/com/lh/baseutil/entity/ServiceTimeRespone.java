package com.lh.baseutil.entity;

/**
 * Reply of the init call: the server's time in seconds.
 */
public class ServiceTimeRespone {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

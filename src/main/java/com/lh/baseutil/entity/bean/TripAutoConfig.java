package com.lh.baseutil.entity.bean;

/**
 * Auto-grab setting of the trip config: the notice shown and its time (0 when unset).
 */
public class TripAutoConfig {
    private String message;
    private long time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

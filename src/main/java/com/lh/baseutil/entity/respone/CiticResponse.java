/*
 * Plain holder for a response with a citic_id, driver_id, message and status. All four are
 * strings, filled through setters and read back unchanged by getters.
 */
package com.lh.baseutil.entity.respone;

public class CiticResponse {

    private String citic_id;
    private String driver_id;
    private String message;
    /**
     * Status is kept as text, so callers compare strings rather than numbers; it stays null until
     * set.
     */
    private String status;

    public String getCitic_id() {
        return citic_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCitic_id(String citic_id) {
        this.citic_id = citic_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

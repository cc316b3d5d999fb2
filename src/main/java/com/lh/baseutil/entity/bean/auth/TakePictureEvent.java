package com.lh.baseutil.entity.bean.auth;

/**
 * Sent by the camera screens once a picture is saved: the file and the card type it was taken
 * for (e.g. "idcard", "driving_license", "vehicle_body").
 */
public class TakePictureEvent {
    private String filename;
    private String type;

    public TakePictureEvent(String filename, String type) {
        this.filename = filename;
        this.type = type;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Carries an app channel, a map key, an info text and an info code; the constructor sets all four
 * strings, and no getters exist.
 */
package com.lh.baseutil.entity.request.map;

public class KeyStatusBackRequest {
    private String app_channel;
    private String map_key;
    private String info;
    private String infocode;

    public KeyStatusBackRequest(String app_channel, String map_key, String info, String infocode) {
        this.app_channel = app_channel;
        this.map_key = map_key;
        this.info = info;
        this.infocode = infocode;
    }
}

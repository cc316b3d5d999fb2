/*
 * Pair of app channel and key type, set only by the constructor and read through getters.
 */
package com.lh.baseutil.entity.request.map;

public class ChannelKeyRequest {
    private String app_channel;
    private String key_type;

    public ChannelKeyRequest(String app_channel, String key_type) {
        this.app_channel = app_channel;
        this.key_type = key_type;
    }

    public String getApp_channel() {
        return app_channel;
    }

    public String getKey_type() {
        return key_type;
    }
}

/*
 * Stand-in for the Baidu face liveness manager: keeps the configuration the code sets.
 */
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private FaceLiveConfig faceConfig;

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void setFaceConfig(FaceLiveConfig config) {
        this.faceConfig = config;
    }
}

/*
 * Stand-in for the Baidu face liveness/collection service (a licensed native engine that drives
 * the camera). The engine is not available here: init answers NO_ENGINE through the callback,
 * and startFaceCollect answers NO_ENGINE with an empty result, so the code takes its own
 * "collection failed" path.
 */
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.util.HashMap;

public class FaceServiceManager {
    public static final int NO_ENGINE = -1;
    private static final FaceServiceManager INSTANCE = new FaceServiceManager();

    public static FaceServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseId, String licenseFile, String keyFile, FaceInitCallback callback) {
        if (callback != null) callback.onCallback(NO_ENGINE, "face liveness engine not available (stand-in)");
    }

    public void startFaceCollect(Context context, FaceServiceCallbck callback) {
        if (callback != null) callback.onCallback(NO_ENGINE, new HashMap<String, Object>());
    }
}

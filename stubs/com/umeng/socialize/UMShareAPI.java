/*
 * Stand-in for the Umeng share/sign-in API. No share platform (WeChat, QQ) is installed here:
 * getPlatformInfo answers onStart and then onError ("2008", platform not installed) through the
 * caller's listener on the main thread. Only a test's own call to setNextPlatformInfo makes the
 * next getPlatformInfo complete, with the user data it set.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    /** Code the share SDK gives when the platform's app is not installed (the callers test for it). */
    static final String NOT_INSTALLED = "2008";
    private static UMShareAPI instance;
    private UMShareConfig config;
    private static Map<String, String> nextInfo;

    /** For tests only: the user data (openid, name, unionid) the next getPlatformInfo completes with, once. */
    public static synchronized void setNextPlatformInfo(Map<String, String> info) {
        nextInfo = info;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        final Map<String, String> info;
        synchronized (UMShareAPI.class) {
            info = nextInfo;
            nextInfo = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (info != null) listener.onComplete(platform, 2, info);
                else listener.onError(platform, 2, new IllegalStateException(NOT_INSTALLED + ": " + platform + " is not installed"));
            }
        });
    }

    /** No platform activity is ever started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        config = null;
    }
}

/*
 * Stand-in for the Umeng share/sign-in API. No share platform (WeChat, QQ) is installed here:
 * getPlatformInfo answers onStart and then onError ("2008", platform not installed) through the
 * caller's listener on the main thread; no sign-in can complete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Code the share SDK gives when the platform's app is not installed (the callers test for it). */
    static final String NOT_INSTALLED = "2008";
    private static UMShareAPI instance;
    private UMShareConfig config;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 2, new IllegalStateException(NOT_INSTALLED + ": " + platform + " is not installed"));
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

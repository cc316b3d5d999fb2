/*
 * Stand-in for the Alipay sign-in (open auth) task. There is no Alipay here: execute answers
 * "cancelled" (code 6001, no auth code) through the caller's callback on the main thread.
 * Only a test's own call to setNextResult can make the next execute answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int CANCELLED = 6001;
    private static Integer nextCode;
    private static Bundle nextBundle;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    /** For tests only: the code and bundle (e.g. 9000 with result_code and auth_code) the next execute gives, once. */
    public static synchronized void setNextResult(int resultCode, Bundle bundle) {
        nextCode = resultCode;
        nextBundle = bundle;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean showLoading) {
        if (callback == null) return;
        final int code;
        final Bundle bundle;
        synchronized (OpenAuthTask.class) {
            code = nextCode != null ? nextCode : CANCELLED;
            bundle = nextBundle != null ? nextBundle : new Bundle();
            nextCode = null;
            nextBundle = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, code == CANCELLED ? "cancelled: Alipay is not available" : "", bundle);
            }
        });
    }
}

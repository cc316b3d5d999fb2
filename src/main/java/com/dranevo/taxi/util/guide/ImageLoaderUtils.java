/*
 * Decides whether a context can still start an image request by finding the Activity behind it and
 * checking whether that Activity is finishing or destroyed.
 */
package com.dranevo.taxi.util.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 检测当前Activity是否已经销毁了
     */
    private static boolean isActivityDead(Activity activity) {
        if (activity == null) {
            return true;
        }

        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 是否可以发起glide请求
     *
     * @param ctx activity Context
     * @return true  可以发起请求
     */
    public static boolean assertValidRequest(Context ctx) {

        if (ctx instanceof Activity) {
            return !isActivityDead((Activity) ctx);
        } else if (ctx instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) ctx;
            // Only one wrapper layer is unwrapped.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isActivityDead((Activity) contextWrapper.getBaseContext());
            }
        }
        // Contexts with no Activity found, such as an application context, are always allowed.
        return true;
    }
}

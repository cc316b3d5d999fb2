/*
 * Gives the pixel width and height of the display the activity's window is on. Each call fills a
 * fresh DisplayMetrics.
 */
package com.dranevo.taxi.baselib.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of an activity's window, in pixels.
 */
public class DeviceUtil {

    public static int getWindowWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * Needs a non-null activity, since its window manager is read.
     */
    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}

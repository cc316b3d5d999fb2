/*
 * Converts between dp, sp and pixels using the system display metrics. Each method rounds to the
 * nearest int by adding 0.5 before truncating.
 */
package com.lh.baseutil.utils;

import android.content.res.Resources;

/**
 * Unit conversions on the display's density.
 */
public class ConvertUtils {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

/*
 * Converts between dp and pixels with the system display density, rounding by adding 0.5 before
 * truncation.
 */
package com.lh.baseutil.utils;

import android.content.res.Resources;

/**
 * dp/px conversion on the display's density.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // e.g. 100 px at density 3 gives 33.33 + 0.5, truncated to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}

/*
 * Converts dp to pixels and reports the screen size in pixels, all from the context's display
 * metrics.
 */
package com.dranevo.taxi.util.guide;

import android.content.Context;

/**
 * Screen size and dp conversion for the guide.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // The result is rounded, not truncated: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

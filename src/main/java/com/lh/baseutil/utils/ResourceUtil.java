/*
 * Holds a static Context and its Resources, set by init, so later calls can read resources by id
 * and convert dp to pixels without a Context argument.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class ResourceUtil {

    private static Resources mRes;
    private static Context mContext;

    /**
     * Must run before any other method here, since each one dereferences these fields.
     */
    public static void init(Context context) {
        mRes = context.getResources();
        mContext = context;
    }

    public static int dpToPixels(float fDpValue) {
        // Scales by display density and truncates, so 10dp at density 1.5 gives 15 px and 1.5dp at
        // density 1 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fDpValue, mContext.getResources().getDisplayMetrics());
    }

    public static int getDimensionPixelSize(int id) {
        return mRes.getDimensionPixelSize(id);
    }

    public static int getColor(int id) {
        return mRes.getColor(id);
    }

    public static String getString(int id) {
        return mRes.getString(id);
    }

    public static Drawable getDrawable(int id) {
        return mRes.getDrawable(id);
    }
}

/*
 * Two independent static helpers. One makes the status bar transparent and lets the layout extend
 * under it; the other reports the bar's height so content can be inset by it.
 */
package com.dranevo.taxi.fastbus.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent status bar with the content drawn beneath it, and its height.
 */
public class StatusBarUtil {

    public static void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
        // translucent flag is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

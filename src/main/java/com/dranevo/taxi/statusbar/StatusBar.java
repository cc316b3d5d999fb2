/*
 * Sets the window's status bar colour from a colour resource. When asked, it also picks dark or
 * light status bar icons from how bright that colour is.
 */
package com.dranevo.taxi.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar; with translucent on, the bar takes the given colour and its icons turn
 * dark when that colour is light.
 */
public class StatusBar {

    public static void setTranslucentStatus(Activity activity, boolean translucent, int colorRes) {
        Window window = activity.getWindow();
        // The platform paints the status bar colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set and FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ContextCompat.getColor(activity, colorRes);
        window.setStatusBarColor(color);
        if (translucent) {
            int r = (color >> 16) & 0xff;
            int g = (color >> 8) & 0xff;
            int b = color & 0xff;
            // This is a weighted brightness on a 0 to 255 scale. White gives 255 and gets dark
            // icons. For 0xFF2196F3 the sum is (33*299 + 150*587 + 243*114) / 1000 = 125, which is
            // 160 or less, so the light-bar flag is cleared.
            boolean light = (r * 299 + g * 587 + b * 114) / 1000 > 160;
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

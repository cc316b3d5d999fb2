/*
 * Sets up the status bar in one of two ways. It gives a solid colour from a resource and picks the
 * icon shade from that colour's brightness, or it makes the bar transparent with the content laid
 * out behind it.
 */
package com.lh.baseutil.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and transparency.
 */
public class StatusBarUtil {

    /**
     * Colours the status bar with the colour resource; light colours get dark icons.
     */
    public static void setCustomStatusBar(Activity activity, Window window, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        // The translucent flag must be off and bar backgrounds drawn for setStatusBarColor to take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Perceived brightness from weighted red, green and blue; e.g. white gives 255 and pure
        // red 0.299 × 255 ≈ 76.
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // At 192 or above the bar counts as light and dark icons are requested; below it the light
        // flag is cleared so the icons stay light.
        if (brightness >= 192) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setStatusBarTranslucent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags let content extend under the bar with stable insets; they replace any
        // earlier UI visibility flags on the decor view.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}

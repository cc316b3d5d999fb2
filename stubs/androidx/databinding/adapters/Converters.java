/*
 * Stand-in for androidx.databinding.adapters.Converters (the databinding runtime is not served):
 * the conversion of a colour expression to the Drawable a background setter takes.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}

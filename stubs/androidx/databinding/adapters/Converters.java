/*
 * Stand-in for androidx.databinding.adapters.Converters (the databinding runtime is not served):
 * the conversion of a colour expression to the Drawable a background setter takes. A boxed colour
 * that is not set yet counts as 0 (transparent), as the generated unboxing of a variable would.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorDrawable convertColorToDrawable(Integer color) {
        return convertColorToDrawable(color == null ? 0 : color.intValue());
    }
}

/*
 * Makes a TextView that always reports focus, so a marquee ellipsize keeps scrolling without real
 * focus.
 */
package com.lh.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯
 */
public class MarqueeView2 extends TextView {

    public MarqueeView2(Context context) {
        this(context, null);
    }

    public MarqueeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView runs its marquee only while it is focused or selected, so returning true keeps it
     * running.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

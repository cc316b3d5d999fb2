package com.lh.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shimmering hint text of the slide bar: com.dranevo.taxi.view.widget.TwinkleTextView.
 */
public class TwinkleTextView extends com.dranevo.taxi.view.widget.TwinkleTextView {
    public TwinkleTextView(Context context) {
        super(context);
    }

    public TwinkleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Extends the base library's height-capped list and adds no behaviour. Each constructor only
 * forwards its arguments, so all sizing and scrolling come from the superclass.
 */
package com.dranevo.taxi.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The BBX module's name for the height-capped list of com.lh.base.widget.MaxHeightRecyclerView.
 */
public class MaxHeightRecyclerView extends com.lh.base.widget.MaxHeightRecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

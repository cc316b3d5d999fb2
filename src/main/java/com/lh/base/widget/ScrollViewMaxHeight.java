/*
 * Makes a ScrollView that can be capped at a maximum height read from the maxScrollHeight
 * attribute. When the cap is positive, onMeasure swaps the parent's height spec for an AT_MOST
 * limit, so the view wraps short content and scrolls beyond the cap.
 */
package com.lh.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.lh.base.R;

public class ScrollViewMaxHeight extends ScrollView {
    /**
     * Zero means no cap. It stays 0 with the one-argument constructor, which does not read
     * attributes.
     */
    private int maxHeight;

    public ScrollViewMaxHeight(Context context) {
        super(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewMaxHeight);
        maxHeight = a.getLayoutDimension(R.styleable.ScrollViewMaxHeight_maxScrollHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpec = heightMeasureSpec;

        if (maxHeight > 0) {
            // Example: a cap of 500 limits the view to at most 500px, even under an exact parent
            // spec.
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }
}

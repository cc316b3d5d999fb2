/*
 * Makes a RecyclerView that can be capped at a maximum height, taken from the maxHeight attribute
 * or set in code. When a positive cap is set, onMeasure swaps the parent's height constraint for
 * an AT_MOST limit, so the list wraps its content up to that height and scrolls beyond it.
 */
package com.lh.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero or negative means no cap. getLayoutDimension can return negative values for
     * match_parent or wrap_content.
     */
    private int maxHeight;


    public MaxHeightRecyclerView(Context context) {
        super(context);
    }


    /**
     * Keeps the existing maxHeight, 0, when the attribute is missing. The one-argument constructor
     * never calls this.
     */
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        maxHeight = styledAttrs.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        styledAttrs.recycle();
    }

    /**
     * Not followed by requestLayout, so the new cap applies on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpec = heightMeasureSpec;

        if (maxHeight > 0) {
            // Replaces the parent's spec, even an exact one. Example: a cap of 400 gives at most
            // 400px, and less if the content is shorter.
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }
}

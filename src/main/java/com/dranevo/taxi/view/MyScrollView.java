/*
 * A ScrollView that can cap its height at a maximum read from its XML attributes, while still
 * scrolling content taller than that.
 */
package com.dranevo.taxi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pelrovik.taxi.R;

public class MyScrollView extends ScrollView {
    private int maxHeight;
    public MyScrollView( Context context) {
        super( context );
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        // Reads the first attribute of R.styleable.MyScrollView. The one-argument constructor
        // skips this, so there maxHeight stays 0 and no cap applies.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maxHeight replaces the parent's height spec with AT_MOST maxHeight, so the
        // view can be shorter but never taller. Zero, or a negative value such as match_parent,
        // keeps the parent's spec.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

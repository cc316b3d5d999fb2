/*
 * Acts as a ScrollView that scrolls itself before an inner RecyclerView, until the ScrollView
 * reaches maxHeight. Each nested pre-scroll and pre-fling checks whether the list is at its top.
 * If it is, the ScrollView takes the movement; otherwise the list does. The first nested target is
 * cast to RecyclerView and cached, and later calls use that cached view whatever target they
 * receive.
 */
package com.lh.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.R;

public class NestedScrollViewParent extends ScrollView implements NestedScrollingParent {
    private RecyclerView nestedRecyclerView;
    /**
     * A scroll limit for getScrollY, not a measure cap. Only the two-argument constructor reads it
     * from XML; otherwise it stays 0 until setMaxHeight, and 0 stops onNestedPreScroll from
     * consuming.
     */
    private int maxHeight;

    public NestedScrollViewParent(Context context) {
        super(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewMaxHeight);
        maxHeight = a.getLayoutDimension(R.styleable.ScrollViewMaxHeight_maxScrollHeight, maxHeight);
        a.recycle();
    }

    /**
     * Sets the maximum height.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }


    public NestedScrollViewParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NestedScrollViewParent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returns the child's own consumed flag, so the parent never claims a post-fling.
        return consumed;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The cast throws ClassCastException if the first target is not a RecyclerView.
        if (nestedRecyclerView == null) {
            nestedRecyclerView = (RecyclerView) target;
        }
        // The list is already scrolled, so it keeps the fling.
        if (nestedRecyclerView.computeVerticalScrollOffset() != 0) {
            return false;
        }
        // The list is at its top, so the ScrollView flings by the full vertical velocity and
        // returns true to stop the list flinging too.
        fling((int) velocityY);
        return true;
    }

    @Override
    public void onNestedPreScroll(View v, int dx, int dy, int[] consumed) {
        // Runs only for non-negative dy while the ScrollView is still below maxHeight. Example:
        // with maxHeight 300 and scrollY 120, a dy of 20 is taken by the parent.
        if (dy >= 0 && getScrollY() < maxHeight) {
            if (nestedRecyclerView == null) {
                nestedRecyclerView = (RecyclerView) v;
            }
            if (nestedRecyclerView.computeVerticalScrollOffset() != 0) {
                return;
            }
            // Animates the scroll and reports all of dy as consumed, so the list does not also
            // move.
            smoothScrollBy(dx, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View v, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(v, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    /**
     * Acceptance and the remaining nested callbacks follow the ScrollView defaults.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
    }
}

/*
 * Lays its children out in a horizontal row and moves between them by changing its own scroll X.
 * While the finger moves, onTouchEvent drags the scroll directly. On release it picks a page from
 * the fling velocity or the nearest position and passes it to snapToScreen, which starts the
 * Scroller; computeScroll then advances the scroll each frame. currentScreen is set when a snap
 * starts, so getCurScreen already returns the target page while the animation is still running.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Full-width pages side by side (its children), swiped left and right; a swipe snaps to the next
 * page and the listener hears the page that is now shown.
 */
public class MyScrollLayout extends ViewGroup {
    /**
     * Measured in pixels per second, because velocity is computed over 1000 ms. A release faster
     * than this turns the page regardless of how far the view was dragged.
     */
    private static final int SNAP_VELOCITY = 600;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private int currentScreen;
    private float lastMotionX;
    private OnViewChangeListener onViewChangeListener;

    public MyScrollLayout(Context context) {
        this(context, null);
    }

    public MyScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void SetOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    public int getCurScreen() {
        return currentScreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets the layout's own specs, so with an exact width each page is as wide
            // as the layout. snapToScreen relies on this when it computes a page's offset as page
            // × getWidth().
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int w = child.getMeasuredWidth();
                child.layout(left, 0, left + w, child.getMeasuredHeight());
                left += w;
            }
        }
    }

    /** Scrolls to the given page and tells the listener. */
    public void snapToScreen(int whichScreen) {
        // Clamps to a valid page index. With no children, min gives -1 and max turns it into 0.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int delta = whichScreen * getWidth() - getScrollX();
        // The duration is 2 ms per pixel of travel, so a 540 px page takes 1080 ms.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        currentScreen = whichScreen;
        invalidate();
        if (onViewChangeListener != null) {
            onViewChangeListener.OnViewChange(currentScreen);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the
        // postInvalidate loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down position is only recorded and never intercepted, so children still receive
        // taps. It also becomes the reference point for the first moves onTouchEvent handles after
        // a takeover, because onTouchEvent gets no ACTION_DOWN then.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastMotionX = ev.getX();
            return false;
        }
        // A horizontal move of more than 10 dp from the last recorded X hands the rest of the
        // gesture to onTouchEvent.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - lastMotionX) > 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive delta, which scrolls toward later pages.
                // The target is clamped between the first page and the last page's offset.
                int deltaX = (int) (lastMotionX - x);
                int maxX = (getChildCount() - 1) * getWidth();
                int target = Math.max(0, Math.min(getScrollX() + deltaX, maxX));
                scrollTo(target, 0);
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                // A positive velocity means the finger moved right, which goes back one page. The
                // page count checks stop at either end.
                if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
                    snapToScreen(currentScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
                    snapToScreen(currentScreen + 1);
                } else {
                    int width = Math.max(getWidth(), 1);
                    // Rounds to the nearest page. For example, with a width of 540 and scrollX of
                    // 300, (300+270)/540 = 1. The max(…, 1) avoids dividing by zero before layout.
                    snapToScreen((getScrollX() + width / 2) / width);
                }
                // The tracker is released here and set to null, so the next gesture obtains a
                // fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}

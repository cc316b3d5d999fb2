/*
 * Touch handler that drags a window added through WindowManager and detects taps on it. On DOWN it
 * records the raw screen position. Each MOVE adds the finger's change since the last event to the
 * layout params' x and y, saves them through LocationDb and reapplies the params. On UP, a release
 * less than 10 pixels from the down point on both axes that also passes ClickFilter.filter(500)
 * calls the click callback.
 */
package com.pelrovik.taxi.widget.floatwindow;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lh.baseutil.db.LocationDb;
import com.lh.baseutil.utils.ClickFilter;

public class ItemViewTouchListener implements View.OnTouchListener {
    private WindowManager windowManager;
    private int lastX = 0;
    private int downX = 0;
    private int lastY = 0;
    private int downY = 0;
    /**
     * Strict per-axis limit for a tap: down at (100,200) and up at (109,195) is a tap, but up at
     * (110,200) is not.
     */
    private static final int touchSlop = 10;
    private onClickListener clickListener;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Without a listener, taps are ignored and only dragging works.
     */
    public ItemViewTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager) {
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
    }

    public ItemViewTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager, onClickListener clickListener) {
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.clickListener = clickListener;
    }

    private boolean isClickWithinSlop(int downX, int downY, int upX, int upY) {
        return Math.abs(downX - upX) < touchSlop && Math.abs(downY - upY) < touchSlop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = (int) event.getRawX();
                lastY = downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int upY = (int) event.getRawY();
                int upX = (int) event.getRawX();
                if (isClickWithinSlop(downX, downY, upX, upY) && ClickFilter.filter(500)) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                // Deltas are measured from the previous event, not from the down point, so each
                // move adds only new motion: last x 300 and now 312 shifts the window by 12.
                int movedX = nowX - lastX;
                int movedY = nowY - lastY;
                lastX = nowX;
                lastY = nowY;
                layoutParams.x += movedX;
                layoutParams.y += movedY;

                // The position is saved on every move so that showFloatWindow can restore it the
                // next time the window is built.
                LocationDb.updateFloatLoc(layoutParams.x, layoutParams.y);

                windowManager.updateViewLayout(v, layoutParams);

                break;
        }

        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // receives it.
        return false;
    }

    public interface onClickListener {
        void onClick();
    }
}

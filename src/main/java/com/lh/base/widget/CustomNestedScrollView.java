/*
 * NestedScrollView with a top region of translucentHeight px. Each touch-down records the finger
 * position and the scroll offset. It also sets the static isRvScroll flag, shared by all
 * instances, to whether the content is scrolled past that region. A down on the still-visible part
 * of the region is refused. With elasticity on, releasing a drag snaps the scroll to either 0 or
 * translucentHeight.
 */
package com.lh.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {


    private int translucentHeight = 0;
    private float downY = 0;
    private int downScrollY = 0;
    private float upY = 0;
    public static boolean isRvScroll = false;
    private boolean openElasticity = false;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downScrollY = getScrollY();
            // Set on every down, before onTouchEvent sees the event.
            isRvScroll = getScrollY() >= translucentHeight;
        }
        return super.dispatchTouchEvent(ev);

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: translucentHeight 300 and scrollY 100 refuse downs at y up to 200.
                // Returning false on a down means this view gets no further events of that
                // gesture.
                if (getScrollY() <= translucentHeight && ev.getY() <= translucentHeight - getScrollY()) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (openElasticity) {
                    upY = ev.getY();
                    // Posted so the snap runs after super.onTouchEvent below has handled the same
                    // up event.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A drag that started at or past the region snaps to the top if the
                            // finger moved down more than 200 px, and otherwise back to
                            // translucentHeight. A drag that started above the region snaps to
                            // translucentHeight if the finger moved up more than 200 px, and
                            // otherwise to 0. Example: downScrollY 400, translucentHeight 300,
                            // downY 500 and upY 800 give 300 > 200, so it scrolls to 0.
                            if (downScrollY >= translucentHeight) {
                                if (upY - downY > 200) {
                                    fling(0);
                                    smoothScrollTo(0, 0);
                                } else {
                                    fling(translucentHeight);
                                    smoothScrollTo(0, translucentHeight);
                                }
                            } else {
                                if (downY - upY > 200) {
                                    fling(translucentHeight);
                                    smoothScrollTo(0, translucentHeight);

                                } else {
                                    fling(0);
                                    smoothScrollTo(0, 0);

                                }

                            }
                        }
                    });
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setOpenElasticity(boolean openElasticity) {
        this.openElasticity = openElasticity;
    }

    public void setTranslucentHeight(int translucentHeight) {
        this.translucentHeight = translucentHeight;
    }


}

/*
 * Opens its menu by scrolling its own content left, because the menu children are laid out beyond
 * the right edge. dispatchTouchEvent records where each gesture starts and closes any other row's
 * open menu. onInterceptTouchEvent takes a horizontal drag away from the children through
 * startDrag, and onTouchEvent follows the finger within 0 to menuWidth before snapping fully open
 * or shut on release. The static openLayout is shared by all instances; it is set when a drag
 * opens a menu and cleared by quickClose and on detach.
 */
package com.example.mylistview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row laid out from XML: its first child is the content, filling the row; the other children
 * are menu buttons placed to the right of it, shown by swiping the row left and hidden by swiping it
 * back or by quickClose(). Only one row's menu is open at a time: opening one closes the other. In
 * iOS mode (setIos(true)) a touch that closes another row's open menu does nothing else.
 */
public class CustomSwipeMenuLayout extends ViewGroup {

    private static CustomSwipeMenuLayout openLayout;

    /**
     * Defaults to true, so a touch that closes another row's menu is swallowed unless
     * setIos(false) is called.
     */
    private boolean ios = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int startScroll;
    private boolean dragging;
    /**
     * Set only at ACTION_DOWN, so it holds for the whole gesture and is reset on the next down.
     */
    private boolean blocked;

    public CustomSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    /** Closes the menu at once, without sliding. */
    public void quickClose() {
        scrollTo(0, 0);
        if (openLayout == this) {
            openLayout = null;
        }
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content and sums the visible menu widths. For example, two 80 px
        // buttons give 160, which is the largest scroll the row allows.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // When the width is unspecified, the row takes the content's natural width; otherwise it
        // uses the spec's size.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        // The content is measured a second time, exactly, so that it fills the row inside the
        // padding.
        content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // Each menu is measured from its own layout width against an unspecified parent, so
            // WRAP_CONTENT gives its natural width and a fixed width is used as given. Its height
            // matches the content's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed left to right, so the first menu starts at paddingLeft plus the
            // content width and stays off-screen until the row scrolls.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Remembers the scroll at the start of the gesture, so dragging a row that is already
            // open continues from menuWidth instead of from 0.
            startScroll = getScrollX();
            dragging = false;
            blocked = false;
            if (openLayout != null && openLayout != this) {
                openLayout.quickClose();
                // With ios set to false, the same touch still reaches this row after the other
                // menu has closed.
                blocked = ios;
            }
        }
        if (blocked) {
            // Returning true without dispatching means neither the children nor onTouchEvent see
            // any further events of this gesture.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev)) {
            return true;
        }
        // A touch at x ≥ getWidth() − getScrollX() lands on the revealed menu, so it is not
        // intercepted and the button still gets the tap.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getScrollX() > 0
                && ev.getX() < getWidth() - getScrollX()) {
            // a tap on the content of an open row closes its menu
            quickClose();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A drag starts only if a menu exists and the horizontal move exceeds both the touch slop
        // and the vertical move.
        if (dragging || menuWidth() == 0 || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        dragging = true;
        // Stops the parent list from intercepting, so it cannot scroll vertically for the rest of
        // this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                if (dragging) {
                    // For example, starting at scroll 0 with the finger moved 50 px left gives dx
                    // = −50 and scroll = 50. The result is clamped between 0 and menuWidth.
                    int scroll = (int) (startScroll - (ev.getX() - downX));
                    scrollTo(Math.max(0, Math.min(menuWidth(), scroll)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With a 160 px menu, releasing at a scroll of 90 opens the menu and releasing
                    // at 80 closes it.
                    if (getScrollX() > menuWidth() / 2) {
                        scrollTo(menuWidth(), 0);
                        openLayout = this;
                    } else {
                        quickClose();
                    }
                } else if (getScrollX() > 0) {
                    // A tap without a drag on an open row closes the row.
                    quickClose();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the shared field so that it no longer refers to a row that has left the window.
        if (openLayout == this) {
            openLayout = null;
        }
        super.onDetachedFromWindow();
    }
}

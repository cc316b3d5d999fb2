/*
 * A right-side panel container that holds one content view and shows or hides it in one of two
 * modes. In drag mode a ViewDragHelper slides the content horizontally between the left padding
 * (open) and one layout width further right (closed). Alpha mode instead uses visibility changes
 * and fade animations, with no touch handling. The subclass must supply the content view through
 * initView, which onFinishInflate calls before anything reads it. open and close drive either
 * mode, and the drag callback reports the open or closed state when a drag reaches either end.
 */
package com.pelrovik.taxi.widget.drag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lh.base.R;

public abstract class BaseDragLayout extends ViewGroup {

    private View contentView;

    /**
     * Horizontal distance between the open and closed positions, reset to the layout width on
     * every layout pass; it stays 0 until the first layout.
     */
    private int dragRange;
    private final ViewDragHelper dragHelper;
    /**
     * Fraction of dragRange the content is shifted right: 0 means fully open at the left padding,
     * and 1 means fully closed.
     */
    private float slideOffset;
    private float downY;
    private float downX;

    private Animation openAnimation = null;
    private Animation closeAnimation = null;
    /**
     * Set at once by open and close, and again by the drag callback when a drag reaches either
     * end.
     */
    private boolean opened;
    private PersonalActionUpListener personalActionUpListener;
    public OnDragViewStatusListener mOnDragViewStatusListener;
    public int mode;
    public  final static int MODE_DRAG=1;
    public  final static int MODE_ALPHA=2;
    public Context context;


    /**
     * Must call setContentView, because onFinishInflate reads the content view right after this
     * returns.
     */
    public abstract void initView();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        // Modes other than the two constants leave visibility untouched here, and onLayout then
        // never positions the content.
        switch (getMode()){
            case MODE_DRAG:
                getContentView().setVisibility(VISIBLE);
                break;
            case MODE_ALPHA:
                getContentView().setVisibility(GONE);
                break;
        }
    }

    public BaseDragLayout(Context context) {
        this(context,null);
        this.context = context;
    }

    public BaseDragLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.context = context;
    }



    public BaseDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        dragHelper = ViewDragHelper.create(this, 1f,new DragCallback());
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DragLayout);
        // Reads the first attribute of the DragLayout styleable, falling back to drag mode; the
        // mode is stored before inflation finishes so onFinishInflate sees it.
        int mode = mTypedArray.getInt(0, MODE_DRAG);
        mTypedArray.recycle();
        setMode(mode);
        openAnimation = AnimationUtils.loadAnimation(context, com.pelrovik.taxi.R.anim.fare_in);
        closeAnimation = AnimationUtils.loadAnimation(context, com.pelrovik.taxi.R.anim.fare_out);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(PersonalActionUpListener personalActionUpListener) {
        this.personalActionUpListener = personalActionUpListener;
    }


    /**
     * Limits dragging to the content view, clamps it horizontally and turns its position into
     * slideOffset, alpha and open/closed events.
     */
    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getContentView();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return dragRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth();
            // Keeps the content's left edge between the left padding and the layout width, so it
            // can be dragged fully off the right side but never past the left padding.
            return Math.min(Math.max(left, leftBound), rightBound);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // For example, with dragRange 1080 and left 540 the offset is 0.5, so alpha becomes
            // 0.5 and the content is half faded.
            slideOffset = (float) left / dragRange;
            getContentView().setPivotX(getContentView().getWidth());
            getContentView().setAlpha(1- slideOffset);
            invalidate();
            if (slideOffset >= 1) {
                opened = false;
                if (mOnDragViewStatusListener != null) {
                    mOnDragViewStatusListener.onDragViewStatus(false);
                }
            } else if (slideOffset <= 0) {
                opened = true;
                if (mOnDragViewStatusListener != null) {
                    mOnDragViewStatusListener.onDragViewStatus(true);
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final int leftBound = getPaddingLeft();
            final int left;
            // && binds tighter than ||, so any rightward fling closes, and a release with no
            // horizontal speed closes only past the halfway point; a leftward fling always opens.
            if (xvel > 0 || xvel == 0 && slideOffset > 0.5f) {
                left = leftBound + dragRange;
            } else {
                left = leftBound;
            }
            // Starts a settle animation that computeScroll advances frame by frame.
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the parent's specs, but this view takes the spec sizes as its
        // own whatever the children report.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int widthSpec = resolveSizeAndState(widthSize, widthMeasureSpec, 0);
        final int heightSpec = resolveSizeAndState(heightSize, heightMeasureSpec, 0);
        setMeasuredDimension(widthSpec, heightSpec);
    }

   private int topOffset ;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        switch (getMode()){
            case MODE_DRAG:
                dragRange = getWidth();
                // Each layout pass keeps an open content at its current drag position and puts a
                // closed one at r.
                int left = opened ? (int) (getPaddingLeft() + slideOffset * dragRange) : r;
                // The content fills the layout's height, shifted down by topOffset.
                getContentView().layout(left, topOffset, left + getContentView().getMeasuredWidth(), b - t + topOffset);
                break;
            case MODE_ALPHA:
                dragRange = getWidth();
                getContentView().layout(0, topOffset, r, b - t + topOffset);
                break;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Alpha mode never intercepts, so touches go straight to the children.
        if (getMode() != MODE_ALPHA) {
                final int action = MotionEventCompat.getActionMasked(event);
                // Any action other than ACTION_DOWN cancels the helper and falls back to the
                // default, so only a down event reaches the code below.
                if (action != MotionEvent.ACTION_DOWN) {
                    dragHelper.cancel();
                    return super.onInterceptTouchEvent(event);
                }
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    // 如果是ACTION_CANCEL或ACTION_END事件，关闭DragHelper。
                    dragHelper.cancel();
                    return false;
                }

                final float x = event.getX();
                final float y = event.getY();
                boolean interceptTap = false;

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = x;
                        downY = y;
                        // A down on the content makes this layout take the gesture even when the
                        // helper itself would not intercept.
                        interceptTap = dragHelper.isViewUnder(getContentView(), (int) x, (int) y);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        final float adx = Math.abs(x - downX);
                        final float ady = Math.abs(y - downY);
                        final int slop = dragHelper.getTouchSlop();
                        if (ady > slop && adx > ady) {
                            dragHelper.cancel();
                            return false;
                        }
                    }
                }
                return dragHelper.shouldInterceptTouchEvent(event) || interceptTap;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getMode() != MODE_ALPHA) {
                // The helper gets every event first, so it can drag the view and record velocity
                // for onViewReleased.
                dragHelper.processTouchEvent(event);

                final int action = event.getAction();
                final float x = event.getX();
                final float y = event.getY();
                boolean isHeaderViewUnder = dragHelper.isViewUnder(getContentView(), (int) x, (int) y);
                switch (action & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN: {
                        downX = x;
                        downY = y;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        final float dx = x - downX;
                        final float dy = y - downY;
                        final int slop = dragHelper.getTouchSlop();
                        // A release counts as a tap when the pointer moved less than the touch
                        // slop from the down point; with a slop of 8, a move of (5, 5) gives 50 <
                        // 64.
                        if (dx * dx + dy * dy < slop
                                * slop
                                && isHeaderViewUnder) {
                            // 点击：按下位置在指定区域内时回调
                            if (downX > 600 && downX <= 700 && downY > 100 && downY <= 200) {
                                personalActionUpListener.personalCallBack(this);
                            }
                            return false;
                        }
                        break;
                    }
                }
                // Only events inside the content's screen bounds are consumed, so touches
                // elsewhere pass to views underneath.
                return isPointInView(getContentView(), (int) x, (int) y);
        }
        return false;


    }

    /**
     * Converts the local point to screen coordinates using this layout's screen position, then
     * tests it against the view's screen rectangle, including the left and top edges but excluding
     * the right and bottom ones.
     */
    private boolean isPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] locationMenu = new int[2];
        this.getLocationOnScreen(locationMenu);
        int pointX = locationMenu[0];
        int pointY = locationMenu[1];
        pointX = x + pointX;
        pointY = y + pointY;
        return pointX >= location[0] && pointX < location[0] + view.getWidth()
                && pointY >= location[1] && pointY < location[1] + view.getHeight();
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames while a settle or smooth slide started by the helper is still
        // moving.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Maps an offset to a left position; 0.0 gives the left padding and 1.0 gives the padding plus
     * dragRange, with the top left unchanged.
     */
    boolean slideTo(float slideOffset) {
        final int leftBound = getPaddingLeft();
        final int x = (int) (leftBound + slideOffset * dragRange);
        if (dragHelper.smoothSlideViewTo(getContentView(), x, getContentView().getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    public interface PersonalActionUpListener {
        void personalCallBack(View v);
    }

    public interface OnDragViewStatusListener {
        void onDragViewStatus( boolean opened);
    }
    protected abstract void onViewStatus( boolean open);
    public void open() {
        switch (getMode()){
            case MODE_DRAG:
                slideTo(0.0f);
                break;
            case MODE_ALPHA:
                getContentView().startAnimation(openAnimation);
                getContentView().setVisibility( VISIBLE);
                break;
        }

        // The flag and onViewStatus update at once, before any slide or animation finishes.
        opened = true;
        onViewStatus(true);

    }

    public void close() {
        switch (getMode()){
            case MODE_DRAG:
                slideTo(1.0f);
                break;
            case MODE_ALPHA:
                getContentView().startAnimation(closeAnimation);
                getContentView().setVisibility( GONE);
                break;
        }
        opened = false;
        onViewStatus(false);
    }


    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public boolean isOpen() {
        return opened;
    }

    public void setOnDragViewStatusListener(OnDragViewStatusListener onDragViewStatusListener){
        this.mOnDragViewStatusListener = onDragViewStatusListener;
    }
}

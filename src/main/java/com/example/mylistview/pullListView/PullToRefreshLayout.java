package com.example.mylistview.pullListView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one scrolling child (a PullableListView or any view) and adds pull-down-to-refresh: when the
 * child is scrolled to its top, a downward drag pulls the child down with a head above it; released
 * past the head's height it calls OnRefreshListener.onRefresh and stays open until the caller
 * reports the result with refreshFinish(SUCCEED or FAIL), which shows the result briefly and closes
 * the head. setIsProhibitPull(true) turns pulling off (e.g. while a row's swipe menu is open).
 */
public class PullToRefreshLayout extends FrameLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    /** How long the refresh result stays shown before the head closes, in ms. */
    private static final long RESULT_SHOW_TIME = 800;

    private OnRefreshListener mListener;
    private int state = INIT;
    private boolean isProhibitPull = false;
    private TextView headView;
    private int headHeight;
    private final int touchSlop;
    private float downY;
    private float downX;
    private float startDistance;
    private boolean pulling = false;
    private float pullDistance = 0;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        headView = new TextView(context);
        headView.setGravity(Gravity.CENTER);
        headView.setTextColor(Color.GRAY);
        headView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headView.setText("下拉刷新");
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        applyDistance();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** true stops pulling down until it is set back to false. */
    public void setIsProhibitPull(boolean isProhibitPull) {
        this.isProhibitPull = isProhibitPull;
    }

    /** Ends a refresh: SUCCEED or FAIL is shown in the head, which then closes. */
    public void refreshFinish(int refreshResult) {
        if (state != REFRESHING && pullDistance == 0) {
            state = INIT;
            return;
        }
        state = DONE;
        headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == DONE) {
                    animateTo(0);
                }
            }
        }, RESULT_SHOW_TIME);
    }

    /** The scrolling child: the last view added that is not the head. */
    private View getPullableView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != headView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View child = getPullableView();
        return child != null && !child.canScrollVertically(-1);
    }

    private void applyDistance() {
        headView.setTranslationY(pullDistance - headHeight);
        View child = getPullableView();
        if (child != null) {
            child.setTranslationY(pullDistance);
        }
        if (state == INIT || state == RELEASE_TO_REFRESH) {
            state = pullDistance >= headHeight ? RELEASE_TO_REFRESH : INIT;
            headView.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(pullDistance, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pullDistance = (Float) animation.getAnimatedValue();
                if (pullDistance == 0 && state == DONE) {
                    state = INIT;
                }
                applyDistance();
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                startDistance = pullDistance;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && !isProhibitPull && (state == INIT || state == RELEASE_TO_REFRESH)
                        && dy > touchSlop && dy > Math.abs(ev.getX() - downX) && canPullDown()) {
                    pulling = true;
                    if (animator != null) {
                        animator.cancel();
                    }
                    startDistance = pullDistance;
                    downY = ev.getY();
                    dy = 0;
                    // the child stops handling this gesture
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // the content follows the finger at half speed
                    pullDistance = Math.max(0, startDistance + dy / 2);
                    applyDistance();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == RELEASE_TO_REFRESH) {
                        state = REFRESHING;
                        headView.setText("正在刷新...");
                        animateTo(headHeight);
                        if (mListener != null) {
                            mListener.onRefresh(this);
                        }
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);
    }
}

/*
 * LinearLayout whose touch interception is a single switch: when the flag is true, touches are
 * taken from the children and handled by the layout itself, and when it is false they reach the
 * children as usual. The flag starts from the distribute_event XML attribute, default false, and
 * can be changed later through setDistributeEvent.
 */
package com.lh.mvvmhabit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lh.mvvmhabit.R;

/**
 * 描述：可控制是否拦截子View的触摸事件
 */
public class ControlDistributeLinearLayout extends LinearLayout {

    private boolean isDistributeEvent = false;

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        isDistributeEvent = a.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        // The TypedArray is returned to the pool once the flag is read.
        a.recycle();
    }

    public boolean isDistributeEvent() {
        return isDistributeEvent;
    }

    public void setDistributeEvent(boolean isDistributeEvent) {
        this.isDistributeEvent = isDistributeEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDistributeEvent();
    }
}

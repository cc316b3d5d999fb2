package com.dranevo.taxi.activity.datareport.costreport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells when the soft keyboard opens or closes, judged by its own height
 * shrinking or growing by more than a quarter of the old height: -3 shown, -2 hidden.
 */
public class IMMListenerLinearLayout extends LinearLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    public interface onKeyboaddsChangeListener {
        void onKeyBoardStateChange(int state);
    }

    private onKeyboaddsChangeListener listener;

    public IMMListenerLinearLayout(Context context) {
        super(context);
    }

    public IMMListenerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMMListenerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(onKeyboaddsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0) {
            return;
        }
        if (oldh - h > oldh / 4) {
            listener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
        } else if (h - oldh > h / 4) {
            listener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
        }
    }
}

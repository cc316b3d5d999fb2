package com.dranevo.taxi.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;

/**
 * Description: 倒计时工具类
 */

public class CountDownTimerUtils extends CountDownTimer {

    private TextView textView;
    private String idleString = "";
    private String endString = "";
    /**
     * True from the first tick until onFinish. cancel() does not call onFinish, so it leaves this
     * true.
     */
    private boolean isStart = false;
    /**
     * Restyles the view only on the first tick of each run. onFinish sets this back to true so the
     * next run restyles again.
     */
    private boolean isFirstChange = true;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView, String idleString, String endString) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.idleString = idleString;
        this.endString = endString;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled while counting, so the view cannot start another countdown until onFinish
        // enables it.
        textView.setEnabled(false);
        // Integer division rounds down, so 59999 ms shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
        isStart = true;
        if (isFirstChange) {
            isFirstChange = false;
            //圆角变边框
            ShapeUtil.gradientBackground(new Shape.Builder().cornerRadius(ShapeUtil.dip2px(4))
                    .strokeWidth(1).strokeColor(Color.parseColor("#979797")).solidColor(Color.parseColor("#00cccccc"))
                    .bulider(), textView);
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Callback fired when the time is up.  倒计时结束时执行
     */
    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        // Restores the end text, enabled state and filled style, and arms the first-tick restyle
        // for the next start().
        isFirstChange = true;
        isStart = false;
        textView.setText(endString);
        textView.setEnabled(true);
        //边框变圆角
        ShapeUtil.gradientBackground(new Shape.Builder().cornerRadius(ShapeUtil.dip2px(10))
                .strokeWidth(1).strokeColor(Color.parseColor("#36BDFD")).solidColor(Color.parseColor("#36BDFD"))
                .bulider(), textView);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    public boolean getCountDownTimerStatus() {
        return isStart;
    }
}

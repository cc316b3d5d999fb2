/*
 * Drives a countdown on a TextView: each tick disables it and shows the whole seconds left,
 * switching to a grey outlined style on the first tick, and onFinish re-enables it with finishText
 * and a filled blue style. isCountDownTimer reports whether a countdown is running.
 */
package com.lh.baseutil.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lh.baseutil.utils.shape.ShapeUtil;
import com.lh.baseutil.utils.shape.builder.Shape;

/*按钮倒计时*/
public class CountDownTimerUtils extends CountDownTimer {

    private String workText = "";
    private String finishText = "";


    /*点击button动画显示标志*/
    private boolean isCountDownTimer = false;
    private TextView btn;

    /**
     * Set back to true in onFinish, so the next countdown applies the grey style again.
     */
    private boolean isFirstTick = true;  //是否是倒计时后的第一次tick

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView btn, String workText, String finishText) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.workText = workText;
        this.finishText = finishText;
    }

    public boolean getCountDownTimerStatus() {
        return isCountDownTimer;
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        isFirstTick = true;
        isCountDownTimer = false;
        btn.setText(finishText);
        btn.setEnabled(true);


        // Replaces the 4dp grey outline set on the first tick with a filled blue background with
        // 10dp corners.
        ShapeUtil.gradientBackground(new Shape.Builder()
                .cornerRadius(ShapeUtil.dip2px(10))
                .strokeWidth(1)
                .strokeColor(Color.parseColor("#36BDFD"))
                .solidColor(Color.parseColor("#36BDFD"))
                .bulider(),btn);




        btn.setTextColor(Color.parseColor("#FFFFFF"));

    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {

        btn.setEnabled(false);
        // Integer division truncates: 59,999 ms left shows 59s, and a final tick below 1000 ms
        // shows 0s.
        btn.setText(millisUntilFinished / 1000 + "s");
        isCountDownTimer = true;
        if (isFirstTick ) {
            isFirstTick = false;
            ShapeUtil.gradientBackground(new Shape.Builder()
                    .cornerRadius(ShapeUtil.dip2px((float) 4))
                    .strokeWidth(1)
                    .strokeColor(Color.parseColor("#979797"))
                    .solidColor(Color.parseColor("#00cccccc"))
                    .bulider(), btn);
            btn.setTextColor(Color.parseColor("#999999"));
        }
    }
}

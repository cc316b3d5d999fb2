/*
 * Draws an animated cross mark in a circle. Each onDraw raises progress by 2 and draws a faint
 * full ring plus a white arc whose sweep grows with progress. Once progress reaches 100, two
 * diagonal strokes lengthen a little each frame, and the second starts only after the first is
 * complete. The state lives in fields that are never reset, and the view keeps scheduling redraws
 * only until the second stroke is done.
 */
package com.lh.baseutil.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DrawCrossMarkView extends View {
    private float progress = 0;
    private float firstStrokeX = 0;
    private float firstStrokeY = 0;
    private float secondStrokeX = 0;
    private float secondStrokeY = 0;

    public DrawCrossMarkView(Context context) {
        super(context);
    }

    public DrawCrossMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCrossMarkView(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 2 per frame, the ring fills after 50 frames.
        progress += 2;

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#1affffff"));
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // All positions come from the width alone, so the view is assumed to be square. For
        // example, with width 200: center is 100, first and third are 60, second is 140, end is 80
        // and radius is 90.
        int center = getWidth() / 2;
        int first = center - getWidth() / 5;
        int second = center + getWidth() / 5;
        int third = center - getWidth() / 5;
        int end = getWidth() * 2 / 5;
        int radius = (getWidth() / 2) - 10;

        RectF rectF = new RectF(center - radius - 1, center - radius - 1,
            center + radius + 1, center + radius + 1);    //画个圆形

        // The arc starts at 235 degrees, and the negative sweep draws it counter-clockwise from
        // there.
        canvas.drawArc(rectF, 235, -360, false, paint); // 圈外圆
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawArc(rectF, 235, -360 * progress / 100, false, paint);

        if (progress >= 100) {
            paint.setStrokeWidth(15);

            if (firstStrokeX < end) {// 第一划
                // With end 80, the first stroke needs 32 frames (32 × 2.5 = 80). It runs from
                // (140,60) down-left to (60,140).
                firstStrokeX += 2.5;
                firstStrokeY += 2.5;
            }
            canvas.drawLine(second, first, second - firstStrokeX, first + firstStrokeY, paint);
            // 第二划
            if (firstStrokeX >= end) {
                // The second stroke runs from (60,60) down-right and grows by 3 per frame. It
                // stops after 27 frames at 81, just past end.
                secondStrokeX += 3;
                secondStrokeY += 3;

                canvas.drawLine(third, first, third + secondStrokeX,
                    first + secondStrokeY, paint);
            }
        }

        // After this check, only an outside invalidate makes the view draw again, and such a draw
        // would still raise progress.
        if (secondStrokeX < end) {// 画完后停止刷新
            postInvalidateDelayed(5);
        }
    }
}

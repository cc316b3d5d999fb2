/*
 * Draws an animated check mark in a circle. Progress rises by 1.5 per frame while a white arc
 * fills a faint ring. After progress reaches 100, a short stroke grows down-right one pixel per
 * frame, and then a long stroke grows up-right from its end. onDraw always posts the next frame,
 * so the view keeps redrawing after the mark is complete.
 */
package com.lh.baseutil.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DrawHookView extends View {
    private float progress = 0;

    private int firstStepX = 0;
    private int firstStepY = 0;

    private int secondStepX = 0;
    private int secondStepY = 0;

    public DrawHookView(Context context) {
        super(context);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawHookView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 67 frames pass before progress reaches 100 (67 × 1.5 = 100.5).
        progress += 1.5;

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#1affffff"));
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        int center = getWidth() / 2;
        int left = center - getWidth() / 5;
        int radius = (getWidth() / 2) - 10;

        RectF rectF = new RectF(center - radius - 1, center - radius - 1,
            center + radius + 1, center + radius + 1);    //画个圆形

        canvas.drawArc(rectF, 235, -360, false, paint); // 圈外圆
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawArc(rectF, 235, -360 * progress / 100, false, paint); // 百分比内圆

        if (progress >= 100) {
            paint.setStrokeWidth(12);
            // For example, with width 200: center is 100, left is 60, start is 88 and start / 3 is
            // 29. The short stroke therefore ends at (89,129) after 29 frames.
            int start = (getWidth() / 2) - 12;

            if (firstStepX < start / 3) {
                firstStepX += 1;
                firstStepY += 1;
            }

            canvas.drawLine(left, center, left + firstStepX,
                center + firstStepY, paint); // 1

            // When the short stroke reaches its length, the long stroke's end point is seeded from
            // it. The short stroke is then pushed one step past start / 3, so this equality never
            // holds again and the block runs only once.
            if (firstStepX == start / 3) {
                secondStepX = firstStepX;
                secondStepY = firstStepY;

                firstStepX += 1;
                firstStepY += 1;
            }

            // Continuing the width-200 example, secondStepX climbs from 29 to 89 while secondStepY
            // falls from 29 to -31. The long stroke therefore ends at (149,69).
            if (firstStepX >= start / 3 && secondStepX <= start) {
                secondStepX += 1;
                secondStepY -= 1;
            }

            // The stroke starts 4 px up and left of the short stroke's end so the two overlap at
            // the corner. Before the seed step, secondStep is still 0,0, so this line simply
            // retraces the short stroke back to (left, center).
            canvas.drawLine(left + firstStepX - 4, center + firstStepY - 4,
                left + secondStepX, center + secondStepY, paint);
        }

        postInvalidateDelayed(5); // 刷新
    }
}

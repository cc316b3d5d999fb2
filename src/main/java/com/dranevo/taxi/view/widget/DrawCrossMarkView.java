/*
 * Animates a cross mark. Each onDraw advances progress, paints a faint full ring, and overlays a
 * white arc that sweeps further as progress grows. After the ring closes it grows two diagonal
 * strokes. Animation state lives in fields, so the animation plays once per instance and the view
 * schedules its own redraws until the second stroke reaches full length.
 */
package com.dranevo.taxi.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dranevo.taxi.R;

public class DrawCrossMarkView extends View {

    private float progress = 0;
    private float firstLineX = 0;
    private float firstLineY = 0;
    private float secondLineX = 0;
    private float secondLineY = 0;

    public DrawCrossMarkView(Context context) {
        super(context);
    }


    public DrawCrossMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DrawCrossMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progress += 2;

        Paint p = new Paint();
        p.setColor(getResources().getColor(R.color.white_one_p));
        p.setStrokeWidth(10);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);


        int centreX = this.getWidth() / 2; // 获取圆心的x坐标,获取控件的宽度
        int cornerX = this.getWidth() / 5;
        int xianLength = this.getWidth() * 2 / 5;
        int radius = this.getWidth() / 2 - 10;
        // Both axes use the width-based centre, so the ring fits a width-sized square at the top
        // of the view; width 200 gives radius 90 and an oval from 9 to 191.
        RectF oval = new RectF(centreX - radius - 1, centreX - radius - 1, centreX + radius + 1, centreX + radius + 1);

        canvas.drawArc(oval, 360 - 125, -360, false, p);


        p.setColor(getResources().getColor(com.pelrovik.taxi.R.color.white));


        canvas.drawArc(oval, 360 - 125, -360 * progress / 100, false, p);


        int xiaX = centreX + getWidth() / 5;
        int xiaY = centreX - getWidth() / 5;
        int daX = centreX - getWidth() / 5;
        int daY = centreX - getWidth() / 5;

        // Progress grows by 2 per frame, so the strokes start on the 50th frame.
        if (progress >= 100) {
            p.setStrokeWidth(15);


            // The first stroke runs down-left by 2.5 px per frame until it reaches two-fifths of
            // the width, e.g. 80 px for width 200 after 32 frames; the second stroke waits for it
            // to finish.
            if (firstLineX < xianLength) {
                firstLineX += 2.5;
                firstLineY += 2.5;
            }

            canvas.drawLine(xiaX, xiaY, xiaX - firstLineX, xiaY + firstLineY, p);

            if (firstLineX >= xianLength) {
                secondLineX = secondLineX + 3;
                secondLineY = secondLineY + 3;
                canvas.drawLine(daX, daY, daX + secondLineX, daY + secondLineY, p);
            }

        }

        // The second stroke grows by 3 px per frame, and redraws stop once it reaches xianLength;
        // with zero width, xianLength is 0, so no further frame is scheduled.
        if (secondLineX < xianLength) {
            postInvalidateDelayed(5);
        }

    }
}

/*
 * Animates a check mark. Each onDraw advances progress by 1.5, paints a faint ring, and overlays a
 * white arc that grows with progress. From the 67th frame, when progress reaches 100, it draws a
 * short stroke down-right and then a long stroke up-right from its end. A redraw is rescheduled
 * every 5 ms unconditionally, so frames keep coming for as long as the view draws.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dranevo.taxi.R;

/**
 * 画勾勾
 */

public class DrawHookView extends View {


    private float progress = 0;

    private int shortLength = 0;
    private int shortOffsetY = 0;


    private int longLength = 0;
    private int longOffsetY = 0;


    public DrawHookView(Context context) {
        super(context);
    }


    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progress += 1.5;

        Paint p = new Paint();
        p.setColor(getResources().getColor(R.color.white_one_p));
        p.setStrokeWidth(10);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);


        int centreX = this.getWidth() / 2; // 获取圆心的x坐标,获取控件的宽度

        int radius = this.getWidth() / 2 - 10;
        RectF oval = new RectF(centreX - radius - 1, centreX - radius - 1, centreX + radius + 1, centreX + radius + 1);

        canvas.drawArc(oval, 360 - 125, -360, false, p);


        p.setColor(getResources().getColor(com.pelrovik.taxi.R.color.white));


        canvas.drawArc(oval, 360 - 125, -360 * progress / 100, false, p);


        int xiaX = centreX - getWidth() / 5;
        int xiaY = centreX;
        int daX = centreX - getWidth() / 5;
        int daY = centreX;


        if (progress >= 100) {

            p.setStrokeWidth(12);

            // For width 200, y is 88, so the short stroke grows by 1 px per frame to 29.
            int y = getWidth() / 2 - 12;

            if (shortLength < y / 3) {
                shortLength++;
                shortOffsetY++;
            }

            canvas.drawLine(xiaX, xiaY, xiaX + shortLength, xiaY + shortOffsetY, p);

            // Bumping shortLength past y/3 makes this hand-off fire only once, seeding the long
            // stroke at the short stroke's end.
            if (shortLength == y / 3) {
                longLength = shortLength;
                longOffsetY = shortOffsetY;

                shortLength++;
                shortOffsetY++;
            }

            // The long stroke gains 1 px right and 1 px up per frame until longLength passes y;
            // for width 200 it ends at length 89 with offset -31.
            if (shortLength >= y / 3 && longLength <= y) {
                longLength++;
                longOffsetY--;
            }

            // The 4 px back-off makes the two strokes overlap at the joint; before the hand-off
            // longLength is 0, so this line lies along the short stroke.
            canvas.drawLine(xiaX + shortLength - 4, xiaY + shortOffsetY - 4, daX + longLength, daY + longOffsetY, p);
        }

        postInvalidateDelayed(5);

    }
}

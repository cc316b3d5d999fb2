/*
 * Draws two circles with the same centre and radius: a filled disc, then a stroked ring on top of
 * it. setColor sets both colours and triggers a redraw. The ring's stroke is one dp wide.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round colour swatch with a ring: setColor(fill, ring).
 */
public class CarColorView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CarColorView(Context context) {
        this(context, null);
    }

    public CarColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setColor(int color, int ringColor) {
        fillPaint.setColor(color);
        ringPaint.setColor(ringColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the ring, whose stroke is centred on the edge, inside
        // the view. For example, a 40×40 px view at density 2 gives r = 20 − 2 = 18.
        float r = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, fillPaint);
        canvas.drawCircle(cx, cy, r, ringPaint);
    }
}

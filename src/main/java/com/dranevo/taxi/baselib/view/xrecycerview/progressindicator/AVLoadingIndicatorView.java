/*
 * Animates by redrawing itself. Each onDraw paints three dots, highlights the one at step modulo
 * 3, advances step and schedules the next draw 250 ms later. The loop continues only while the
 * view is VISIBLE and destroy has not been called, and once it stops nothing here restarts it.
 * Color changes go through the shared paint and appear on the next frame.
 */
package com.dranevo.taxi.baselib.view.xrecycerview.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small busy indicator: three dots whose highlight walks from left to right while the view is
 * shown. The indicator id picks nothing else here; every style draws the dots.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DEFAULT_SIZE_DP = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorId;
    /**
     * Frame counter; only step % 3 matters, so the values 0, 3 and 6 all highlight the left dot.
     */
    private int step;
    private boolean destroyed;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffb5b5b5);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
        invalidate();
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    /** Stops the animation for good. */
    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 30 dp in pixels, e.g. 60 px at density 2; resolveSize lets an exact or a smaller parent
        // size win.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // E.g. for a 60x60 view the radius is 7.5 and the centers sit at x 10, 30 and 50.
        float r = Math.min(w / 8f, h / 2f);
        int alpha = paint.getAlpha();
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(i == step % 3 ? 255 : 110);
            canvas.drawCircle(w / 6f + i * w / 3f, h / 2f, r, paint);
        }
        paint.setAlpha(alpha);
        if (!destroyed && getVisibility() == VISIBLE) {
            step++;
            postInvalidateDelayed(250);
        }
    }
}

/*
 * Clips the image to a rounded rectangle covering the whole view. The path is rebuilt in every
 * onDraw from the current size and radius, so both a resize and setCornerRadius take effect on the
 * next draw.
 */
package com.dranevo.taxi.view.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to rounded corners (8 dp unless set).
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default is 8 dp converted to pixels, for example 24 px at density 3. setCornerRadius
        // takes a value already in pixels.
        cornerRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Only super.onDraw runs under the clip, and restoreToCount removes it afterwards. The
        // background is drawn before onDraw, so it is not rounded.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

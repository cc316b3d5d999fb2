/*
 * Adds a moving shine across a text view's text. On the first non-zero size, the text paint gets a
 * three-stop horizontal gradient one view-width wide. While animating, each onDraw shifts that
 * gradient by a tenth of the width and schedules another frame 20 ms later, so the shine sweeps
 * repeatedly.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 闪烁效果
 */

public class TwinkleTextView extends TextView {
    private int gradientWidth = 0;
    private int translateX = 0;
    private Paint paint;
    private LinearGradient shader;
    private Matrix matrix;
    private boolean animating = true;

    public TwinkleTextView(Context context) {
        super(context);
    }

    public TwinkleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before a size is known the matrix is null, so no frame loop starts until onSizeChanged
        // has built the shader.
        if (!this.animating) {
            return;
        } else if (this.matrix != null) {
            // For example, with width 200 the step is 20. translateX climbs from 0 until it passes
            // 400, then jumps to -200, and the gradient restarts off the left side.
            this.translateX += this.gradientWidth / 10;
            if (this.translateX > 2 * this.gradientWidth) {
                this.translateX = -this.gradientWidth;
            }
            this.matrix.setTranslate((float) this.translateX, 0.0F);
            this.shader.setLocalMatrix(this.matrix);
            // Scheduling the next frame from inside onDraw is what keeps the animation running.
            this.postInvalidateDelayed(20L);
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only once. Later size changes keep the first width.
        if (this.gradientWidth == 0) {
            this.gradientWidth = this.getMeasuredWidth();//getWidth() 是在onCreate里面无法获取。
            if (this.gradientWidth > 0) {
                this.paint = this.getPaint();
                // The gradient spans from -width to 0, so at translateX 0 it sits just left of the
                // text. Its first and last stops are equal, so CLAMP paints the rest of the text
                // in that edge colour.
                this.shader = new LinearGradient((float) (-this.gradientWidth), 0.0F, 0.0F, 0.0F, new int[]{-1862270977, -1, -1862270977}, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
                this.paint.setShader(this.shader);
                this.matrix = new Matrix();
            }
        }

    }
}

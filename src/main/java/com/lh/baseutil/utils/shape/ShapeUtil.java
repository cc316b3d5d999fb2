/*
 * Converts between dp and px with the system display density, and builds a GradientDrawable from a
 * Shape's colors, corners and stroke, then sets it as a view's background.
 */
package com.lh.baseutil.utils.shape;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lh.baseutil.utils.shape.builder.Shape;

public class ShapeUtil {
    /**
     * Adds 0.5 to the quotient but keeps the fraction, e.g. 30 px at density 2 gives 15.5.
     */
    public static float px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (pxValue / scale + 0.5f);
    }

    /**
     * Same half offset: 10 dp at density 3 gives 30.5.
     */
    public static float dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    /**
     * 填充渐变
     */
    public static void gradientBackground(Shape shape, View view) {
        float leftTopRadius = shape.cornerRadiusLeft;
        float rightTopRadius = shape.cornerRadiusTop;
        float leftBottomRadius = shape.cornerRadiusRight;
        float rightBottomRadius = shape.cornerRadiusBottom;

        // Android reads these eight values as x and y radius pairs, so each corner value is
        // written twice.
        float[] radius = new float[8];
        radius[0] = leftTopRadius;
        radius[1] = leftTopRadius;
        radius[2] = rightTopRadius;
        radius[3] = rightTopRadius;
        radius[4] = leftBottomRadius;
        radius[5] = leftBottomRadius;
        radius[6] = rightBottomRadius;
        radius[7] = rightBottomRadius;

        // Per-corner radii are used only if at least one is nonzero; otherwise the single
        // cornerRadius applies.
        boolean hasSetCornerRadii = !(leftTopRadius == 0f && rightTopRadius == 0f
                && leftBottomRadius == 0f && rightBottomRadius == 0f);

        int startColor = shape.startColor;
        int endColor = shape.endColor;
        int[] colors = new int[]{startColor, endColor};

        //1.创建渐变drawable
        GradientDrawable gradientDrawable = new GradientDrawable(shape.orientation == Shape.ORIENTATION_TOP_BOTTOM ?
                GradientDrawable.Orientation.TOP_BOTTOM
                : GradientDrawable.Orientation.LEFT_RIGHT, colors);

        //2.设置填充色
        if (startColor == endColor) {
            // Equal start and end colors replace the gradient with the single solid color.
            gradientDrawable.setColor(shape.solidColor);
        }

        //3.设置圆角
        if (hasSetCornerRadii) {
            gradientDrawable.setCornerRadii(radius);
        } else {
            gradientDrawable.setCornerRadius(shape.cornerRadius);
        }

        //4.设置描边的宽度和颜色
        gradientDrawable.setStroke(shape.strokeWidth, shape.strokeColor);

        view.setBackground(gradientDrawable);

    }
}

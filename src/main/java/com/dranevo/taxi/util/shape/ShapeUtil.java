/*
 * Converts between pixels and dp using the system display density, and turns a Shape's fields into
 * a GradientDrawable that becomes a view's background.
 */
package com.dranevo.taxi.util.shape;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dranevo.taxi.util.shape.builder.Shape;

public class ShapeUtil {
    public static float px2dip(float pxValue){
        final float scale=Resources.getSystem().getDisplayMetrics().density;
        // The result stays a float, so with density 2.0, 100 px gives 50.5.
        return pxValue /scale +0.5f;
    }
    /**
     * 将dp转换为与之相等的px
     */
    public static float dip2px(float dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // With density 3.0, 10 dp gives 30.5.
        return dipValue * scale + 0.5f;
    }
    /**
     * 渐变背景
     */
    public static void gradientBackground(Shape shape,
                                  View view) {
        float left = shape.cornerRadiusLeft;
        float top = shape.cornerRadiusTop;
        float right = shape.cornerRadiusRight;
        float bottom = shape.cornerRadiusBottom;
        boolean isRadius = false;
        // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // left goes to top-left, top to top-right, right to bottom-right and bottom to
        // bottom-left.
        float[] radii = {left, left, top, top, right, right, bottom, bottom};

        if(left != 0f || top != 0f || right != 0f || bottom != 0f) {
            isRadius= true;
        }
        int[] colors = {shape.startColor, shape.endColor};

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        // Any value other than ORIENTATION_TOP_BOTTOM gives a left-to-right gradient.
        if (shape.orientation == Shape.ORIENTATION_TOP_BOTTOM) {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        // A visible solid color replaces the gradient, while a fully transparent one, like the
        // Builder default, keeps it.
        if (Color.alpha(shape.solidColor) != 0) {
            gd.setColor(shape.solidColor);
        }
        // Any nonzero per-corner radius wins, and only when all four are zero is the single
        // cornerRadius used.
        if (isRadius){
            gd.setCornerRadii(radii);
        }else {
            gd.setCornerRadius(shape.cornerRadius);
        }
        gd.setStroke(shape.strokeWidth, shape.strokeColor);
        view.setBackground(gd);
    }
}

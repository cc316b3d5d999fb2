/*
 * Draws a dashed vertical line along the view's left edge, from top to bottom. Stroke width,
 * colour and dash on/off lengths come from XML attributes, with defaults of 1, a grey, 5 and 5.
 * The paint and path are built once in the constructor, and the path is rebuilt on each draw from
 * the current height.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

/**
 * 竖虚线
 */
public class VerticalDottedLineView extends View {

    private float strokeWidth;
    private int color;
    private Paint paint;
    private Path path;
    private float dashOn;
    private float dashOff;
    public VerticalDottedLineView(Context context) {
        this(context, null);
    }

    public VerticalDottedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If reading the attributes throws, the error is swallowed and any field not yet set stays
        // 0.
        try {
            TypedArray  a = context.obtainStyledAttributes(attrs, R.styleable.VerticalDottedLineView);
            strokeWidth = a.getDimension(R.styleable.VerticalDottedLineView_mStrokeWidth, 1);
            color = a.getColor(R.styleable.VerticalDottedLineView_mStrokeColor, Color.parseColor("#6E717F"));
            dashOn = a.getFloat(R.styleable.VerticalDottedLineView_mDashOn,5f);
            dashOff = a.getFloat(R.styleable.VerticalDottedLineView_mDashOff,5f);
            a.recycle();
        }catch (Exception e){

        }
        // The interval array alternates dash length and gap length in pixels, starting at phase 0.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{dashOn,dashOff},0);
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setPathEffect(pathEffect);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset on every draw so segments from earlier frames do not pile up, and so a changed
        // height is used.
        path.reset();
        // The stroke is centred on x = 0, so about half its width falls outside the view. With a
        // width of 4, roughly 2 pixels show.
        path.moveTo(0,0);
        path.lineTo(0,getHeight());
        canvas.drawPath(path,paint);
    }
}

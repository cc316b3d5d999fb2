/*
 * A ProgressBar that paints its progress as a whole percentage in white, centred over the bar.
 * setProgress stores the percentage text, and onDraw measures that text and draws it after the
 * normal bar.
 */
package com.lh.base.updatecheck.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {
    private Paint paint;
    private String text;

    public MyProgressBar(Context context){
        super(context);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs){
        super(context,attrs);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    /**
     * The percentage is progress over getMax, truncated toward zero: 37 of 50 gives 0.74, so the
     * text is "74%". The float keeps integer division from returning 0.
     */
    private void setTextProgress(int progress){
        float f = progress * 1.f/this.getMax();
        int i = (int)(f*100);
        text = String.valueOf(i)+"%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        paint.getTextBounds(text,0,text.length(),bounds);
        // Subtracting the centre of the text bounds from the view centre centres the glyphs both
        // ways, because drawText positions text by its baseline.
        int x= (getWidth()/2)-bounds.centerX();
        int y= (getHeight()/2)-bounds.centerY();
        canvas.drawText(text,x,y,paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        setTextProgress(progress);
    }
}

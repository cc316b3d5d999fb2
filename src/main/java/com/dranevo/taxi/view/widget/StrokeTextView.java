/*
 * Outlines a label by drawing a second, hidden TextView under it. That TextView's paint is set to
 * stroke-only, in a different colour. The helper is kept in step with this view: text is copied
 * during measure, measure specs and layout bounds are passed on, and layout params are mirrored.
 * onDraw paints the outline first and the normal fill over it.
 */
package com.dranevo.taxi.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.taxi.R;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView{
    private TextView strokeView = null;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        this.init();
    }

    public void init() {
        // Stroke width 2 with STROKE style makes the helper draw only glyph outlines. Gravity is
        // copied once here, so later gravity changes on this view are not mirrored.
        TextPaint tp = strokeView.getPaint();
        //设置描边宽度
        tp.setStrokeWidth(2);
        //对文字只描边
        tp.setStyle(Paint.Style.STROKE);
        //设置描边颜色
        strokeView.setTextColor(getResources().getColor(R.color.contentcolor));
        //设置对齐方式一致
        strokeView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先绘制border
        strokeView.draw(canvas);
        //再绘制原控件
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text is copied on each measure because setText on this view has no hook. The copy
        // happens before measuring so both views lay out the same string.
        CharSequence tt = strokeView.getText();
        if (tt == null || !tt.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        this.init();
    }

    /**
     * Each constructor builds the helper with the same arguments so it picks up the same XML
     * attributes, such as text size, before init restyles it.
     */
    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeView = new TextView(context, attrs, defStyle);
        this.init();
    }
}

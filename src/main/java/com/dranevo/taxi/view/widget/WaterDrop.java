/*
 * Draws a filled yellow circle behind a single centred white label, giving a round badge whose
 * text and text size the caller sets. The circle is painted in dispatchDraw before the children
 * draw, so the label always lands on top of it. The circle's radius is half the width and its
 * centre is the middle of the view, so a 60×40 view gets radius 30 centred at (30,20), which
 * extends past the top and bottom edges.
 */
package com.dranevo.taxi.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrovik.taxi.R;

public class WaterDrop extends RelativeLayout {
    private Context context;

    private TextView label;

    private Paint paint = new Paint();

    private boolean flag;

    public WaterDrop(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WaterDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WaterDrop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        paint.setAntiAlias(true);
        if (Build.VERSION.SDK_INT > 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The label is the layout's only child; CENTER_IN_PARENT keeps it over the circle's centre
        // whatever the view size.
        label = new TextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // TextView.setTextSize(float) takes scaled pixels (sp), so this is 15sp.
        label.setTextSize(15);
        label.setTextColor(getResources().getColor(R.color.white));
        label.setLayoutParams(lp);
        addView(label);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The colour is re-resolved on every draw pass rather than once in initView.
        paint.setColor(getResources().getColor(com.dranevo.taxi.R.color.yellow));
        // Integer division: a 61-pixel-wide view gets centre x 30 and radius 30.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * The int is passed to TextView.setTextSize(float), so it is in sp, like the default of 15.
     */
    public void setTextSize(int size) {
        label.setTextSize(size);
    }

}

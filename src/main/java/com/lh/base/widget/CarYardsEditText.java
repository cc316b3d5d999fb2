/*
 * Numeric input drawn as a row of maxLength rounded boxes with one digit centred in each; the
 * EditText's own text is hidden by a zero text size. onMeasure decides the box width, gap and
 * height. The first onDraw turns these into boxRects and paints the empty outlines into a cached
 * bitmap. Every later draw copies that bitmap, writes each digit and redraws the outline of each
 * filled box in currentBoxColor. Because the bitmap and rects are built only once, size changes
 * after the first draw are not shown.
 */
package com.lh.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.lh.base.R;
import com.lh.baseutil.utils.DensityUtil;

/**
 * 分格数字输入框
 */
@SuppressLint("AppCompatCustomView")
public class CarYardsEditText extends EditText {
    private Context context;
    private int maxLength;
    private float cornerRadius;
    private float boxWidth;
    /**
     * One rect per possible digit, built in the first onDraw and reused to place the text.
     */
    RectF[] boxRects;
    private Paint boxPaint;
    int currentBoxColor; // 当前的输入框颜色
    /**
     * Half of top plus bottom is the offset from the baseline to the text's vertical centre, and
     * subtracting it from a box's centreY centres the digit. For example, top -40 and bottom 10
     * give -15, so the baseline sits 15 px below the centre.
     */
    int textBaseline; // 文字基线
    private Paint textPaint;
    private Canvas bitmapCanvas;
    private Bitmap bitmap;
    /**
     * The width of each box. boxWidth is the gap between boxes, and boxStep is their sum.
     */
    private float boxSlotSize;
    private float boxHeight;
    private float boxStep;

    public CarYardsEditText(Context context) {
        this(context, null);
    }

    public CarYardsEditText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CarYardsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFocusable(true);

        setFocusableInTouchMode(true);

        setInputType(InputType.TYPE_CLASS_NUMBER);

        this.context = context;
        //设置属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarYardsEditText);
        maxLength = typedArray.getInteger(R.styleable.CarYardsEditText_maxLength, 6);
        cornerRadius = typedArray.getDimension(R.styleable.CarYardsEditText_radius, DensityUtil.dip2px(4));
        // 设置EditText的最大输入长度
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // The length filter keeps the text within maxLength, so there is never more text than
        // boxes.
        setFilters(filters);

        boxRects = new RectF[maxLength];

        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CarYardsEditText_boxWidth, DensityUtil.dip2px(1)));
        boxPaint.setColor(typedArray.getColor(R.styleable.CarYardsEditText_bgBoxColor, Color.GRAY));
        currentBoxColor = typedArray.getColor(R.styleable.CarYardsEditText_currentBoxColor, Color.BLUE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(typedArray.getColor(R.styleable.CarYardsEditText_mTextColor, Color.BLACK));
        textPaint.setTextSize(typedArray.getDimension(R.styleable.CarYardsEditText_mTextSize, DensityUtil.dip2px(30)));
        typedArray.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textBaseline = (int) (fontMetrics.top / 2 + fontMetrics.bottom / 2f);

        // A text size of 0 hides the EditText's own rendering, so only the boxes show the digits.
        setTextSize(0);
        setLongClickable(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // SetMeasuredDimension决定了View的大小
        int width = this.measureDimension(widthMeasureSpec, 200);
        int height = this.measureDimension(heightMeasureSpec, 200);
        setMeasuredDimension(width, height);

        boxWidth = height/1.9f;
        boxSlotSize = height;
        // Boxes are as wide as the height, with gaps of height/1.9, and they shrink if the row
        // does not fit. Example: height 100 and maxLength 6 need 600 + 5 × 52.6 = 863 px. At width
        // 600 the box becomes (600/6) × 0.65 = 65 px, the gap 34.2 px and the box height 65 px.
        if(boxSlotSize*maxLength+boxWidth*(maxLength-1)>width){
            boxSlotSize = (width/maxLength)*0.65f;
            boxHeight = boxSlotSize;
            boxWidth = boxSlotSize/1.9f;
        }else{
            boxHeight = height;//设置框高度默认为总高度
        }
        boxStep = boxWidth + boxSlotSize; //每个框的步长
    }

    public int measureDimension(int measureSpec, int defaultSize) {
        int res = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            res = size;
        } else {
            if (mode == MeasureSpec.AT_MOST) {
                res = Math.min(res, size);
            }
        }
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制输入框底图
        if (bitmapCanvas == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);

            for (int i = 0; i < boxRects.length; i++) {

                if (maxLength % 2 == 0) {
                    // Even count: each box is centred in its boxStep slot around the view's
                    // middle. For example, width 1000, box 100 and gap 52.6 give i=0 a span of
                    // 68.5 to 168.5. Top and bottom are inset by half the stroke so the outline
                    // stays inside the view.
                    boxRects[i] = new RectF(getWidth() / 2 + (i - maxLength / 2) * boxStep + boxWidth / 2, (getHeight() - boxHeight + boxPaint.getStrokeWidth()) / 2, getWidth() / 2 + (i + 1 - maxLength / 2) * boxStep - boxWidth / 2, (getHeight() + boxHeight - boxPaint.getStrokeWidth()) / 2);
                } else {
                    // Odd count: the middle box is centred on the view. For example, maxLength 5
                    // with the same sizes puts i=2 at 450 to 550.
                    boxRects[i] = new RectF((float) (getWidth() / 2 + (i - Math.ceil(maxLength / 2f)) * boxStep + boxSlotSize / 2 + boxWidth), (getHeight() - boxHeight + boxPaint.getStrokeWidth()) / 2, getWidth() / 2 + (i - maxLength / 2) * boxStep + boxSlotSize / 2, (getHeight() + boxHeight - boxPaint.getStrokeWidth()) / 2);
                }
                bitmapCanvas.drawRoundRect(boxRects[i], cornerRadius, cornerRadius, boxPaint); // 绘制输入框
            }
        }

        //将底图画到屏幕
        canvas.drawBitmap(bitmap, 0, 0, boxPaint);

        // 绘制输入的文字
        for (int i = 0; i < maxLength && i < getText().toString().length(); i++) {
            // 绘制文字
            canvas.drawText(getText().toString().substring(i, i + 1), boxRects[i].centerX(), boxRects[i].centerY() - textBaseline, textPaint);
            // 绘制当前所在框
            boxPaint.setColor(currentBoxColor);
            // This highlights every box holding a digit, not only the one being typed into;
            // boxPaint keeps this colour afterwards.
            canvas.drawRoundRect(boxRects[i], cornerRadius, cornerRadius, boxPaint);
        }

    }
}

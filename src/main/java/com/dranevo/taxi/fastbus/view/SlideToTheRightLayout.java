/*
 * Draws a pill-shaped slide-to-confirm bar: a rounded track whose coloured part, together with a
 * round knob, an arrow bitmap and a label, moves right as the user drags. The constructor reads
 * colours, sizes, paddings, label and bitmap from the SlideToTheRightLayout styleable attributes,
 * and initPaints prepares the paints and measures the label. onMeasure fixes how much width the
 * label may use. onTouchEvent turns horizontal drag distance into slideOffset and redraws, and
 * onDraw paints every layer from slideOffset. Releasing past half the width calls
 * OnSlideListener.onSile, and on release the knob returns to the start.
 */
package com.dranevo.taxi.fastbus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dranevo.taxi.R;

public class SlideToTheRightLayout extends RelativeLayout {
    private Context context;
    private final int mode = 2;
    // 拖动的距离
    private float slideOffset = 0;
    // 按下时的初始X坐标
    private float touchDownX;
    // 背景颜色
    private int backgroundColor;
    // 拖动后显示的背景颜色
    private int belowBackgroundColor;
    // 滑块圆形颜色
    private int roundColor;
    // 滑块圆形填充内部留出左右边缘的宽度
    private float roundPadding;
    // 图像资源 Bitmap
    private int bitmapResId;
    // 图像资源 Bitmap 作用于 DrawBitmap 的边际值
    private float bitmapLeftPadding, bitmapTopPadding;
    // 滑动圆形矩形四周的 padding 值
    private float verticalPadding, horizontalPadding;
    // 文字颜色
    private int textColor;
    // 文字大小
    private float textSize;
    // 文字
    private String text;
    // 文字左侧的偏移量
    private float textPaddingLeft;
    // 文字的宽度
    private float textWidth;
    // 文字可显示的最大宽度
    private float maxTextWidth;
    // 不可滑动时的滑块颜色
    private int lineColor;
    /**
     * Receives onSile when a drag is released beyond half the view width; when null, a completed
     * slide reaches no one.
     */
    private OnSlideListener slideListener;
    // 背景 {@link RectF}
    private RectF backgroundRect;
    private Paint textPaint;
    private Paint slidePaint;
    /**
     * When false, drags are ignored, the knob and arrow are not drawn, and the track uses
     * lineColor instead of backgroundColor.
     */
    private boolean canTouch;
    /**
     * Decoded from bitmapResId on the first draw and reused after that.
     */
    private Bitmap arrowBitmap;
    /**
     * SRC_ATOP makes the sliding track paint only where the lower track already has pixels, so the
     * moving part keeps the rounded outline.
     */
    private PorterDuffXfermode xfermode;

    public SlideToTheRightLayout(Context context) {
        this(context, null);
    }

    public SlideToTheRightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToTheRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch starts enabled; setCanTouch switches it.
        canTouch = true;
        lineColor = getResources().getColor(R.color.line_prompt);
        this.context = context;
        // 获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideToTheRightLayout);
        text = typedArray.getString(R.styleable.SlideToTheRightLayout_text);
        textColor = typedArray.getColor(R.styleable.SlideToTheRightLayout_mtextColor, getResources().getColor(R.color.white));
        // The fallback sizes and paddings (40, 20, 0) are raw pixels, because getDimension returns
        // pixels and these defaults are not scaled.
        textSize = typedArray.getDimension(R.styleable.SlideToTheRightLayout_slideTextSize, 40);

        backgroundColor = typedArray.getColor(R.styleable.SlideToTheRightLayout_backgroundColor, getResources().getColor(R.color.light_blue));
        belowBackgroundColor = typedArray.getColor(R.styleable.SlideToTheRightLayout_belowBackgroundColor, getResources().getColor(R.color.divide_line_bg));

        roundColor = typedArray.getColor(R.styleable.SlideToTheRightLayout_slideRoundColor, getResources().getColor(R.color.white));
        roundPadding = typedArray.getDimension(R.styleable.SlideToTheRightLayout_roundPadding, 20);

        bitmapResId = typedArray.getResourceId(R.styleable.SlideToTheRightLayout_bitmap, R.mipmap.flightdetails_icon_go);
        bitmapLeftPadding = typedArray.getDimension(R.styleable.SlideToTheRightLayout_bitmapLeftPadding, 20);
        bitmapTopPadding = typedArray.getDimension(R.styleable.SlideToTheRightLayout_bitmapTopPadding, 20);

        verticalPadding = typedArray.getDimension(R.styleable.SlideToTheRightLayout_verticalPadding, 0);
        horizontalPadding = typedArray.getDimension(R.styleable.SlideToTheRightLayout_horizontalPadding, 0);

        textPaddingLeft = typedArray.getDimension(R.styleable.SlideToTheRightLayout_textPaddingLeft, 0);

        // A TypedArray must be recycled after reading; every value it supplied has already been
        // copied into fields above.
        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        // ViewGroups skip onDraw by default; without this call nothing of the bar is painted.
        setWillNotDraw(false);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        //创建画笔
        slidePaint = new Paint();
        slidePaint.setColor(backgroundColor);
        slidePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Centre alignment makes each drawText x coordinate the middle of the label, which the
        // text positions in onDraw rely on.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // 测量文字长度
        if (text != null && !"".equals(text.trim())) {
            textWidth = textPaint.measureText(text);
        }
    }

    /**
     * Standard MeasureSpec resolution: EXACTLY uses the given size, AT_MOST caps the default, and
     * anything else keeps the default; e.g. AT_MOST 150 with default 200 gives 150, and
     * UNSPECIFIED gives 200.
     */
    public int measureDimension(int measureSpec, int size) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = size;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 200 pixels is the size used when the parent leaves the size free.
        int measuredWidth = measureDimension(widthMeasureSpec, 200);
        int measuredHeight = measureDimension(heightMeasureSpec, 200);
        setMeasuredDimension(measuredWidth, measuredHeight);
        // This is the room left for the label once the paddings, the knob's diameter (the height)
        // and roundPadding are taken out; e.g. 600 wide, 100 high, roundPadding 20 and other
        // paddings 0 gives 600 - 100 - 40 = 460.
        maxTextWidth = measuredWidth - horizontalPadding * 2 - measuredHeight + verticalPadding * 2 - textPaddingLeft * 2 - roundPadding * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Computed once, on the first draw, from the size at that time and reused afterwards.
        if (backgroundRect == null)
            backgroundRect = new RectF(horizontalPadding, verticalPadding, getWidth() - horizontalPadding, getHeight() - verticalPadding);
        // Drawing into an offscreen layer bounded by the track lets the SRC_ATOP step below clip
        // against only the track drawn here; restoreToCount at the end composites the layer back.
        int layerId = canvas.saveLayer(backgroundRect, slidePaint, Canvas.ALL_SAVE_FLAG);

        slidePaint.setColor(belowBackgroundColor);
        // This is the revealed track behind the knob; a corner radius equal to its height makes
        // both ends fully round.
        canvas.drawRoundRect(backgroundRect, getHeight() - verticalPadding * 2, getHeight() - verticalPadding * 2, slidePaint);

        RectF slideRect;
        // While at least one height of track remains right of the knob, the moving part stretches
        // to the right edge; nearer the end it keeps a width of one height. E.g. width 600, height
        // 100 and offset 550 give a rect from 550 to 650, and the layer bounds cut off the
        // overflow.
        if (getWidth() - horizontalPadding - slideOffset >= getHeight()) {
            slideRect = new RectF(slideOffset + horizontalPadding, verticalPadding, getWidth() - horizontalPadding, getHeight() - verticalPadding);
        } else {
            slideRect = new RectF(slideOffset + horizontalPadding, verticalPadding, slideOffset + horizontalPadding + getHeight(), getHeight() - verticalPadding);
        }

        if (canTouch) {
            slidePaint.setColor(backgroundColor);
        } else {
            slidePaint.setColor(lineColor);
        }
        slidePaint.setXfermode(xfermode);
        canvas.drawRoundRect(slideRect, getHeight(), getHeight(), slidePaint);
        slidePaint.setXfermode(null);
        // The knob circle sits inside the left end of the moving part, inset by roundPadding on
        // each side.
        RectF roundRect = new RectF(slideOffset + roundPadding + horizontalPadding, roundPadding + verticalPadding, slideOffset + getHeight() + horizontalPadding - roundPadding - verticalPadding * 2, getHeight() - roundPadding - verticalPadding);
        slidePaint.setColor(roundColor);
        if (canTouch) {
            canvas.drawOval(roundRect, slidePaint);
        }

        if (arrowBitmap == null) {
            arrowBitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
        }
        // The arrow fits inside the knob, inset further by bitmapLeftPadding and bitmapTopPadding.
        RectF bitmapRect = new RectF(slideOffset + roundPadding + bitmapLeftPadding + horizontalPadding, roundPadding + bitmapTopPadding + verticalPadding, slideOffset + getHeight() + horizontalPadding - roundPadding - verticalPadding * 2 - bitmapLeftPadding, getHeight() - roundPadding - bitmapTopPadding - verticalPadding);
        if (canTouch) {
            canvas.drawBitmap(arrowBitmap, null, bitmapRect, slidePaint);
        }

        if (text != null && !"".equals(text.trim())) {
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Centres the text vertically in the track: the track's midpoint shifted by half the
            // font's top-plus-bottom extent.
            int baseline = (int) ((backgroundRect.bottom + backgroundRect.top - fontMetrics.bottom - fontMetrics.top) / 2);

            if (textWidth > maxTextWidth) {
                // First guess at how many characters fit, scaled by the width ratio; e.g.
                // maxTextWidth 300 and 20 characters measuring 400 gives floor(15). The loop below
                // then drops characters until the measured prefix fits.
                int length = (int) Math.floor(maxTextWidth * text.length() / textWidth);
                if (length > 0 && length <= text.length()) {
                    float textWidth2 = textPaint.measureText(text, 0, length);
                    while (textWidth2 > maxTextWidth) {
                        length--;
                        textWidth2 = textPaint.measureText(text, 0, length);
                    }
                    // The shortened label gets an ellipsis and is placed just right of the knob; x
                    // is a centre point because the paint is centre-aligned.
                    canvas.drawText(text.substring(0, length) + "...", roundRect.right + textWidth2 / 2 + textPaint.measureText("...") / 2 + textPaddingLeft, baseline, textPaint);
                }
            } else {
                // A label that fits is centred in the track and moves with the knob by
                // slideOffset.
                canvas.drawText(text, backgroundRect.centerX() + slideOffset + textPaddingLeft, baseline, textPaint);
            }
        }
        canvas.restoreToCount(layerId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (canTouch) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down is what makes the view receive the following move and
                    // up events.
                    touchDownX = event.getX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Only rightward drag counts; dragging left of the start point pins the knob
                    // at 0.
                    float contentPart = event.getX() - touchDownX;
                    if (contentPart > 0) {
                        slideOffset = contentPart;
                    } else {
                        slideOffset = 0.0f;
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Confirmation needs a drag of more than half the width at release, e.g. over
                    // 300 pixels on a 600-pixel bar; shorter drags just snap back.
                    if ((event.getX() - touchDownX) > getWidth() / 2) {
                        if (slideListener != null)
                            slideListener.onSile();
                    }
                    slideOffset = 0.0f;
                    invalidate();
                    break;
            }
        }
        // When touch is disabled, and for move and up events, handling falls through to
        // RelativeLayout.
        return super.onTouchEvent(event);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * A non-blank label is remeasured and redrawn; a blank one is stored without a redraw, and
     * onDraw draws no text for it.
     */
    public void setMText(String mText) {
        this.text = mText;
        if (text != null && !"".equals(text.trim())) {
            textWidth = textPaint.measureText(text);
            invalidate();
        }
    }

    public void setmOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface OnSlideListener {
        void onSile();
    }

}

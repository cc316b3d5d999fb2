/*
 * Draws a slide-to-confirm bar: a grey rounded background, a gradient slider that covers it, texts
 * and a thumb bitmap, and it moves the slider right as the finger drags. Touch events feed
 * setActionMoving, which shifts slideRect and bitmapLeft by each drag delta. On release,
 * setActionUp either completes the slide and notifies both listeners or calls reset to restore the
 * covering state. onDraw reads the shared width, height, rects and state flags. onMeasure must run
 * before any of them, because the rects are created there.
 */
package com.lh.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lh.base.R;
import com.lh.baseutil.utils.DensityUtil;

public class LeftSileRelativeLayout extends RelativeLayout {
    /**
     * Gradient end colours for the three slider states. Only the default pair and the off-car pair
     * can be overridden from XML; the mid pair is fixed.
     */
    private int startColor = 0xff52c3ac;
    private int offCarStartColor = 0xffff943b;
    private int midStartColor = 0xff7ca9ff;
    private int endColor = 0xff16b596;
    private int offCarEndColor = 0xffff892d;
    private int midEndColor = 0xff4270ff;
    /**
     * Measured size, stored by onMeasure and used for gradients, layout arithmetic and the
     * completion threshold.
     */
    private int width;
    private int height;
    /**
     * Colour of the background that the slider uncovers as it moves right.
     */
    private int disabledColor = 0xffcccccc;

    /**
     * Built lazily on the first onDraw from the width at that time, then cached and reused.
     */
    private Shader startShader;
    private Shader offCarShader;
    private Shader midShader;

    private Paint bgPaint;
    private Paint defaultPaint;
    private Paint textPaint;
    private Paint offCarPaint;
    private Paint midPaint;
    /**
     * fullRect is the whole control. slideRect is the slider, which starts equal to it and moves
     * right. trackRect follows the slider's left edge.
     */
    private RectF fullRect;
    private RectF slideRect;
    private RectF trackRect;

    /**
     * centerText sits fixed in the middle of the background. sideText is drawn relative to
     * slideRect.left, so it travels with the slider.
     */
    private String centerText = "", sideText = "";
    private float textSize = 40, priceTextSize;
    private int textColor = 0xffffffff;

    /**
     * downX is where the gesture started. lastX is the previous move position, used to turn
     * absolute X values into per-event deltas.
     */
    private float downX;
    private float lastX;
    /**
     * Set true while dragging, false on reset or completion.
     */
    private boolean moving = false;
    private Bitmap bitmap;
    private int bitmapHeight;
    private int bitmapResId = R.drawable.btn_hd_default;
    /**
     * Horizontal position of the thumb bitmap. It starts at bitmapMargin, gets the same deltas as
     * the slider, and jumps to width on completion.
     */
    private float bitmapLeft;
    private float bitmapMargin = 20f;//图片距离左边的距离
    /**
     * Either listener or both may be set, and both fire on a completed slide. Only OnSlideListener
     * also gets onTouchView.
     */
    private OnSlideListener slideListener;
    private OnNewSlideListener newSlideListener;
    public Context mContext;
    /**
     * When true, onDraw uses the simplified branch: default gradient only, no businessType or
     * channelType, price only.
     */
    boolean textCentered;
    String businessType;
    String channelType;
    /**
     * When false, neither the slider nor centerText is drawn and onTouchEvent ignores gestures;
     * the grey background and the other texts still show.
     */
    boolean touchEnabled = true;
    /**
     * offCarState takes priority over midState in onDraw. If neither is set, the default gradient
     * is used.
     */
    boolean offCarState = false;
    boolean midState = false;
    float cornerRadius;
    String price;
    public ImageView mImageView;
    /**
     * Shown again on reset and hidden as soon as a drag step is applied.
     */
    public TwinkleTextView twinkleTextView;
    public TranslateAnimation translateAnimation;

    public LeftSileRelativeLayout(Context context) {
        this(context, null);
    }

    public LeftSileRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSileRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = null;
        try {
            // Reads the colours, text sizes, thumb resource, margin, corner radius and centring
            // flag from the LeftSileLayout styleable. Any attribute not set keeps the field
            // default or the literal fallback given here.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftSileLayout);
            startColor = typedArray.getColor(R.styleable.LeftSileLayout_startBackGroundColor, startColor);
            endColor = typedArray.getColor(R.styleable.LeftSileLayout_endBackGroundColor, endColor);
            disabledColor = typedArray.getColor(R.styleable.LeftSileLayout_enableFalseColor, disabledColor);
            // The fallbacks 40, 30, 20 and 12 are pixel values, because getDimension returns
            // pixels.
            textSize = typedArray.getDimension(R.styleable.LeftSileLayout_mtextSize, 40f);
            priceTextSize = typedArray.getDimension(R.styleable.LeftSileLayout_mPriceTextSize, 30f);
            textColor = typedArray.getColor(R.styleable.LeftSileLayout_mtextColor, textColor);
            bitmapResId = typedArray.getResourceId(R.styleable.LeftSileLayout_bitmap, bitmapResId);
            bitmapMargin = typedArray.getDimension(R.styleable.LeftSileLayout_bitmapLeftMargn, 20f);
            textCentered = typedArray.getBoolean(R.styleable.LeftSileLayout_textIsCenter, false);
            cornerRadius = typedArray.getDimension(R.styleable.LeftSileLayout_mBottomRadius, 12f);
            offCarStartColor = typedArray.getColor(R.styleable.LeftSileLayout_startOffCarGroundColor, offCarStartColor);
            offCarEndColor = typedArray.getColor(R.styleable.LeftSileLayout_endOffCarGroundColor, offCarEndColor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
        // Paints and the bitmap depend on the attribute values, so they must be created after
        // reading them.
        initPaints();
    }

    /**
     * Creates one paint per fill role and decodes the thumb bitmap once; onDraw later assigns
     * shaders to these paints.
     */
    private void initPaints() {
        // ViewGroups skip onDraw by default, so this flag is required for the custom drawing to
        // appear.
        setWillNotDraw(false);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(disabledColor);
        defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // Centre alignment means every drawText x below is the text's horizontal centre, which the
        // price layout relies on.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        offCarPaint = new Paint();
        offCarPaint.setAntiAlias(true);
        midPaint = new Paint();
        midPaint.setAntiAlias(true);

        bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
        bitmapHeight = bitmap.getHeight();
        bitmapLeft = bitmapMargin;
    }


    /**
     * Records the down position here as well as in onTouchEvent, so the drag origin is set even if
     * a child consumes the touch. It also lets the listener react to any touch on the control.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (touchEnabled && action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            lastX = downX;
            if (slideListener != null) {
                slideListener.onTouchView(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public String getPrice() {
        return price;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: at width 600 the default gradient runs from x=0 in startColor to x=600 in
        // endColor, clamped outside that range.
        if (startShader == null) {
            startShader = new LinearGradient(0, height / 2, width, height / 2, startColor, endColor, Shader.TileMode.CLAMP);
            defaultPaint.setShader(startShader);
        }
        // The grey background is drawn first, so whatever the slider has uncovered on the left
        // shows through.
        canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, bgPaint);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Centres the text box vertically. With top -40, bottom 10 and centerY 50, the baseline is
        // 50 + 20 - 5 = 65.
        int baseLineY = (int) (fullRect.centerY() - top / 2 - bottom / 2);
        // centerText is drawn before the slider, so the slider hides it until dragging uncovers
        // it.
        if (!textCentered) {
            if (touchEnabled) {
                if (!TextUtils.isEmpty(centerText)) {
                    canvas.drawText(centerText, fullRect.centerX(), baseLineY, textPaint);
                }
                if (offCarState) {
                    if (offCarShader == null) {
                        offCarShader = new LinearGradient(0, height / 2, width, height / 2, offCarStartColor, offCarEndColor, Shader.TileMode.CLAMP);
                        offCarPaint.setShader(offCarShader);
                    }
                    canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius, offCarPaint);
                } else if (midState) {
                    if (midShader == null) {
                        midShader = new LinearGradient(0, height / 2, width, height / 2, midStartColor, midEndColor, Shader.TileMode.CLAMP);
                        midPaint.setShader(midShader);
                    }
                    canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius, midPaint);
                } else {
                    canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius, defaultPaint);
                }

            }
            if (!TextUtils.isEmpty(sideText)) {
                // Offset by slideRect.left, so at rest this sits at the centre of the control and
                // moves right with the slider.
                canvas.drawText(sideText, slideRect.left + fullRect.centerX(), baseLineY, textPaint);
            }
            // Price, business and channel labels use the smaller size and a baseline recomputed
            // for it.
            textPaint.setTextSize(priceTextSize);
            Paint.FontMetrics fontMetrics1 = textPaint.getFontMetrics();
            float top1 = fontMetrics1.top;
            float bottom1 = fontMetrics1.bottom;
            int baseLineY1 = (int) (fullRect.centerY() - top1 / 2 - bottom1 / 2);
            // Right-anchored start x, 10dp in from the right edge and shifted by the slide. Each
            // label then steps left from it, so the labels slide away together.
            float leftSize = width - DensityUtil.dip2px(10) + slideRect.left;
            if (!TextUtils.isEmpty(price)) {
                // Stepping back half a width gives the price's centre; the second step below gives
                // its left edge. Example: start 970 and price width 100 give centre 920, then left
                // edge 870.
                leftSize = leftSize - textPaint.measureText(price) / 2;
                canvas.drawText(price, leftSize, baseLineY1, textPaint);
                leftSize = leftSize - textPaint.measureText(price) / 2;
            }

            if (!TextUtils.isEmpty(businessType)) {
                // The centre sits half its width plus 10dp left of the previous left edge.
                // Continuing the example with width 60 and 10dp = 30px: centre 810, divider at 810
                // + 30 + 15 = 855, inside the gap, then left edge 780.
                leftSize = leftSize - textPaint.measureText(businessType) / 2 - DensityUtil.dip2px(10);
                canvas.drawText(businessType, leftSize, baseLineY1, textPaint);
                float height2 = leftSize + textPaint.measureText(businessType) / 2 + DensityUtil.dip2px(5);
                // Vertical divider from a quarter to three quarters of the height, drawn with
                // textPaint so it takes the text colour.
                canvas.drawLine(height2, height / 4, height2, height / 4 * 3, textPaint);
                leftSize = leftSize - textPaint.measureText(businessType) / 2;
            }

            if (!TextUtils.isEmpty(channelType)) {
                leftSize = leftSize - textPaint.measureText(channelType) / 2 - DensityUtil.dip2px(10);
                canvas.drawText(channelType, leftSize, baseLineY1, textPaint);
                float height2 = leftSize + textPaint.measureText(channelType) / 2 + DensityUtil.dip2px(5);
                // The channel label is the leftmost, so its left edge is not tracked any further.
                canvas.drawLine(height2, height / 4, height2, height / 4 * 3, textPaint);
            }
        } else {

            // Centred mode always uses the default gradient and ignores offCarState and midState.
            if (touchEnabled) {
                if (!TextUtils.isEmpty(centerText)) {
                    canvas.drawText(centerText, fullRect.centerX(), baseLineY, textPaint);
                }
                canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius, defaultPaint);
            }

            if (!TextUtils.isEmpty(sideText)) {
                canvas.drawText(sideText, slideRect.left + fullRect.centerX(), baseLineY, textPaint);
            }
            textPaint.setTextSize(priceTextSize);
            Paint.FontMetrics priceMetrics = textPaint.getFontMetrics();
            int priceBaseLineY = (int) (fullRect.centerY() - priceMetrics.top / 2 - priceMetrics.bottom / 2);
            float leftSize = width - DensityUtil.dip2px(10) + slideRect.left;
            if (!TextUtils.isEmpty(price)) {
                leftSize = leftSize - textPaint.measureText(price) / 2;
                canvas.drawText(price, leftSize, priceBaseLineY, textPaint);
            }
        }
        // Drawn last, so the thumb stays above the slider. Its top is (height - bitmapHeight) / 2,
        // using integer division.
        canvas.drawBitmap(bitmap, bitmapLeft, (height - bitmapHeight) / 2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取控件的大小
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The rects are created only on the first measure; later size changes reach only slideRect
        // and fullRect, through reset.
        if (null == slideRect) {
            slideRect = new RectF(0, 0, width, height);
        }
        if (null == trackRect) {
            trackRect = new RectF(0, 0, width, height);
        }
        if (null == fullRect) {
            fullRect = new RectF(0, 0, width, height);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float move = 0;
        int action = event.getAction();
        if (touchEnabled) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    lastX = downX;
                    // Returning true with no OnSlideListener set keeps the gesture, so MOVE and UP
                    // events still arrive. Otherwise the result depends on super.onTouchEvent.
                    if (slideListener == null) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    // Moves are applied only while the finger is right of where it went down.
                    // Movement back left still gives negative deltas as long as it stays right of
                    // downX.
                    if (moveX > downX) {
                        move = (int) (moveX - lastX);
                        setActionMoving((int) move);
                        lastX = moveX;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    setActionUp();
                    break;
                default:
                    // Any other action, such as CANCEL, snaps the slider back.
                    reset();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Restores the covering state: the slider spans the full width, the track has zero width, the
     * thumb returns to its margin and the hint reappears.
     */
    public void reset() {
        moving = false;
        if (slideRect != null) {
            slideRect.set(0, 0, width, height);
        }
        if (trackRect != null) {
            trackRect.set(0, 0, 0, height);
        }
        if (fullRect != null) {
            // Replaced with a new rect rather than set in place. This picks up the current width,
            // which onMeasure alone would not apply.
            fullRect = new RectF(0, 0, width, height);
        }
        bitmapLeft = bitmapMargin;
        if (twinkleTextView != null) {
            twinkleTextView.setVisibility(VISIBLE);
        }
        invalidate();
    }

    /**
     * Applies one horizontal drag delta in pixels and redraws.
     */
    public void setActionMoving(int move) {
        moving = true;
        if (twinkleTextView != null) {
            twinkleTextView.setVisibility(GONE);
        }
        int left = (int) (slideRect.left + move);
        // Clamping keeps the slider from moving left of its start. The slider keeps its full
        // width, so it extends past the right edge.
        left = left < 0 ? 0 : left;
        slideRect.set(left, 0, left + width, height);
        trackRect.set(0, 0, left + 40, height);
        // The thumb is not clamped, so it follows the raw deltas.
        bitmapLeft = bitmapLeft + move;
        invalidate();
    }

    /**
     * Completes or cancels the slide depending on how far the slider travelled.
     */
    public void setActionUp() {
        // Example: at width 1000, left 350 completes (350 >= 300) and left 250 calls reset.
        if (slideRect.left >= width * 0.3) {
            moving = false;
            // A zero-width slider at the right edge leaves the whole grey background visible.
            // Setting bitmapLeft to width moves the thumb past the right edge.
            slideRect.set(width, 0, width, height);
            trackRect.set(0, 0, width, height);
            bitmapLeft = width;
            if (null != slideListener) {
                slideListener.onSile();
            }
            if (null != newSlideListener) {
                newSlideListener.onSile();
            }
            invalidate();
        } else {
            reset();
        }
    }


    public void setBusinessType(String businessType) {
        this.businessType = businessType;
        invalidate();
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
        invalidate();
    }

    /**
     * An empty centerText selects the off-car colours. midState is not touched, but offCarState
     * wins in onDraw anyway.
     */
    public void setDefaultText(String text, String centerText) {
        this.sideText = text;
        this.centerText = centerText;
        if (TextUtils.isEmpty(centerText)) {
            offCarState = true;
        } else {
            offCarState = false;
        }
        invalidate();
    }

    /**
     * Example thresholds: 15 gives the default gradient, 25 gives mid, and 40 or more gives
     * off-car.
     */
    public void setDefaultTextNew(int score, String text, String centerText) {
        this.sideText = text;
        this.centerText = centerText;
        if (score < 20) {
            offCarState = false;
            midState = false;
        } else if (score < 40) {
            offCarState = false;
            midState = true;
        } else {
            offCarState = true;
            midState = false;
        }
        invalidate();
    }

    /**
     * Same three-way choice on a smaller scale: 0 to 1 default, 2 to 3 mid, 4 and above off-car.
     */
    public void setDefaultText(int score, String text, String centerText) {
        this.sideText = text;
        this.centerText = centerText;
        if (score < 2) {
            offCarState = false;
            midState = false;
        } else if (score < 4) {
            offCarState = false;
            midState = true;
        } else {
            offCarState = true;
            midState = false;
        }
        invalidate();
    }

    public void setPrice(String price) {
        this.price = price;
        invalidate();
    }

    /**
     * Redraws, so the slider and centerText appear or disappear at once.
     */
    public void setEnabledTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        invalidate();
    }


    /**
     * onSile fires once per completed slide. onTouchView fires on every ACTION_DOWN that reaches
     * dispatchTouchEvent while touch is enabled.
     */
    public interface OnSlideListener {
        void onSile();

        void onTouchView(LeftSileRelativeLayout layout);
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface OnNewSlideListener {
        void onSile();
    }

    /**
     * Overload of setOnSlideListener that stores into the separate newSlideListener field, so it
     * does not replace an OnSlideListener.
     */
    public void setOnSlideListener(OnNewSlideListener slideListener) {
        this.newSlideListener = slideListener;
    }
}

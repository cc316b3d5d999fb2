/*
 * Draws a slide-to-confirm bar: a grey base, a gradient slider carrying an icon and main text,
 * right-aligned price, business and channel labels, and a hint drawn beneath the slider. Dragging
 * right moves the slider, the text and the icon by the finger's horizontal movement. On release
 * past 30% of the width, the slider collapses at the right edge and both listeners fire; otherwise
 * reset snaps everything back. onMeasure must run before drawing or touch handling, because it
 * creates the rectangles that onDraw and the slide methods use, and each setter triggers a redraw.
 */
package com.dranevo.taxi.view.widget;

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

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.pelrovik.taxi.R;

public class LeftSileRelativeLayout extends RelativeLayout {
    private String defaultHint = "";
    private String defaultText = "";
    private Paint grayPaint, gradientPaint, textPaint, hintPaint;
    private RectF mainRect, hiddenRect, slideRect;
    private int maskColor = 0xffcccccc;
    private float mainTextSize = 40f;
    private int textColor = 0xffffffff;
    private int gradientStartColor = 0xffebebeb;
    private int hintStartColor = 0xfff26764;
    private int hintEndColor = 0xfffe817f;
    private int gradientEndColor = 0xff00aaff;
    private int width, height;
    /**
     * Finger position at touch-down and at the last move event; each move is measured from lastX.
     */
    private float downX, lastX;
    private boolean moving = false;


    public Context mContext;


    private OnSlideListener slideListener;
    private OnNewSlideListener newSlideListener;
    private float subTextSize;
    private float iconPadding = 20f;
    /**
     * Default icon, used when no icon attribute is given.
     */
    private int iconResId = R.mipmap.btn_hd;
    private Bitmap icon;
    private int iconHeight;
    /**
     * Current left edge of the icon bitmap; it starts at iconPadding and moves with the slider.
     */
    private float iconX;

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
            // Attributes are read by positional index within LeftSileLayout, and each falls back
            // to the field's current default; the dimension defaults are 40, 30 and 20 px.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftSileLayout);
            gradientStartColor = typedArray.getColor(12, gradientStartColor);
            gradientEndColor = typedArray.getColor(5, gradientEndColor);
            maskColor = typedArray.getColor(4, maskColor);
            mainTextSize = typedArray.getDimension(11, 40f);
            subTextSize = typedArray.getDimension(9, 30f);
            textColor = typedArray.getColor(10, textColor);
            iconResId = typedArray.getResourceId(2, iconResId);
            iconPadding = typedArray.getDimension(3, 20f);

            alternateLayout = typedArray.getBoolean(14, false);
            hintStartColor = typedArray.getColor(13, hintStartColor);
            hintEndColor = typedArray.getColor(6, hintEndColor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
        initPaints();
    }

    private void initPaints() {
        // A ViewGroup skips onDraw by default, so this call is needed for the bar to draw itself.
        setWillNotDraw(false);
        grayPaint = new Paint();
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(maskColor);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        hintPaint = new Paint();
        hintPaint.setAntiAlias(true);

        // The icon is decoded once here, and its height is used to centre it vertically in onDraw.
        icon = BitmapFactory.decodeResource(getResources(), iconResId);
        iconHeight = icon.getHeight();
        iconX = iconPadding;
    }

    /**
     * Both gradients are built lazily on the first draw, from the size known at that moment, and
     * are not rebuilt when the view is resized.
     */
    Shader mainShader, hintShader;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before children receive the event, so the down position is recorded and
        // onTouchView is notified even if a child takes the touch.
        int event = ev.getAction();
        if (!enabledTouch) {
            return super.dispatchTouchEvent(ev);
        }
        switch (event) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                if (slideListener != null) {
                    slideListener.onTouchView(this);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public String getPrice() {
        return price;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mainShader == null) {
            // The gradient runs horizontally across the full measured width.
            mainShader = new LinearGradient(0, height / 2, width, height / 2, gradientStartColor,
                    gradientEndColor, Shader.TileMode.CLAMP);
            gradientPaint.setShader(mainShader);
        }
        // mainRect always spans the first measured size, so the grey mask fills the bar under
        // everything else.
        canvas.drawRect(mainRect, grayPaint);
        textPaint.setTextSize(mainTextSize);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // top is negative and bottom is positive, so this value is minus the text height. The
        // baseline works out to centerY minus the mean of top and bottom; e.g. top -40, bottom 10
        // and centre 50 give baseline 65, which centres the glyphs vertically.
        float fontTotalHeight = fontMetrics.top - fontMetrics.bottom;
        int baseline = (int) (mainRect.centerY() - fontTotalHeight / 2 - fontMetrics.bottom);
        if (!alternateLayout) {
            if (enabledTouch) {
                //画提示
                if (!TextUtils.isEmpty(defaultHint)) {
                    // The text is centre-aligned, so adding half its measured width puts the
                    // hint's left edge dip2px(15) to the right of the icon.
                    canvas.drawText(defaultHint, iconPadding+icon.getWidth() + DensityUtil.dip2px(mContext,15) + textPaint.measureText(defaultHint) / 2,
                            baseline, textPaint);
                }
                //画滑块
                if (hasNoHint) {
                    // With no hint text, the slider uses the hint colours instead of the main
                    // gradient. Because the slider is drawn after the hint, it covers the hint and
                    // reveals it only as slideRect moves right.
                    if (hintShader == null) {
                        hintShader = new LinearGradient(0, height / 2, width, height / 2, hintStartColor,
                                hintEndColor, Shader.TileMode.CLAMP);
                        hintPaint.setShader(hintShader);
                    }
                    canvas.drawRect(slideRect, hintPaint);
                } else {
                    canvas.drawRect(slideRect, gradientPaint);
                }

            }

            //画主体文字
            if (!TextUtils.isEmpty(defaultText)) {
                // Adding slideRect.left makes the main text travel with the slider.
                canvas.drawText(defaultText, iconPadding + icon.getWidth() + slideRect.left
                                + DensityUtil.dip2px(mContext,15) + textPaint.measureText(defaultText) / 2,
                        baseline, textPaint);
            }
            textPaint.setTextSize(subTextSize);
            Paint.FontMetrics sub = textPaint.getFontMetrics();
            float subT = sub.top - sub.bottom;
            int offset = (int) (mainRect.centerY() - subT / 2 - sub.bottom);
            // priceOffset holds the right edge of the next label and walks leftwards; it starts 10
            // dp from the right edge and also shifts with the slider.
            float priceOffset = width - DensityUtil.dip2px(mContext,10) + slideRect.left;
            //画留白文字
            if (!TextUtils.isEmpty(price)) {
                canvas.drawText(price, priceOffset - textPaint.measureText(price) / 2, offset, textPaint);
                // This moves priceOffset to the price's left edge. For example, at 3 px per dp
                // with width 1000 and the slider at 0, priceOffset starts at 970, a 100 px price
                // spans 870 to 970, and priceOffset becomes 870.
                priceOffset = priceOffset - textPaint.measureText(price) / 2 - textPaint.measureText(price) / 2;
            }
            if (!TextUtils.isEmpty(businessType)) {
                canvas.drawText(businessType, priceOffset - textPaint.measureText(businessType) / 2 - DensityUtil.dip2px(mContext,10), offset, textPaint);
                priceOffset = priceOffset - textPaint.measureText(businessType) / 2 - DensityUtil.dip2px(mContext,10);
                // The divider sits 5 dp right of the label, midway in the 10 dp gap to the next
                // label. Continuing the example, a 60 px business type spans 780 to 840, and the
                // divider lands at 855.
                float x = priceOffset + textPaint.measureText(businessType) / 2 + DensityUtil.dip2px(mContext,5);
                // The divider spans the middle half of the height, computed with integer division.
                canvas.drawLine(x, height / 4, x, height / 4 * 3, textPaint);
                // This leaves priceOffset at the label's left edge, so the channel type is placed
                // 10 dp further left.
                priceOffset = priceOffset - textPaint.measureText(businessType) / 2;
            }
            if (!TextUtils.isEmpty(channelType)) {

                canvas.drawText(channelType, priceOffset - textPaint.measureText(channelType) / 2 - DensityUtil.dip2px(mContext,10), offset, textPaint);
                priceOffset = priceOffset - textPaint.measureText(channelType) / 2 - DensityUtil.dip2px(mContext,10);
                float x = priceOffset + textPaint.measureText(channelType) / 2 + DensityUtil.dip2px(mContext,5);
                canvas.drawLine(x, height / 4, x, height / 4 * 3, textPaint);
            }
        } else {
            // The alternate layout draws the slider with the main gradient whether or not there is
            // a hint, and centres the main text on the bar, shifted by the slider.
            if (enabledTouch) {
                //画提示
                if (!TextUtils.isEmpty(defaultHint)) {
                    canvas.drawText(defaultHint, iconPadding + icon.getWidth() + DensityUtil.dip2px(mContext,15) + textPaint.measureText(defaultHint) / 2,
                            baseline, textPaint);
                }
                //画滑块
                canvas.drawRect(slideRect, gradientPaint);

            }
            //画主体文字
            if (!TextUtils.isEmpty(defaultText)) {
                canvas.drawText(defaultText, slideRect.left + mainRect.centerX(),
                        baseline, textPaint);
            }
        }
        // The icon is drawn last so it sits on top, at iconX and vertically centred using integer
        // division.
        canvas.drawBitmap(icon, iconX, (height - iconHeight) / 2, textPaint);


    }

    /**
     * When false, touches go to the default handling, and onDraw omits the hint and the slider.
     */
    boolean enabledTouch = true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The rectangles are created only once, from the first measured size. Later measurements
        // update width and height, which reset and setActionMoving use when they reposition the
        // rectangles.
        if (slideRect == null) {
            slideRect = new RectF(0, 0, width, height);
        }
        if (hiddenRect == null) {
            hiddenRect = new RectF(0, 0, width, height);
        }
        if (mainRect == null) {
            mainRect = new RectF(0, 0, width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (!enabledTouch) {
            return super.onTouchEvent(event);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                if (slideListener == null) {
                    // Without a slide listener, returning true claims the gesture so that later
                    // move and up events still arrive here; otherwise the result comes from
                    // super.onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // The slider only moves while the finger is to the right of where it went down.
                // The step is the change since the last event, truncated to int, so fractions are
                // lost; e.g. lastX 100 and currentX 130.7 give a step of 30.
                if (currentX > downX) {
                    setActionMoving((int) (currentX - lastX));
                    lastX = currentX;
                }
                break;
            case MotionEvent.ACTION_UP:
                setActionUp();
                break;
            // Any other action, such as a cancel, snaps the slider back.
            default:
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Restores the slider to cover the whole bar, empties the hidden area, returns the icon to its
     * padding, and shows the twinkle text again.
     */
    public void reset() {
        moving = false;
        if (slideRect != null) {
            slideRect.set(0f, 0, width, height);
        }
        if (hiddenRect != null) {
            hiddenRect.set(0f, 0, 0, height);
        }
        iconX = iconPadding;
        if(twinkleTextView!=null){
            twinkleTextView.setVisibility(VISIBLE);
        }
        invalidate();
    }

    public void setActionMoving(int offset) {
        moving = true;
        if(twinkleTextView!=null){
            twinkleTextView.setVisibility(GONE);
        }
        // The slider keeps its full width and never moves left of 0, while iconX takes the raw
        // offset without that clamp.
        int newLeftX = (int) (slideRect.left + offset);
        if (newLeftX < 0) {
            newLeftX = 0;
        }
        slideRect.set(newLeftX, 0, (width + newLeftX), height);
        // hiddenRect is kept 40 px wider than the slider's offset.
        hiddenRect.set(0f, 0, (40 + newLeftX), height);

        iconX += offset;
        invalidate();
    }

    public void setActionUp() {
        // The slide completes when the slider has moved at least 30% of the width, e.g. 300 px on
        // a 1000 px bar; otherwise reset snaps it back.
        if (slideRect.left >= width * 0.3) {
            moving = false;
            // A zero-width slider at the right edge and the icon placed at x = width both move off
            // the visible bar.
            slideRect.set(width, 0, width, height);
            hiddenRect.set(0.0f, 0, width, height);
            iconX = width;
            // Both listeners are notified, OnSlideListener first, each only if it is set.
            if (slideListener != null) {
                slideListener.onSile();
            }
            if (newSlideListener != null) {
                newSlideListener.onSile();
            }
            invalidate();

        } else {
            reset();
        }
    }

    String businessType; //业务标识
    String channelType;
    //价格
    String price;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
        invalidate();
    }


    public void setChannelType(String channelType) {
        this.channelType = channelType;
        invalidate();
    }

    public void setDefaultText(String mainText, String hintText) {
        defaultText = mainText;
        defaultHint = hintText;
        // hasNoHint decides in onDraw whether the slider uses the hint gradient.
        if (StringUtils.isEmpty(hintText)) {
            hasNoHint = true;
        } else {
            hasNoHint = false;
        }
        invalidate();
    }

    boolean hasNoHint = false;

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * This overload stores a separate listener, so both can be set at once; only the
     * OnSlideListener receives onTouchView.
     */
    public void setOnSlideListener(OnNewSlideListener slideListener) {
        this.newSlideListener = slideListener;
    }

    boolean alternateLayout = false;
    public interface OnSlideListener {
        void onSile();

        void onTouchView(LeftSileRelativeLayout slileView);

    }

    public interface OnNewSlideListener {
        void onSile();
    }

    public TranslateAnimation translateAnimation;

    /**
     * If set, it is hidden while dragging and shown again on reset.
     */
    public TwinkleTextView twinkleTextView;
    public ImageView mImageView;

    /**
     * Redraws because onDraw also depends on this flag.
     */
    public void setEnabledTouch(boolean enabledTouch) {
        this.enabledTouch = enabledTouch;
        invalidate();
    }

    public void setPrice(String price) {
        this.price = price;
        invalidate();
    }
}

/*
 * Draws a slide-to-confirm bar as a RelativeLayout: a solid rounded background, a gradient panel
 * that starts over the whole view, optional text, a price row and an icon, all painted in onDraw.
 * A press records its x position, each rightward move shifts the panel and icon through
 * setActionMoving, and release goes to setActionUp, which either completes the slide and notifies
 * both listeners or calls reset. The panel rectangle, icon position and drag coordinates are
 * shared between the touch methods and onDraw. onMeasure must run before drawing or dragging,
 * since it creates the rectangles they use.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.pelrovik.taxi.R;

public class MapLeftSileRelativeLayout extends RelativeLayout {
    private float downX;
    private boolean moving = false;
    private float lastX;
    private Paint textPaint;
    private Paint slidePaint;
    /**
     * These are created on first measure at the full view size. slideRect is the draggable panel,
     * and its left edge is also the offset applied to the secondary text and the price row.
     */
    private RectF slideRect, bounds, clipRect;
    private Paint backgroundPaint;
    private Paint alternatePaint;
    /**
     * The panel's gradient runs left to right across the view between these colors; the alternate
     * pair replaces them when useAlternate is set.
     */
    private int gradientStartColor = 0xffebebeb; // 起点颜色
    private int alternateStartColor = 0xfff26764;
    private int gradientEndColor = 0xff00aaff; // 终点颜色
    private int alternateEndColor = 0xfffe817f;
    private int backgroundColor = 0xff0a6fa2;
    private String primaryText = "";
    private String secondaryText = "";
    private float textSize = 40;
    private int textColor = Color.WHITE;
    private int viewWidth, viewHeight, iconHeight;
    private Bitmap icon;
    /**
     * iconX is the icon's left edge. It starts at iconMarginX and moves by the same deltas as the
     * panel.
     */
    private float iconX, iconMarginX = 20;
    private float cornerRadius;
    private int iconResId = R.mipmap.btn_hd;
    private OnSlideListener slideListener;
    private OnNewSlideListener newSlideListener;
    public ImageView mImageView;
    public TwinkleTextView twinkleTextView;
    public TranslateAnimation translateAnimation;
    boolean enabledTouch = true;
    Shader backgroundShader, alternateShader;
    /**
     * setDefaultText sets this when no customer name is given. It only has an effect when
     * iconAtStart is false.
     */
    boolean useAlternate = false;
    public Context mContext;
    private String price, businessType, channelType;
    private float priceTextSize;
    boolean iconAtStart;

    public void setPrice(String price) {
        this.price = price;
        invalidate();
    }
    public String getPrice() {
        return price;
    }

    private void initPaints() {
        // A ViewGroup skips onDraw unless this flag is cleared, so without it none of the custom
        // painting appears.
        this.setWillNotDraw(false);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        slidePaint = new Paint();
        slidePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);// 设置实心
        textPaint.setTextAlign(Paint.Align.CENTER);// 画笔居中对齐
        textPaint.setColor(textColor);
        alternatePaint = new Paint();
        alternatePaint.setAntiAlias(true);
        // The bitmap is decoded once here, so iconResId must already hold the attribute value; the
        // constructor calls this only after reading the attributes.
        icon = BitmapFactory.decodeResource(getResources(), iconResId);
        iconHeight = icon.getHeight();
        iconX = iconMarginX;
    }


    /**
     * Returns -1 for a null context instead of a size. The int overload below has no null check
     * and truncates toward zero, so 15 dp at density 2.75 gives 41.
     */
    public static float dpToPx(Context context, float dpValue) {
        if (null == context) {
            return -1;
        }
        return (dpValue * context.getResources().getDisplayMetrics().density);

    }
    public static int dpToPx(Context context, int dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density);

    }

    public MapLeftSileRelativeLayout(Context context) {
        this(context, null);
    }

    public MapLeftSileRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapLeftSileRelativeLayout(final Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray arr = null;
        try {
            // Dimension attributes come back in pixels, so the fallbacks 40, 30, 20 and 12 are
            // pixel values and replace the field initializers.
            arr = context.obtainStyledAttributes(attrs,
                    R.styleable.LeftSileLayout);
            // sliderColor feeds the gradient start, backgroundStartColor feeds the gradient end,
            // and backgroundEndColor sets the solid background drawn under the panel.
            gradientStartColor = arr.getColor(
                    R.styleable.LeftSileLayout_sliderColor, gradientStartColor);
            gradientEndColor = arr.getColor(
                    R.styleable.LeftSileLayout_backgroundStartColor,
                    gradientEndColor);
            backgroundColor = arr.getColor(
                    R.styleable.LeftSileLayout_backgroundEndColor, backgroundColor);
            textSize = arr.getDimension(R.styleable.LeftSileLayout_textSize, 40);
            priceTextSize = arr.getDimension(R.styleable.LeftSileLayout_priceTextSize, 30);
            textColor = arr.getColor(R.styleable.LeftSileLayout_textColor, textColor);
            iconResId = arr.getResourceId(
                    R.styleable.LeftSileLayout_iconResId,
                    iconResId);
            iconMarginX = arr.getDimension(
                    R.styleable.LeftSileLayout_iconMarginX, 20);
            iconAtStart = arr.getBoolean(R.styleable.LeftSileLayout_iconAtStart, false);
            cornerRadius = arr.getDimension(
                    R.styleable.LeftSileLayout_cornerRadius, 12);
            alternateStartColor = arr.getColor(
                    R.styleable.LeftSileLayout_alternateStartColor,
                    alternateStartColor);
            alternateEndColor = arr.getColor(
                    R.styleable.LeftSileLayout_alternateEndColor,
                    alternateEndColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            arr.recycle();
        }
        initPaints();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // This runs before children see the event, so the press point is stored and onTouchView
        // fires even when a child consumes the touch.
        if (enabledTouch && action == MotionEvent.ACTION_DOWN) {
            lastX = downX = ev.getX();
            if (slideListener != null)
                slideListener.onTouchView(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw out background.
        if (backgroundShader == null) {
            // The shader is built lazily from the measured size on the first draw.
            // setSileBackGroundColor clears it so that the next draw rebuilds it with the new
            // colors.
            backgroundShader = new LinearGradient(0, viewHeight/2, viewWidth,
                    viewHeight/2, gradientStartColor, gradientEndColor,
                    Shader.TileMode.CLAMP);
            slidePaint.setShader(backgroundShader);
        }
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);

        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // top is negative and bottom is positive, so half their sum shifts the baseline to center
        // the glyph box. With top -40 and bottom 10, the baseline sits 15 px below the center.
        float fontTotalHeight = fontMetrics.top
                + fontMetrics.bottom;
        int offY = (int) (bounds.centerY() - fontTotalHeight / 2);
        if (iconAtStart) {
            if (enabledTouch) {
                // draw right text.
                if (!TextUtils.isEmpty(primaryText)){
                    // Text is center-aligned, so this x is the middle of the text; adding half its
                    // width puts the left edge 15 dp past the icon.
                    canvas.drawText(primaryText, iconMarginX + icon.getWidth() + DensityUtil.dip2px(mContext, 15) + textPaint
                            .measureText(primaryText) / 2, offY, textPaint);
                }
                // draw slide.
                canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius, slidePaint);
            }
            // draw clipped text of the slide.
            if (!TextUtils.isEmpty(secondaryText)){
                // The x is offset by slideRect.left so the text moves with the panel and leaves
                // the view once the slide completes.
                canvas.drawText(secondaryText, slideRect.left + bounds.centerX(), offY, textPaint);
            }
        }else {
            if (enabledTouch) {
                // draw right text.
                if (!TextUtils.isEmpty(primaryText))
                    canvas.drawText(primaryText, bounds.centerX(), offY, textPaint);
                // draw slide.
                if (useAlternate) {
                    // This shader is built once and never cleared, so later color changes don't
                    // reach the alternate gradient.
                    if (alternateShader == null) {
                        // 初始化背景渐变色
                        alternateShader = new LinearGradient(0,
                                viewHeight/2, viewWidth,
                                viewHeight/2, alternateStartColor,
                                alternateEndColor, Shader.TileMode.CLAMP);
                        alternatePaint.setShader(alternateShader);
                    }
                    canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius,
                            alternatePaint);
                } else {
                    canvas.drawRoundRect(slideRect, cornerRadius, cornerRadius,
                            slidePaint);
                }
            }
            // draw clipped text of the slide.
            if (!TextUtils.isEmpty(secondaryText))
                canvas.drawText(secondaryText, slideRect.left + bounds.centerX(), offY, textPaint);


            // The price row uses its own size and baseline. textSize is set again at the start of
            // each draw.
            textPaint.setTextSize(priceTextSize);
            Paint.FontMetrics fontMetrics2 = textPaint.getFontMetrics();
            float fontTotalHeight2 = fontMetrics2.top
                    + fontMetrics2.bottom;
            int offY2 = (int) (bounds.centerY() - fontTotalHeight2 / 2);

            // price, business type and channel type are laid out from the right edge of the slide
            float viewX2 = viewWidth - DensityUtil.dip2px(mContext, 10) + slideRect.left;
            // viewX2 begins 10 dp inside the right edge, shifted by the panel offset, and after
            // each drawn item it moves to that item's left edge.
            if (!TextUtils.isEmpty(price)){
                // With centered text, priceX puts the price's right edge at viewX2. For width 600,
                // density 2 and a 60 px price: viewX2 is 580, priceX is 550, and the new viewX2 is
                // 520.
                float priceX = viewX2 - textPaint.measureText(price) / 2;
                canvas.drawText(price, priceX, offY2, textPaint);
                viewX2 = priceX - textPaint.measureText(price) / 2;
            }
            if (!TextUtils.isEmpty(businessType)){
                // This leaves a 10 dp gap after the previous item, and the divider sits 5 dp right
                // of this text, in the middle of that gap. Continuing the example with an 80 px
                // type: typeX is 460 and the line is at 510, between 500 and 520, spanning the
                // middle half of the height.
                float typeX = viewX2 - textPaint.measureText(businessType) / 2 - DensityUtil.dip2px(mContext, 10);
                canvas.drawText(businessType, typeX, offY2, textPaint);
                float lineX = typeX + textPaint.measureText(businessType) / 2 + DensityUtil.dip2px(mContext, 5);
                canvas.drawLine(lineX, viewHeight/4, lineX, viewHeight/4*3, textPaint);
                viewX2 = typeX - textPaint.measureText(businessType) / 2;
            }
            if (!TextUtils.isEmpty(channelType)){
                // Placement matches the business type; viewX2 isn't advanced afterwards.
                float typeX = viewX2 - textPaint.measureText(channelType) / 2 - DensityUtil.dip2px(mContext, 10);
                canvas.drawText(channelType, typeX, offY2, textPaint);
                float lineX = typeX + textPaint.measureText(channelType) / 2 + DensityUtil.dip2px(mContext, 5);
                canvas.drawLine(lineX, viewHeight/4, lineX, viewHeight/4*3, textPaint);
            }


        }

        // draw icon
        canvas.drawBitmap(icon, iconX, (viewHeight - iconHeight) / 2, textPaint);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Because of the null checks the rectangles take only the first measured size. bounds
        // keeps that size, while reset and setActionMoving use the current viewWidth.
        if (slideRect == null)
            slideRect = new RectF(0, 0, viewWidth, viewHeight);
        if (clipRect == null)
            clipRect = new RectF(0, 0, viewWidth, viewHeight);
        if (bounds == null)
            bounds = new RectF(0, 0, viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        if (enabledTouch) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = downX = x;
                    // With no listener the view claims the gesture, so MOVE and UP follow.
                    // Otherwise the result comes from super, which decides whether later events
                    // reach this view.
                    if (slideListener == null)
                        return true;
                    else
                        break;
                case MotionEvent.ACTION_MOVE:
                    // Only positions right of the press point are applied, but the delta from
                    // lastX can be negative, so moving back left still pulls the panel back.
                    if (x > downX) {
                        setActionMoving((int) (x - lastX));
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    setActionUp();
                    break;
                // getAction keeps the pointer-index bits, so cancel and any secondary-pointer
                // event land here and snap the panel back.
                default:
                    reset();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    // reset the slide to the primary state.
    public void reset() {
        moving = false;
        if (slideRect != null)
            slideRect.set(0, 0, viewWidth, viewHeight);
        if (clipRect != null)
            clipRect.set(0, 0, 0, viewHeight);
        // Puts the panel back over the whole view and the icon at its margin, and shows the
        // twinkle text again after a drag hid it.
        iconX = iconMarginX;
        if(twinkleTextView != null)
            twinkleTextView.setVisibility(View.VISIBLE);
        invalidate();
    }

    public void setActionMoving(int x) {
        moving = true;
        if(twinkleTextView != null)
            twinkleTextView.setVisibility(View.GONE);
        // The panel's left edge is clamped at 0: left 50 with a delta of -80 gives -30, which
        // becomes 0. The icon takes the raw delta.
        int x2 = (int) (slideRect.left + x);
        if (x2 < 0)
            x2 = 0;
        slideRect.set(x2, 0, viewWidth + x2, viewHeight);
        clipRect.set(0, 0, 40 + x2, viewHeight);
        iconX += x;
        invalidate();
    }

    public void setActionUp() {
        // Completion needs the panel's left edge at 30% of the width or more, for example 180 px
        // in a 600 px view. Below that, the panel snaps back.
        if (slideRect.left >= viewWidth * 0.3) {
            moving = false;
            // Collapses the panel to zero width at the right edge before notifying both listeners.
            slideRect.set(viewWidth, 0, viewWidth, viewHeight);
            clipRect.set(0, 0, viewWidth, viewHeight);
            iconX = viewWidth;
            if (slideListener != null) {
                slideListener.onSile();
            }
            if (newSlideListener != null){
                newSlideListener.onSile();
            }
            invalidate();
        } else
            reset();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * This overload keeps a separate listener. Both listeners receive onSile on completion, but
     * only OnSlideListener gets onTouchView.
     */
    public void setOnSlideListener(OnNewSlideListener listener) {
        this.newSlideListener = listener;
    }

    public void setEnabledTouch(boolean enabled) {
        // When disabled, the touch handlers ignore events and onDraw leaves out the primary text
        // and the panel. The secondary text, price row and icon are still drawn.
        this.enabledTouch = enabled;
        invalidate();
    }


    public void setDefaultText(String secondText, String customerName) {
        this.secondaryText = secondText;
        this.primaryText=customerName;
        // An empty customer name switches the panel to the alternate gradient.
        if (StringUtils.isEmpty(customerName)) {
            this.useAlternate = true;
        } else {
            this.useAlternate = false;
        }
        invalidate();
    }

    /**
     * 滑动回调事件
     */
    public interface OnSlideListener {
        /**
         * 按下
         * @param sileLayout
         */
        void onTouchView(MapLeftSileRelativeLayout sileLayout);
        /**
         * 滑动
         */
        void onSile();
    }

    public interface OnNewSlideListener {
        /**
         * 滑动
         */
        void onSile();
    }


    /**
     * Setting both ends to one color makes the panel a solid fill, and clearing the shader makes
     * onDraw rebuild it.
     */
    public void setSileBackGroundColor(int color){
        gradientStartColor = color; // 起点颜色
        gradientEndColor = color; // 终点颜色
        backgroundShader=null;
        invalidate();
    }


    public void setBusinessType(String businessType) {
        this.businessType = businessType;
        invalidate();
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
        invalidate();
    }

    public void setPriceTextBySfcSize(Context context){
        // Converts 14 dp using the given context's density, so density 2 gives 28 px.
        priceTextSize = dpToPx(context,14f);
        invalidate();
    }

    public void setPriceTextSize(float priceTextSize) {
        this.priceTextSize = priceTextSize;
        invalidate();
    }
}

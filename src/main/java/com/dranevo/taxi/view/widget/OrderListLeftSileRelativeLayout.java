/*
 * Draws a swipe-to-confirm bar and handles the drag gesture. The base is a rounded rectangle with
 * centred main text, covered by a gradient slider that carries the sub-text, an icon and a price.
 * onMeasure creates the rectangles, so it must run before any touch or draw. The touch handlers
 * then move slideRect and bitmapX, and onDraw reads them on each invalidate. Releasing with the
 * slider's left edge at 30% of the width or more commits the bar and notifies both listener types.
 * A shorter drag snaps everything back through reset().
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;

/**
 * 左右滑动组件
 */
public class OrderListLeftSileRelativeLayout extends RelativeLayout{
    public Context mContext;
    //正常模式渐变色开始颜色
    private int startColor = Color.parseColor("#EBEBEB");
    /**
     * Start and end colours of the slider gradient used instead of startColor/endColor while
     * offCarMode is on.
     */
    private int offCarStartColor = Color.parseColor("#F26764");
    //正常模式渐变色结束颜色
    private int endColor = Color.parseColor("#00AAFF");
    private int offCarEndColor = Color.parseColor("#FE817F");
    //无法滑动的背景颜色
    private int disabledColor = Color.parseColor("#0A6FA2");
    //正常模式滑动背景渐变色
    private Shader startShader;
    /**
     * Built on the first draw in offCarMode, because the gradient needs the measured width.
     */
    private Shader offCarShader;
    //画笔
    private Paint disabledPaint;
    //正常模式背景渐变画笔
    private Paint startPaint;
    private Paint textPaint;
    private Paint offCarPaint;
    //当前组件的宽度和高度
    private int viewWidth;
    private int viewHeight;
    //点击时，获取的坐标
    private float downX;
    /**
     * X of the last move event that was applied. Each accepted move shifts the slider by x -
     * lastX.
     */
    private float lastX;
    //点击回调
    private OnSlideListener slideListener;
    //左滑之后的距离
    private RectF slideRect;
    //背景RectF,大小和组件相同
    private RectF leftRect;
    //主体文字区域,在发光区域
    private RectF mainRect;
    //上边圆角以下的len
    private RectF topRect;
    //未激活时正中央文字
    private String mainText = "";
    //激活后的文字
    private String subText = "";
    //折合价
    private String priceText = "";
    //主副文字大小和颜色
    private float textSize = 40;
    private float priceTextSize;
    private int textColor = Color.WHITE;
    //是否正在滑动
    private boolean moving = false;
    // 背景图片
    private int bitmapResId = R.mipmap.btn_hd;
    //未激活时候的图片
    private Bitmap bitmap;
    //图片的y,x;高度
    private float bitmapX;
    /**
     * Current left edge of the icon. It starts at bitmapLeftMargin and is shifted by the same
     * delta as the slider.
     */
    private int bitmapHeight;
    private float bitmapLeftMargin = 20f;
    /**
     * Gap between the right edge of the price text and the right edge of the slider.
     */
    private float priceRightMargin = 20f;


    public OrderListLeftSileRelativeLayout(Context context) {
        this(context, null);
    }

    public OrderListLeftSileRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute falls back to the field's initial value or a literal default. initView runs
     * after the attributes are read, because its paints and bitmap use the resolved colours and
     * resource id.
     */
    public OrderListLeftSileRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.LeftSileLayout);
            startColor = a.getColor(R.styleable.LeftSileLayout_startBackGroundColor, startColor);
            endColor = a.getColor(R.styleable.LeftSileLayout_endBackGroundColor, endColor);
            disabledColor = a.getColor(R.styleable.LeftSileLayout_enableFalseColor, disabledColor);
            textSize = a.getDimension(R.styleable.LeftSileLayout_mtextSize, 40);
            priceTextSize = a.getDimension(R.styleable.LeftSileLayout_mPriceTextSize, 30);
            textColor = a.getColor(R.styleable.LeftSileLayout_mtextColor, textColor);
            bitmapResId = a.getResourceId(R.styleable.LeftSileLayout_bitmap, bitmapResId);
            bitmapLeftMargin = a.getDimension(R.styleable.LeftSileLayout_bitmapLeftMargn, 20f);
            textIsCenter = a.getBoolean(R.styleable.LeftSileLayout_textIsCenter, false);
            bottomRadius = a.getDimension(R.styleable.LeftSileLayout_mBottomRadius,12f);
            priceRightMargin = a.getDimension(R.styleable.LeftSileLayout_mPriceRightMargn, 20f);
            offCarStartColor = a.getColor(R.styleable.LeftSileLayout_startOffCarGroundColor, offCarStartColor);
            offCarEndColor = a.getColor(R.styleable.LeftSileLayout_endOffCarGroundColor, offCarEndColor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
        initView();
    }
    //底部圆角大小
    float bottomRadius;
    /**
     * Assigned from outside. It is hidden while the slider is dragged and made visible again by
     * reset().
     */
    public TwinkleTextView twinkleTextView;
    public ImageView mImageView;
    public TranslateAnimation translateAnimation;
    private void initView() {
        // A ViewGroup skips onDraw by default, and the whole bar is painted in onDraw, so drawing
        // must be switched on here.
        setWillNotDraw(false);
        disabledPaint = new Paint();
        disabledPaint.setAntiAlias(true);
        disabledPaint.setColor(disabledColor);

        startPaint = new Paint();
        startPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        offCarPaint = new Paint();
        offCarPaint.setAntiAlias(true);
        //获取资源文件图片
        bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
        bitmapHeight = bitmap.getHeight();
        bitmapX = bitmapLeftMargin;
    }
    /**
     * When false, touches are not tracked, the slider and main text are not drawn, and only the
     * disabled background shows.
     */
    boolean enabled = true;
    /**
     * 当向父View或ViewGroup接口传递点击事件的时候，这个方法被调用。如果一个事件被处理完成，这个方法返回true，
     * 如果没有处理完成，则调用父View的onTouchEvent方法处理，如果没有父View了，则事件会被消费（消失）。
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any child sees the event, so downX is recorded and onTouchView fires on
        // every press even when a child ends up consuming it.
        int action = ev.getAction();
        if (enabled) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    lastX = downX;
                    if (null != slideListener) {
                        slideListener.onTouchView(this);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置渐变背景
        if (null == startShader) {
            // Created on the first draw because viewWidth is only known after measuring.
            // setSileBackGroundColor nulls it so the next draw rebuilds it.
            startShader = new LinearGradient(0, viewHeight / 2, viewWidth, viewHeight / 2, startColor, endColor, Shader.TileMode.CLAMP);
            startPaint.setShader(startShader);
        }
        //底层
        canvas.drawRoundRect(mainRect, bottomRadius, bottomRadius,disabledPaint);
        //上层
        canvas.drawRect(topRect,disabledPaint);
        // The size is set again on every draw because the price step below leaves priceTextSize on
        // the same paint.
        textPaint.setTextSize(textSize);
        // The baseline is centerY - (top + bottom) / 2, and top is negative. For example, centerY
        // 60, top -40 and bottom 10 give 60 + 20 - 5 = 75, which centres the glyph box on the
        // rectangle.
        Paint.FontMetrics fontMetrics2 = textPaint.getFontMetrics();
        float top2 = fontMetrics2.top;//为基线到字体上边框的距离,即上图中的top
        float bottom2 = fontMetrics2.bottom;//为基线到字体下边框的距离,即上图中的bottom
        //为了使文字的baseline与矩形的中线重合 减去他们距离的一半
        int baseLine2 = (int) (mainRect.centerY() - top2 / 2 - bottom2 / 2);
        // 由于以上方法或取的baseLine只与textSize相关,所以判断在左滑和松开手指的情况下对他进行预处理
        // 在滑动的情况下, 会有一个白色区域,即滑动的另一层.可以自定义其他样式
        if (enabled) {
            //椭圆形区域
            if (!TextUtils.isEmpty(mainText)) {
                // Drawn before the slider, so the slider hides it until it is dragged right and
                // uncovers it.
                canvas.drawText(mainText, mainRect.centerX(), baseLine2, textPaint);
            }
            //未滑动到终点
            RectF rectF = new RectF( slideRect.left,0, viewWidth, bottomRadius * 2);
            // setDefaultText turns this mode on when the main text is empty. It swaps the slider
            // gradient for the offCar colours.
            if (offCarMode){
                if (offCarShader == null){
                    offCarShader = new LinearGradient(0, viewHeight / 2, viewWidth, viewHeight / 2,
                            offCarStartColor, offCarEndColor, Shader.TileMode.CLAMP);
                    offCarPaint.setShader(offCarShader);
                }
                //滑块
                canvas.drawRoundRect(slideRect,bottomRadius,bottomRadius,offCarPaint);
                //上层
                canvas.drawRect(rectF,offCarPaint);
            }else{
                //滑块
                canvas.drawRoundRect(slideRect,bottomRadius,bottomRadius,startPaint);
                //上层
                canvas.drawRect(rectF,startPaint);
            }
        }
        //文字
        if (!TextUtils.isEmpty(subText)) {
            // Offset by slideRect.left, so the sub-text travels with the slider and ends at the
            // right edge once the bar is committed.
            canvas.drawText(subText, slideRect.left + mainRect.centerX(), baseLine2, textPaint);
        }
        // 绘制图片
        canvas.drawBitmap(bitmap, bitmapX, (viewHeight - bitmapHeight) / 2, textPaint);
        //绘制折合价
        if (!TextUtils.isEmpty(priceText)) {
            textPaint.setTextSize(priceTextSize);
            Paint.FontMetrics fontMetrics3 = textPaint.getFontMetrics();
            float top3 = fontMetrics3.top;//为基线到字体上边框的距离,即上图中的top
            float bottom3 = fontMetrics3.bottom;//为基线到字体下边框的距离,即上图中的bottom
            //为了使文字的baseline与矩形的中线重合 减去他们距离的一半
            int baseLine = (int) (mainRect.centerY() - top3 / 2 - bottom3 / 2);
            // Text is centre-aligned, so subtracting half the measured width places the price's
            // right edge priceRightMargin inside the slider's right edge.
            canvas.drawText(priceText, slideRect.left + mainRect.width() - priceRightMargin - textPaint.measureText(priceText) / 2, baseLine, textPaint);
        }
    }
    /**
     * The rectangles are only created on the first pass. Later passes update viewWidth and
     * viewHeight, which reset() and the slide methods use.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //初始化宽度和高度
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (null == slideRect) {
            slideRect = new RectF(0, 0, viewWidth, viewHeight);
        }
        if (null == leftRect) {
            leftRect = new RectF(0, 0, viewWidth, viewHeight);
        }
        if (null == mainRect) {
            mainRect = new RectF(0, 0, viewWidth, viewHeight);
        }
        if (null == topRect){
            // This band is as tall as the corner radius times two and is painted square over the
            // rounded base. The result is square top corners and rounded bottom corners.
            topRect = new RectF(0,0,viewWidth,bottomRadius*2);
        }
    }
    /**
     * 触摸事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Down starts a drag, move shifts the slider, up decides commit or snap-back, and any
        // other action such as cancel resets. All of this is skipped when the bar is disabled.
        float x;
        int action = ev.getAction();
        if (enabled) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    lastX = downX;
                    //没有监听时直接消费按下事件
                    if (null == slideListener) {
                        // Without a listener the down is consumed here, so the view keeps getting
                        // the move and up events of the gesture.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = ev.getX();
                    // Moves are applied only while the finger is right of the press point. The
                    // delta from lastX can still be negative. For example, a press at 100, then
                    // 150, then 130 shifts the slider +50 and then -20.
                    if (x > downX) {
                        setActionMoving((int) (x - lastX));
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    setActionUp();
                    break;
                default:
                    reset();
                    break;
            }

        }
        return super.onTouchEvent(ev);
    }
    /**
     * 重置所有
     */
    public void reset() {
        // Returns the slider to cover the full bar and puts the icon back at its margin. After a
        // commit, this is the only way back.
        moving = false;
        if (slideRect != null)
            slideRect.set(0, 0, viewWidth, viewHeight);
        if (leftRect != null)
            leftRect.set(0, 0, 0, viewHeight);
        bitmapX = bitmapLeftMargin;
        if (null != twinkleTextView)
            twinkleTextView.setVisibility(VISIBLE);
        invalidate();
    }
    /**
     * 正在滑动
     *
     * @param top
     */
    public void setActionMoving(int top) {
        // The parameter is a horizontal delta in pixels despite its name. The slider keeps its
        // full width and is shifted, clamped so its left edge does not go below 0. For example,
        // left 10 and delta -30 gives 0.
        moving = true;
        if (null != twinkleTextView)
            twinkleTextView.setVisibility(GONE);
        int l = (int) (top + slideRect.left);
        if (l < 0)
            l = 0;
        slideRect.set(l, 0, l + viewWidth, viewHeight);
        leftRect.set(0, 0, l + 40, viewHeight);
        bitmapX = bitmapX + top;
        invalidate();
    }
    /**
     * 松开手
     */
    public void setActionUp() {
        // The commit threshold is 30% of the width. With a width of 1000, a left edge of 300 or
        // more commits, and 299 snaps back.
        if (slideRect.left >= viewWidth * 0.3) {
            moving = false;
            // The slider collapses to zero width at the right edge and the icon moves to x =
            // viewWidth. It stays that way until reset() is called.
            slideRect.set(viewWidth, 0, viewWidth, viewHeight);
            leftRect.set(0, 0, viewWidth, viewHeight);
            bitmapX = viewWidth;
            if (null != slideListener)
                slideListener.onSile();
            if (null != newSlideListener)
                newSlideListener.onSile();
            invalidate();
        } else {
            reset();
        }
    }
    /**
     * 设置滑块背景色
     *
     * @param sileBackGroundColor 滑块背景色
     */
    public void setSileBackGroundColor(int sileBackGroundColor) {
        // Setting both ends to one colour gives a solid slider. The shader is dropped so onDraw
        // rebuilds it with the new colours.
        this.startColor = sileBackGroundColor;
        endColor = sileBackGroundColor;
        startShader = null;
        invalidate();
    }
    boolean textIsCenter;
    /**
     * 设置默认显示文字
     *
     * @param text 默认显示文字
     */
    boolean offCarMode = false;
    /**
     * The first argument becomes the sub-text on the slider and the second the main text. An empty
     * main text, as judged by StringUtils, switches the slider to the offCar gradient.
     */
    public void setDefaultText(String subStr,String text) {
        this.subText = subStr;
        this.mainText = text;
        if (StringUtils.isEmpty(text)){
            offCarMode = true;
        }else{
            offCarMode = false;
        }
        invalidate();
    }
    /**
     * 设置是否可以滑动
     *
     * @param en 是否可以滑动
     */
    public void setEnabledTouch(boolean en) {
        // Redraws at once, so disabling hides the slider on the next frame.
        this.enabled = en;
        invalidate();
    }
    /**
     * This overload is notified on commit and on each press. The other overload takes the
     * commit-only interface. Passing a literal null needs a cast to pick one.
     */
    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }
    public void setPriceText(String text) {
        priceText = text;
        invalidate();
    }

    private OnNewSlideListener newSlideListener;

    public void setOnSlideListener(OnNewSlideListener listener) {
        this.newSlideListener = listener;
    }

    /**
     * Callback fired after a committed swipe, in addition to OnSlideListener.
     */
    public interface OnNewSlideListener {
        void onSile();
    }

    /**
     * onSile fires when a swipe commits. onTouchView fires on each press while the bar is enabled.
     */
    public interface OnSlideListener {
        void onSile();

        void onTouchView(OrderListLeftSileRelativeLayout v);
    }
}

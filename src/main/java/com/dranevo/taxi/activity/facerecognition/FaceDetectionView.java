/*
 * Draws a full-screen face capture overlay: an opaque white mask with a clear circular window, a
 * progress ring around it, prompt text above, result text below and a close button. The static
 * parts are rendered once, in init, into an offscreen bitmap; onDraw only copies that bitmap and
 * adds the progress arc and the two strings. startCertification runs an Rx timer that raises
 * progress and redraws the view. disposable stops that timer, and the close button stops it before
 * finishing the host Activity.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * - @description : 人脸识别检测视图
 */
public class FaceDetectionView extends View {

    private Context context;

    private Paint maskPaint;
    private Paint arcPaint;
    private Paint promptPaint;
    private Paint resultPaint;

    private float centerX, centerY;
    private float circleRadius;
    private float strokeWidth;
    private float arcRadius;
    private RectF screenRect;
    private RectF arcRect;
    private RectF closeRect;
    private int screenWidth, screenHeight;

    /**
     * Offscreen canvas over buffer. The parameter of the same name in onDraw shadows it, so onDraw
     * never draws into the buffer.
     */
    private Canvas canvas;
    private Bitmap buffer;
    private PorterDuffXfermode clearMode;

    private int progress;
    private String result;
    private String prompt;

    private Bitmap closeIcon;
    private boolean pressed;

    private CompositeDisposable disposables;

    public FaceDetectionView(Context context) {
        this(context, null);
    }

    public FaceDetectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        strokeWidth = DensityUtil.dip2px(context, 8);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);


        // The context is cast to Activity here and in onTouchEvent, so the view can only be
        // created with an Activity context; any other context throws ClassCastException.
        screenWidth = DeviceUtil.getWindowWidth((Activity) context);
        screenHeight = DeviceUtil.getWindowHeight((Activity) context);


        closeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.iv_face_close);
        // The hit area runs from 20dp to 40dp plus the icon size, and drawFrame places the icon at
        // a 10dp inset, which leaves a 10dp touch margin around the icon.
        closeRect = new RectF(DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 20),
                DensityUtil.dip2px(context, 40) + closeIcon.getWidth(), DensityUtil.dip2px(context, 40) + closeIcon.getHeight());


        screenRect = new RectF(0, 0, screenWidth, screenHeight);
        centerX = screenWidth / 2;
        // The radius is 36% of the width, and the top of the circle sits at 23% of the height.
        // Example for 1080 by 1920: centerX 540, radius 540 - 151.2 = 388.8, centerY 441.6 + 388.8
        // = 830.4.
        circleRadius = (float) (screenWidth / 2 - screenWidth * 0.14);
        centerY = (float) (screenHeight * 0.23) + circleRadius;


        // The ring sits 18dp outside the cleared circle, so its 8dp stroke stays clear of the
        // window.
        arcRadius = circleRadius + DensityUtil.dip2px(context, 18);
        arcRect = new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);


        promptPaint = new Paint();
        promptPaint.setAntiAlias(true);
        promptPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        promptPaint.setColor(context.getResources().getColor(R.color.top));
        promptPaint.setTextSize(DensityUtil.dip2px(context, 21));

        resultPaint = new Paint();
        resultPaint.setAntiAlias(true);
        resultPaint.setColor(context.getResources().getColor(R.color.top));
        resultPaint.setTextSize(DensityUtil.dip2px(context, 16));

        buffer = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        if (canvas == null) canvas = new Canvas(buffer);
        drawFrame();
    }

    /**
     * Fills the buffer white first, then punches the circle with CLEAR so those pixels become
     * transparent and whatever is behind this view shows through. The xfermode is then reset so
     * later draws with maskPaint blend normally.
     */
    private void drawFrame() {
        maskPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, screenWidth, screenHeight, maskPaint);

        maskPaint.setColor(Color.TRANSPARENT);
        maskPaint.setXfermode(clearMode);
        canvas.drawCircle(centerX, centerY, circleRadius, maskPaint);
        maskPaint.setXfermode(null);

        arcPaint.setColor(context.getResources().getColor(R.color.view_face_detection_loading_bg));
        // Background track from 105 to 435 degrees, which leaves a 30-degree gap centred on the
        // bottom of the circle at 90 degrees.
        canvas.drawArc(arcRect, 105l, 330f, false, arcPaint);

        // Leaves arcPaint in the progress colour, which onDraw relies on for the progress arc.
        arcPaint.setColor(context.getResources().getColor(R.color.maincolor));

        canvas.drawBitmap(closeIcon, closeRect.left + DensityUtil.dip2px(context, 10),
                closeRect.top + DensityUtil.dip2px(context, 10), promptPaint);

    }


    /**
     * Must run on the UI thread because it calls invalidate. It does not stop a running timer, so
     * later ticks keep raising progress again from zero.
     */
    public void clearLoading() {
        progress = 0;
        result = "";
        invalidate();
    }

    public void disposable() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(buffer, 0, 0, arcPaint);
        // The sweep grows from the same 105-degree start as the track. At 92, the highest value
        // the timer reaches, it covers 303.6 of the track's 330 degrees.
        canvas.drawArc(arcRect, 105, (float) (3.3 * progress), false, arcPaint);

        // Null or blank strings are skipped. Each string is centred by subtracting half its
        // measured width from the screen centre.
        if (prompt != null && !"".equals(prompt.trim())) {
            canvas.drawText(prompt, screenRect.centerX() - promptPaint.measureText(prompt) / 2,
                    DensityUtil.dip2px(context, 90), promptPaint);
        }

        if (result != null && !"".equals(result.trim())) {
            canvas.drawText(result, screenRect.centerX() - resultPaint.measureText(result) / 2,
                    arcRect.bottom + DensityUtil.dip2px(context, 55), resultPaint);
        }



    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's constraints and always reports the window size, which matches the
        // buffer.
        setMeasuredDimension(screenWidth, screenHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down event inside the close area is what lets the matching up
                // event reach this view.
                if (closeRect.contains(event.getX(), event.getY())) {
                    pressed = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // The Activity finishes only when both the down and the up land in the close area;
                // pressed is cleared on every up.
                if (closeRect.contains(event.getX(), event.getY()) && pressed) {
                    disposable();
                    ((Activity) context).finish();

                }
                pressed = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
        postInvalidate();
    }


    public void setResult(String result) {
        this.result = result;
        postInvalidate();
    }

    public void startCertification() {
        // Cancels any earlier run and builds a fresh container, so the new subscription is never
        // added to a container that has been cleared and dropped.
        disposable();
        progress = 0;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // 49 ticks, 40ms apart, take about 1.96 seconds. Progress rises by 2 while it is at most
        // 90, so it reaches 92 on the 46th tick and stays there. observeOn keeps onNext on the
        // main thread, where invalidate is allowed.
        Observable.interval(40, 40, TimeUnit.MILLISECONDS).take(49)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        if (progress <= 90) {
                            progress += 2;
                        }
                        invalidate();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }
}

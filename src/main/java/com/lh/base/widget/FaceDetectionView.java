/*
 * Full-window overlay for a face check. A white mask with a circular hole, a grey ring track and a
 * close icon are drawn once into a window-sized bitmap during construction. Each onDraw copies
 * that bitmap, then draws a blue progress arc over the track plus optional prompt and result text.
 * startCertification drives the progress with an Rx timer. Pressing and releasing inside the close
 * area stops the timer and finishes the host Activity. Sizes come from the window rather than the
 * measure specs.
 */
package com.lh.base.widget;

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

import com.lh.base.R;
import com.lh.baseutil.utils.DensityUtil;
import com.lh.baseutil.utils.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FaceDetectionView extends View {

    private Context context;

    private Paint maskPaint;
    private PorterDuffXfermode clearMode;//画笔的模式

    private float strokeWidth = 0;//进度条宽度
    private Paint arcPaint;//圆弧的画笔

    private Canvas bitmapCanvas;
    private Bitmap bitmap;//底图

    // view窗口的宽、高
    private int windowWidth;
    private int windowHeight;

    private RectF screenRect;
    private RectF ringRect;
    private float centerX;
    private float centerY;
    private float ringRadius;
    private float innerRadius;

    private Bitmap closeIcon;//关闭按钮icon
    private RectF closeRect;
    private String prompt;//提示语
    private String result;
    private Paint promptPaint;
    private Paint resultPaint;
    private boolean closePressed;
    private int progress;

    /**
     * Holds the running timer subscription; it is null when no run was started or after
     * disposable().
     */
    private CompositeDisposable disposables;

    public FaceDetectionView(Context context) {
        this(context, null);
    }

    public FaceDetectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }


    /**
     * 初始化画笔等工具
     */
    private void initView() {
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        strokeWidth = DensityUtil.dip2px(8);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        // Both casts require an Activity context; any other Context fails here.
        windowWidth = DeviceUtil.getWindowWidth((Activity) context);
        windowHeight = DeviceUtil.getWindowHeight((Activity) context);
        closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.iv_face_close);
        // The icon is drawn 10 dp inside this rect, so the touch area reaches about 10 dp beyond
        // the icon on each side.
        closeRect = new RectF(DensityUtil.dip2px(20),DensityUtil.dip2px(20),DensityUtil.dip2px(40)+closeIcon.getWidth(),DensityUtil.dip2px(40)+closeIcon.getHeight());
        screenRect = new RectF(0, 0, windowWidth, windowHeight);
        centerX = windowWidth / 2;
        // Example: a 1080x1920 window gives centerX 540, innerRadius 540 - 151.2 = 388.8 and
        // centerY 441.6 + 388.8 = 830.4. The top of the hole therefore sits at 23% of the height,
        // and the ring lies 18 dp outside the hole.
        innerRadius = (float) (centerX - windowWidth * 0.14);
        centerY = (float) (windowHeight * 0.23) + innerRadius;
        ringRadius = innerRadius + DensityUtil.dip2px(18);
        ringRect = new RectF(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        promptPaint = new Paint();
        promptPaint.setAntiAlias(true);
        promptPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        promptPaint.setColor(context.getResources().getColor(R.color.tran_blue));
        promptPaint.setTextSize(DensityUtil.dip2px(21));
        resultPaint = new Paint();
        resultPaint.setAntiAlias(true);
        resultPaint.setColor(context.getResources().getColor(R.color.tran_blue));
        resultPaint.setTextSize(DensityUtil.dip2px(16));

        // The mask is drawn only here, so later changes in size or resources do not update it.
        bitmap = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.ARGB_8888);
        if (bitmapCanvas == null) {
            bitmapCanvas = new Canvas(bitmap);
        }
        drawMask();
    }

    /**
     * 绘制底图
     */
    private void drawMask() {
        maskPaint.setColor(Color.WHITE);
        bitmapCanvas.drawRect(0, 0, windowWidth, windowHeight, maskPaint);
        maskPaint.setColor(Color.TRANSPARENT);
        maskPaint.setXfermode(clearMode);
        // Drawing in CLEAR mode punches a transparent hole in the white fill, so whatever lies
        // beneath the view shows through.
        bitmapCanvas.drawCircle(centerX, centerY, innerRadius, maskPaint);
        // Reset so that later fills with maskPaint draw normally.
        maskPaint.setXfermode(null);
        arcPaint.setColor(context.getResources().getColor(R.color.gray_eef0f5));
        // The track starts at 105 degrees and sweeps 330, which leaves a 30-degree gap centred at
        // the bottom of the ring.
        bitmapCanvas.drawArc(ringRect,105,330,false,arcPaint);
        // Leaves arcPaint blue for the progress arc that onDraw draws.
        arcPaint.setColor(context.getResources().getColor(R.color.tran_blue_ff00aaff));
        bitmapCanvas.drawBitmap(closeIcon, closeRect.left + DensityUtil.dip2px(10), closeRect.top + DensityUtil.dip2px(10), promptPaint);
    }

    /**
     * 当结果状态改变，需要显示的时候，先清除之前的，再执行重绘
     */
    public void clearLoading() {
        // Only resets the values; a running timer keeps advancing from 0.
        progress=0;
        result="";
        invalidate();
    }

    public void disposable(){
        if(disposables!=null){
            disposables.clear();
            // Cleared and set to null so that startCertification builds a new container.
            disposables=null;
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, arcPaint);
        // Progress stops at 92, so the sweep reaches at most 303.6 of the track's 330 degrees.
        canvas.drawArc(ringRect,105, (float) (progress*3.3),false,arcPaint);

        if (prompt != null && !"".equals(prompt.trim())) {
            // The prompt is centred horizontally, 90 dp from the top.
            canvas.drawText(prompt, screenRect.centerX() - promptPaint.measureText(prompt) / 2, DensityUtil.dip2px(90), promptPaint);
        }
        if (result != null && !"".equals(result.trim())) {
            // The result is centred horizontally, 55 dp below the ring.
            canvas.drawText(result, screenRect.centerX() - resultPaint.measureText(result) / 2, ringRect.bottom + DensityUtil.dip2px(55), resultPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(windowWidth, windowHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down inside the close area ensures that the matching up reaches
                // this view.
                if (closeRect.contains(event.getX(), event.getY())) {
                    closePressed = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Closing requires both the down and the up to land inside the area.
                if (closeRect.contains(event.getX(), event.getY()) && closePressed) {
                    disposable();
                    ((Activity) context).finish();
                }
                closePressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
        // postInvalidate lets these setters be called off the main thread.
        postInvalidate();
    }

    public void setResult(String result) {
        this.result = result;
        postInvalidate();
    }

    public void startCertification() {
        // Any earlier run is cancelled first, so two timers never advance the progress together.
        disposable();
        progress=0;
        if(disposables==null){
            disposables = new CompositeDisposable();
        }
        // 每40毫秒进度+2
        Observable.interval(40, 40, TimeUnit.MILLISECONDS).
                take(49).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Adding the subscription lets disposable() stop it.
                disposables.add(disposable);
            }

            @Override
            public void onNext(Long aLong) {
                // The timer fires 49 times in about 2 s. Progress climbs by 2 while it is at most
                // 90 and reaches 92 on the 46th tick; the last ticks only redraw.
                if (progress <= 90) {
                    progress += 2;
                }
                invalidate();
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

/*
 * A dimming overlay that cuts see-through shapes over highlighted areas. setDate must run first:
 * it stores the holes, takes their union as holeBounds, derives margin and allocates a mask bitmap
 * filled with the dim colour. On each draw onDraw clears every hole shape out of the mask, draws
 * the mask at the bounds' corner, and strokes a wide rectangle around the bounds to dim the rest
 * of the screen. recycler frees the mask.
 */
package com.dranevo.taxi.util.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

public class GuideView extends RelativeLayout {

    private Paint paint;
    private int backgroundColor = 0xb2000000;

    private RectF holeBounds;
    /**
     * The largest distance from holeBounds to any screen edge, used as the stroke width that dims
     * everything outside the mask.
     */
    private float margin;
    private List<HoleBean> holes;

    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private PorterDuffXfermode clearXfermode;


    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The rectangle grows by half the margin on each side. A stroke of width margin centred on it
     * therefore starts at the bounds and runs outward by margin.
     */
    private RectF expandRect(RectF wrapper) {
        RectF rectF = new RectF();
        rectF.left = wrapper.left - margin / 2;
        rectF.top = wrapper.top - margin / 2;
        rectF.right = wrapper.right + margin / 2;
        rectF.bottom = wrapper.bottom + margin / 2;
        return rectF;
    }

    private void init() {
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        // The blur applies to everything drawn with this paint, both the cleared hole shapes and
        // the surrounding stroke.
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));
        holeBounds = new RectF();

        // Being clickable keeps touches from reaching the views underneath. A layout skips onDraw
        // unless setWillNotDraw(false) is set.
        setClickable(true);
        setWillNotDraw(false);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (holes != null && holes.size() > 0) {
            paint.setXfermode(clearXfermode);
            paint.setStyle(Paint.Style.FILL);
            for (HoleBean hole : holes) {
                RectF target = hole.getRectF();

                // The mask's origin sits at holeBounds' top-left, so hole rectangles are shifted
                // into mask-local coordinates before clearing.
                target.offset(-holeBounds.left, -holeBounds.top);

                // Type 0 draws a circle at the rectangle's centre using the hole's own radius,
                // type 1 a rectangle, type 2 an oval. Other codes clear nothing.
                switch (hole.getType()) {
                    case 0: // 圆形
                        maskCanvas.drawCircle(target.centerX(), target.centerY(), hole.getRadius(), paint);
                        break;
                    case 1: // 矩形
                        maskCanvas.drawRect(target, paint);
                        break;
                    case 2: // 椭圆
                        maskCanvas.drawOval(target, paint);
                        break;
                    default:
                        break;
                }
            }

            canvas.drawBitmap(maskBitmap, holeBounds.left, holeBounds.top, null);

            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            // The extra 0.1 makes the stroke overlap the mask edge by 0.05 on each side, so no
            // uncovered seam shows between them.
            paint.setStrokeWidth(margin + 0.1f);

            canvas.drawRect(expandRect(holeBounds), paint);
        }


    }

    /**
     * The mask is set to null after recycling, and setDate allocates a new one.
     */
    public void recycler() {
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }


    /**
     * Holes need non-empty screen rectangles, so this has to run after their views are laid out.
     */
    public void setDate(List<HoleBean> holes) {
        this.holes = holes;
        holeBounds.setEmpty();
        if (this.holes != null && !this.holes.isEmpty()) {
            for (HoleBean hole : this.holes) {
                holeBounds.union(hole.getRectF());
            }
        }
        // Example: on a 1080x1920 screen with bounds (100, 200, 500, 600), margin is max(100, 200,
        // 580, 1320) = 1320, which is enough to reach every screen edge.
        margin = Math.max(Math.max(holeBounds.left, holeBounds.top),
                Math.max(ScreenUtils.getScreenWidth(getContext()) - holeBounds.right, ScreenUtils.getScreenHeight(getContext()) - holeBounds.bottom));

        // If the union is empty (width or height zero), a placeholder bitmap is assigned and an
        // exception is thrown.
        if (holeBounds.width() > 0 && holeBounds.height() > 0) {
            maskBitmap = Bitmap.createBitmap((int) holeBounds.width(), (int) holeBounds.height(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(backgroundColor);
        } else {
            maskBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            throw new UnsupportedOperationException("需要高亮的view尚未加载完，请调整适当的时机或者延迟");
        }
    }


}

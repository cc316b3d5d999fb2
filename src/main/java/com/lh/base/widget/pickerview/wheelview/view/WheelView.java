/*
 * Draws a column of adapter items around currentItem, shifted by scrollOffset while dragging.
 * Touch moves add finger travel to scrollOffset, clamped at the ends unless cyclic; release calls
 * settle, which rounds the offset to whole rows, moves currentItem, zeroes the offset and notifies
 * the listener. Row height is the centre text size times lineSpacingMultiplier and is shared by
 * measure, draw, the drag clamp and settle. setCurrentItem and setAdapter also zero the offset but
 * never notify.
 */
package com.lh.base.widget.pickerview.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lh.base.widget.pickerview.wheelview.adapter.WheelAdapter;
import com.lh.base.widget.pickerview.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: the adapter's items are drawn in rows, the centre row is the selection
 * (drawn in the centre colour between two divider lines, with the label after it). Dragging
 * scrolls the rows; on release the wheel settles on the nearest row and the listener receives its
 * index. A cyclic wheel wraps around its ends.
 */
public class WheelView extends View {
    /**
     * Gives the measured height in rows and sets how many rows onDraw visits.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private String label;
    private boolean isCyclic = false;
    /**
     * Kept within 0..count-1 by setAdapter, setCurrentItem and settle; 0 when the adapter is
     * empty.
     */
    private int currentItem;
    /**
     * Pixel offset of the rows while dragging; 0 when settled.
     */
    private float scrollOffset;
    private float lastY;
    private boolean touchDown;
    private float lineSpacingMultiplier = 2.0f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.parseColor("#FFA8A8A8"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.parseColor("#FF2A2A2A"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.parseColor("#FFD5D5D5"));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        // Example: with currentItem 9, a 5-item adapter moves it to 4; an empty one moves it to 0.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Moves to the item without notifying the listener.
     */
    public void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        // Example: 5 items and a request of 8 give 4; -2 gives 0.
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * True while a finger is on the wheel, so the shown item may still change.
     */
    public boolean isTouchDown() {
        return touchDown;
    }

    /**
     * Example: 48px text and the default multiplier 2.0 give 96px rows, so onMeasure asks for
     * 672px.
     */
    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        int h = resolveSize(height, heightMeasureSpec);
        // With no width limit the wheel is measured square.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? h : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private String textAt(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (isCyclic) {
            // The double modulo keeps negatives in range: with 12 items, -1 maps to 11 and 13 maps
            // to 1.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        // A null item is drawn as empty text, which also keeps the label off it in onDraw.
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, paintDivider);
        canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, paintDivider);
        // shift counts the whole rows dragged and rest the leftover. Example: row 100, offset -130
        // give shift 1 and rest -30, so item currentItem+1 is drawn 30px above the centre.
        int shift = (int) Math.floor(-scrollOffset / ih + 0.5f);
        float rest = scrollOffset + shift * ih;
        // half is 4, so rows -4..4 are drawn: one beyond the visible rows on each side, so rows
        // sliding in appear.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = textAt(currentItem + shift + i);
            if (text == null) {
                continue;
            }
            float y = centerY + i * ih + rest;
            // Only the row less than half a row from the centre uses the centre paint and gets the
            // label.
            Paint paint = Math.abs(y - centerY) < ih / 2 ? paintCenter : paintOuter;
            if (paint == paintCenter && label != null && !text.isEmpty()) {
                text = text + label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Lowering the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no items leaves the touch to other views.
        if (getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                lastY = event.getY();
                // Stops a scrolling parent from taking the gesture while the wheel is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // The bounds let the drag reach the first or last item at most. Example: 5 items,
                // currentItem 1, row 100 keep the offset within -300..100.
                if (!isCyclic) {
                    float ih = itemHeight();
                    float max = currentItem * ih;
                    float min = -(getItemsCount() - 1 - currentItem) * ih;
                    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDown = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Snaps to the row nearest the centre and reports it.
     */
    private void settle() {
        int count = getItemsCount();
        // Example: offset -130 with 100px rows rounds to 1, so the target is the next item.
        int moved = Math.round(-scrollOffset / itemHeight());
        int target = currentItem + moved;
        if (isCyclic) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(count - 1, target));
        }
        currentItem = target;
        scrollOffset = 0;
        invalidate();
        // Reported even when the target equals the previous item.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}

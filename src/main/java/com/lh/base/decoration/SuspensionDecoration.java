/*
 * Draws letter-group headers for a RecyclerView whose items implement ISuspensionInterface.
 * getItemOffsets reserves mTitleHeight pixels above each item that starts a group, onDraw paints
 * the header into that gap, and onDrawOver paints the first visible item's header over the
 * content, pushing it up as the next group arrives. All three map adapter positions to data
 * indexes through dataIndex, skipping mHeaderViewCount leading header views.
 */
package com.lh.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.bean.suspension.ISuspensionInterface;

import java.util.List;

/**
 * Draws a group header above the first item of each suspension tag of a list, and keeps the
 * current group's header pinned at the top while scrolling.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR_TITLE_BG = Color.parseColor("#FFF2F2F2");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#FF666666");

    /**
     * Held by reference and read on every draw; after the list changes or setmDatas replaces it,
     * the RecyclerView must redraw or the headers follow stale groups.
     */
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint;
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 30dp in pixels, e.g. 60px at density 2; the same height sets the offset, the drawn band
        // and the text inset.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        return this;
    }

    public int getHeaderViewCount() {
        return mHeaderViewCount;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * The data index of an adapter position, or -1 for a header view or a position past the data.
     */
    private int dataIndex(int position) {
        int index = position - mHeaderViewCount;
        // A child with no adapter position (-1) also gives a negative index and is skipped.
        // Example: with 2 header views, position 2 gives index 0.
        return mDatas == null || index < 0 || index >= mDatas.size() ? -1 : index;
    }

    private boolean startsGroup(int index) {
        ISuspensionInterface item = mDatas.get(index);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        // An item starts a group when it is first or its tag differs from the previous item's; a
        // null previous tag counts as different.
        return index == 0 || !item.getSuspensionTag().equals(mDatas.get(index - 1).getSuspensionTag());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = dataIndex(parent.getChildAdapterPosition(child));
            if (index >= 0 && startsGroup(index)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header fills the gap made by getItemOffsets, ending just above the child's
                // top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mDatas.get(index).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int index = dataIndex(parent.getChildAdapterPosition(first));
        if (index < 0 || !mDatas.get(index).isShowSuspension() || mDatas.get(index).getSuspensionTag() == null) {
            return;
        }
        String tag = mDatas.get(index).getSuspensionTag();
        int top = parent.getPaddingTop();
        // The pinned header is pushed up by the next group's header.
        if (index + 1 < mDatas.size() && !tag.equals(mDatas.get(index + 1).getSuspensionTag())
                && first.getHeight() + first.getTop() < mTitleHeight) {
            top = first.getHeight() + first.getTop() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Text starts half a header height in from the left, with its bounds centred vertically in
        // the band.
        c.drawText(tag, left + mTitleHeight / 2f, bottom - (mTitleHeight / 2f - mBounds.height() / 2f), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = dataIndex(parent.getChildAdapterPosition(view));
        if (index >= 0 && startsGroup(index)) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }
}

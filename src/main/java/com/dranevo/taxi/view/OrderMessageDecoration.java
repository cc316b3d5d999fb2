/*
 * Draws year-and-month headings above a RecyclerView's order messages. getItemOffsets leaves a
 * tall gap above the first message and above each message whose month differs from the previous
 * one, and a small gap otherwise. onDraw then writes the heading into each tall gap among the
 * visible children. Both methods must apply the same month test so that text lands only in
 * reserved space, and both shift adapter positions by positionOffset to index the shared messages
 * list.
 */
package com.dranevo.taxi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.example.Util.DensityUtil;

import java.util.List;

public class OrderMessageDecoration extends RecyclerView.ItemDecoration {
    /**
     * Opaque dark gray, shared by every instance.
     */
    private static int textColor = Color.parseColor("#ff333333");
    private Context context;
    /**
     * Kept by reference and read on each layout and draw pass, so changes to the list show up on
     * the next pass.
     */
    private List<OrderMessage> messages;
    private Paint textPaint;
    /**
     * Reused for every heading to hold its measured text bounds.
     */
    private Rect textBounds;
    private int headerHeight;
    private int textPaddingTop;
    /**
     * 处理adapter有多种item类型,所以必须修正position的偏移
     */
    private int positionOffset;
    private int textSize;

    public OrderMessageDecoration(Context context, List<OrderMessage> messages, int positionOffset) {
        this.context = context;
        this.messages = messages;
        this.positionOffset = positionOffset;
        // Heights, padding and text size are converted from dp once, here.
        this.headerHeight = DensityUtil.dip2px(context, 54);
        this.textPaddingTop = DensityUtil.dip2px(context, 10);
        this.textSize = DensityUtil.dip2px(context, 16);
        this.textBounds = new Rect();
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(textColor);
        this.textPaint.setFakeBoldText(true);
    }
    /**
     *   @param outRect 条目矩形位置
     *   @param view 对应条目的view
     *   @param parent RecyclerView
     *   @param state 状态信息
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout position minus positionOffset gives the message index; with offset 1, layout
        // position 3 reads messages.get(2).
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition()-positionOffset;
        if (messages == null || messages.isEmpty()) return;
        // Items outside the messages list, such as other view types, get no extra space.
        if (position > messages.size() - 1 || position <= -1) return;

        if (position == 0) {//第一个item需要进行日期显示
            outRect.set(0, headerHeight, 0, 0);
        } else {
            // Compares the previous message's time with this one's. When they share year and
            // month, only textPaddingTop separates them.
            long postionTime = StringUtils.parseStringToLong(messages.get(position - 1).msg_time);
            long time = StringUtils.parseStringToLong(messages.get(position).msg_time);
            boolean isSameYearAndMonth = TimeUtils.isSameYearAndMonth(postionTime, time);
            //前一个条目时间在同一年与月,则不需要进行显示
            //进行日期显示
            if (isSameYearAndMonth) {
                outRect.set(0, textPaddingTop, 0, 0);
            } else {
                outRect.set(0, headerHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);

            RecyclerView.LayoutParams childlp = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int position = childlp.getViewLayoutPosition()-positionOffset;
            // Children before the messages or past their end get no heading.
            if (position < 0) continue;
            if (position > messages.size() - 1) continue;

            if (position == 0) {//第一个item需要进行日期显示
                String dateString = TimeUtils.getDateToString(StringUtils.parseStringToLong(messages.get(position).msg_time), "yyyy年MM月");
                textPaint.getTextBounds(dateString, 0, dateString.length(), textBounds);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Puts the baseline at the middle of the header gap, shifted by half the sum of
                // the top and bottom font metrics so the glyphs are centered. With headerHeight
                // 108, child top 200, no margin, metrics top -30 and bottom 8, dy is 200 - 54 + 15
                // - 4 = 157.
                int dy = (int) (childView.getTop() - childlp.topMargin - headerHeight / 2 - (metrics.top) / 2 - (metrics.bottom) / 2);
                // Centers the text on the child's width measured from x = 0, not from the child's
                // left edge.
                int leftx = (childView.getRight() - childView.getLeft()) / 2 - textBounds.width() / 2;
                canvas.drawText(dateString, leftx, dy, textPaint);
            } else {
                long postionTime = StringUtils.parseStringToLong(messages.get(position - 1).msg_time);
                long time = StringUtils.parseStringToLong(messages.get(position).msg_time);
                boolean isSameYearAndMonth = TimeUtils.isSameYearAndMonth(postionTime, time);
                //前一个条目时间在同一年与月,则不需要进行显示
                //进行日期显示
                if (!isSameYearAndMonth) {
                    String dateString = TimeUtils.getDateToString(StringUtils.parseStringToLong(messages.get(position).msg_time), "yyyy年MM月");
                    textPaint.getTextBounds(dateString, 0, dateString.length(), textBounds);
                    Paint.FontMetrics metrics = textPaint.getFontMetrics();
                    int dy = (int) (childView.getTop() - childlp.topMargin - headerHeight / 2 - (metrics.top) / 2 - (metrics.bottom) / 2);
                    int leftx = (childView.getRight() - childView.getLeft()) / 2 - textBounds.width() / 2;
                    canvas.drawText(dateString, leftx, dy, textPaint);
                }
            }
        }
    }
}

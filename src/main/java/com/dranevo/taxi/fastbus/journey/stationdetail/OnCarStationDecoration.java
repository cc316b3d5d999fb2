/*
 * Reserves a header gap above the first row of each group in a station list and paints two bold
 * strings into that gap. Consecutive PassengerBean rows with the same start station id form one
 * group; its header shows the dispatch time as HH:mm, or a fallback string, followed by the
 * station name. The first Order row, at position 0 or right after a passenger, heads the order
 * group, showing the total Order count and a fixed label. getItemOffsets and onDraw apply the same
 * grouping rules to the items list, which is held by reference, so they must stay in step.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.example.Util.DensityUtil;

import java.util.List;

public class OnCarStationDecoration extends RecyclerView.ItemDecoration {
    private static int grayColor = Color.parseColor("#ff666666");
    private static int beigeColor = Color.parseColor("#ffe8cda2");
    private static int orangeColor = Color.parseColor("#fff3894d");
    private static int textColor = Color.parseColor("#ff333333");
    private int tinySpacing;
    private int smallSpacing;
    private int mediumSpacing;
    private int largeSpacing;
    private int textGap;
    private int leftPadding;
    private int leftMargin;
    private int sectionSpacing;
    private int bottomSpacing;
    private int textSizeDp;
    /**
     * Height of the gap reserved above a group start; onDraw also centres the header text
     * vertically inside this gap.
     */
    private int headerHeight;
    private Paint textPaint;
    private Rect textBounds;
    private List<Object> items;
    private Context context;
    private Paint linePaint;
    private float textSizeValue;
    private float textSize;
    /**
     * Written only by countOrders, which splits Order items by channel into these two tallies.
     */
    private int orderCount = 0;
    private int hitchOrderCount = 0;

    /**
     * All dp sizes are converted to pixels once, using the context's density. The 20dp value also
     * becomes the paint's text size, so header text scales with the screen.
     */
    public OnCarStationDecoration(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        tinySpacing = DensityUtil.dip2px(context, 1);
        smallSpacing = DensityUtil.dip2px(context, 4);
        mediumSpacing = DensityUtil.dip2px(context, 6);
        largeSpacing = DensityUtil.dip2px(context, 8);
        textGap = DensityUtil.dip2px(context, 12);
        leftPadding = DensityUtil.dip2px(context, 15);
        leftMargin = DensityUtil.dip2px(context, 16);
        sectionSpacing = DensityUtil.dip2px(context, 18);
        textSizeDp = DensityUtil.dip2px(context, 20);
        bottomSpacing = DensityUtil.dip2px(context, 22);
        headerHeight = DensityUtil.dip2px(context, 50);
        textSize = textSizeValue = textSizeDp;
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(true);
    }

    /**
     * 统计列表中的顺风车订单数与其他订单数
     */
    private void countOrders(List<Object> dataList) {
        // Reset first, so repeated calls recount from zero instead of adding to the previous
        // totals.
        orderCount = 0;
        hitchOrderCount = 0;

        for (Object object : dataList) {
            if (object instanceof Order) {
                Order orderList = (Order) object;
                // Only an app_channel equal to "hitch" counts as hitch. A null, empty or other
                // channel counts as a regular order, and non-Order items are skipped.
                if (!TextUtils.isEmpty(orderList.getApp_channel()) && "hitch".equals(orderList.getApp_channel())) {
                    hitchOrderCount++;
                } else {
                    orderCount++;
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A layout position outside the current list, including -1, leaves the offsets at zero.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (items == null
                || items.isEmpty()
                || position > items.size() - 1
                || position <= -1) {
            return;
        }

        // 拿到该 item 在 recyclerView 中的位置来设置间距

        if (position == 0) {
            // The first row always starts a group. If it is also the only row, it takes the bottom
            // spacing as well.
            outRect.set(0, headerHeight, 0, items.size() == 1 ? bottomSpacing : 0);
        } else {
            int top;
            if (items.get(position) instanceof PassengerBean) {
                // Casting the previous row to PassengerBean relies on passengers coming before
                // orders in the list, as setData builds it. A new start station id opens a new
                // group with a full header.
                if (!((PassengerBean) items.get(position - 1)).getStart_station_id().equals(((PassengerBean) items.get(position)).getStart_station_id())) {
                    top = headerHeight;
                } else {
                    // Rows inside a group get only a 1px gap.
                    top = 1;
                }
            } else if (items.get(position) instanceof Order) {
                // Only the Order that directly follows a passenger opens the order group. Later
                // orders get the 1px gap.
                if (items.get(position - 1) instanceof PassengerBean) {
                    top = headerHeight;
                } else {
                    top = 1;
                }
            } else {
                top = 1;
            }

            // 2、确定在recyclerView中最后一个位置的间距
            if (position == items.size() - 1) {
                outRect.set(0, top, 0, bottomSpacing);
            } else {
                outRect.set(0, top, 0, 0);
            }
        }
    }

    /**
     * Label drawn beside the order count in the order group's header.
     */
    public String getStationText() {
        return context.getString(R.string.online_car_order);

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        if (items == null || items.isEmpty()) {
            return;
        }
        // Local count of every Order in the list, whatever its channel, recomputed on each draw.
        // It is independent of the fields filled by countOrders.
        int orderCount = 0;

        for (Object object : items) {
            if (object instanceof Order) {
                orderCount++;
            }
        }

        int childCount = parent.getChildCount();

        // 从0到childCount遍历所有的子View（也就是item），并根据第几个item来决定字符串前缀
        for (int i = 0; i < childCount; i++) {
            // These stay empty for a row of any other type, so an empty header is drawn for it.
            String stationText = "";
            String stationNameText = "";

            View childAt = parent.getChildAt(i);
            int childAdapterPosition = ((RecyclerView.LayoutParams) childAt.getLayoutParams()).getViewLayoutPosition();
            if (childAdapterPosition > items.size() - 1 || childAdapterPosition < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();

            if (childAdapterPosition == 0) {
                if (items.get(childAdapterPosition) instanceof PassengerBean) {
                    PassengerBean passengerBeans = (PassengerBean) items.get(childAdapterPosition);
                    // An empty dispatch time shows the fallback string instead of a formatted
                    // time.
                    stationText = TextUtils.isEmpty(passengerBeans.getStation_dispatched_time()) ? context.getString(R.string.repair_order_station) : TimeUtil.changeTimeFormat(passengerBeans.getStation_dispatched_time(), "HH:mm");
                    stationNameText = passengerBeans.getStart_station_name();
                } else if (items.get(childAdapterPosition) instanceof Order) {
                    stationText = context.getString(R.string.total_have_order_num, orderCount);
                    stationNameText = getStationText();
                }
            } else {
                if (items.get(childAdapterPosition) instanceof PassengerBean) {
                    PassengerBean passengerBeanopt = (PassengerBean) items.get(childAdapterPosition - 1);
                    if (passengerBeanopt.getStart_station_id().equals(((PassengerBean) items.get(childAdapterPosition)).getStart_station_id())) {
                        // Same station as the row above: the row continues the group, so no header
                        // is drawn.
                        continue;
                    } else {
                        PassengerBean passengerBeans = (PassengerBean) items.get(childAdapterPosition);
                        stationText = TextUtils.isEmpty(passengerBeans.getStation_dispatched_time()) ? context.getString(R.string.repair_order_station) : TimeUtil.changeTimeFormat(passengerBeans.getStation_dispatched_time(), "HH:mm");
                        stationNameText = passengerBeans.getStart_station_name();
                    }
                } else if (items.get(childAdapterPosition) instanceof Order) {
                    if (items.get(childAdapterPosition - 1) instanceof PassengerBean) {
                        stationText = context.getString(R.string.total_have_order_num, orderCount);
                        stationNameText = getStationText();
                    } else {
                        // Orders after the first one in the order group draw nothing.
                        continue;
                    }
                }
            }


            //留出头部的位置，字符串的baseLine应该是item的top之上且居中的位置

            float baseLine = childAt.getTop() - headerHeight / 2 - params.topMargin;

            //获取一组值，确定画字符串时的baseLine
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Measures the first string so the station name can be placed after its width.
            textPaint.getTextBounds(stationText, 0, stationText.length(), textBounds);

            // metrics.top is negative and metrics.bottom positive, so this moves the baseline down
            // until the glyph box is centred on baseLine. With top -60 and bottom 15, 325 becomes
            // 325 + 30 - 7.5 = 347.5, truncated to 347.
            int textHeight = (int) (baseLine - metrics.top / 2 - metrics.bottom / 2);

            //从父布局的左边缘开始+15dp的位置开始画
            int startXAxis = childAt.getLeft() + leftPadding;

            canvas.drawText(stationText, startXAxis, textHeight, textPaint);
            //站点名画在文字右侧，间隔12dp
            int drawLineStartX = startXAxis + textBounds.width() + textGap;
            Paint.FontMetrics metrics1 = textPaint.getFontMetrics();

            // Same paint, so this equals textHeight and both strings share one baseline.
            int textHeight1 = (int) (baseLine - metrics1.top / 2 - metrics1.bottom / 2);
            canvas.drawText(stationNameText, drawLineStartX, textHeight1, textPaint);
        }
    }
}

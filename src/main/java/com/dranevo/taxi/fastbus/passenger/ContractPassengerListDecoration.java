/*
 * Reserves vertical space above rows of a RecyclerView and paints group headers into that space,
 * for a list that mixes PassengerBean and Order objects. getItemOffsets decides for each row
 * whether it starts a group, which gives it a full headerHeight gap, or continues one, which gives
 * it a small gap. onDraw repeats the same decisions and draws a title in the gap above each
 * group's first row, plus a station-name subtitle for passenger groups. Passengers are grouped by
 * consecutive equal start station ids, and the orders that follow them share one header. Both
 * methods read the list passed to the constructor on every pass, so it must hold the adapter's
 * items in the adapter's order.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.example.Util.DensityUtil;

import java.util.List;

public class ContractPassengerListDecoration extends RecyclerView.ItemDecoration {
    private static int titleColor = Color.parseColor("#ff353C53");// 标题字体颜色
    private static int subtitleColor = Color.parseColor("#ff6E6F7A");// 小标题字体颜色

    /**
     * 间隔
     */
    private int sameStationGap;//相同上车点间隔
    private int orderGap; //订单间隔
    private int nameGap;//两个标题间隔

    /**
     * 字体大小
     */
    private int subtitleSizePx;//小标题字体
    private int titleSizePx;//标题字体

    /**
     * 边距
     */
    private int leftPadding;//绘制时左边距
    private int topPadding;//绘制时上边距

    /**
     * 高度
     */
    private int headerHeight;

    private Paint textPaint;
    private float titleTextSize;
    private float subtitleTextSize;
    private Rect textBounds; //矩形
    private Paint linePaint;

    private List<Object> items;
    private Context context;

    public ContractPassengerListDecoration(Context context, List<Object> items) {
        this.context = context;
        this.items = items;

        // Every gap, padding and text size is converted from dp once through DensityUtil and then
        // reused on every layout and draw pass.
        sameStationGap = DensityUtil.dip2px(context, 1);
        orderGap = DensityUtil.dip2px(context, 10);
        nameGap = DensityUtil.dip2px(context, 12);
        subtitleSizePx = DensityUtil.dip2px(context, 16);
        titleSizePx = DensityUtil.dip2px(context, 18);
        leftPadding = DensityUtil.dip2px(context, 20);
        topPadding = DensityUtil.dip2px(context, 22);

        // headerHeight is the gap reserved above each group's first row, and onDraw subtracts the
        // same value from that row's top to find where the header band begins, so changing it
        // moves both together.
        headerHeight = DensityUtil.dip2px(context, 56);
        titleTextSize = titleSizePx;
        subtitleTextSize = subtitleSizePx;
        linePaint = new Paint();
        textBounds = new Rect();
        // The title and the subtitle share this one anti-aliased paint, so onDraw sets its size
        // and colour before each drawText.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }

    /**
     * 测量item的偏移位置
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The layout position indexes items directly; a null or empty list, or an index outside
        // it, leaves outRect as the superclass set it.
        int position = lp.getViewLayoutPosition();
        if (items == null || items.isEmpty() || position > items.size() - 1 || position <= -1) {
            return;
        }
        // 给顶部item添加位置
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            // Worked example: for [P(station A), P(A), P(B), Order, Order] the top gaps are
            // header, 1 dp, header, header, 10 dp; items that are neither type get no gap.
            if (items.get(position) instanceof PassengerBean) {
                // A passenger row compares its start station id with the previous item's, and
                // equal ids continue the group with the 1 dp gap.
                if (((PassengerBean) (items.get(position - 1))).getStart_station_id().equals(
                        ((PassengerBean) (items.get(position))).getStart_station_id())) {
                    // 相同位置挨着
                    outRect.set(0, sameStationGap, 0, 0);
                } else {
                    // 不同位置，添加item头部，头部装饰时的高度
                    outRect.set(0, headerHeight, 0, 0);
                }
            } else if (items.get(position) instanceof Order) {
                //如果上一个是乘客，添加item头部
                if (items.get(position - 1) instanceof PassengerBean) {
                    // The first order after a run of passengers opens the order group; each later
                    // order gets only the 10 dp gap.
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    //新订单间隙
                    outRect.set(0, orderGap, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (items == null || items.isEmpty()) {
            return;
        }
        // Only attached children are visited, so a header is drawn only while its group's first
        // row is on screen.
        int count = parent.getChildCount();
        // 遍历子项并绘制
        for (int i = 0; i < count; i++) {
            // Both strings default to empty, so an Order at position 0 ends up with a title and no
            // subtitle.
            String title = "", subtitle = "";
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = lp.getViewLayoutPosition();// 利用getViewLayoutPosition 获得原始位置
            if (position > items.size() - 1 || position <= -1)
                continue;

            // 第一条数据固定绘制
            if (position == 0) {
                if (items.get(position) instanceof PassengerBean) {
                    PassengerBean passengerBean = (PassengerBean) items.get(position);
                    // The title is the dispatch time reformatted to HH:mm, or a fixed resource
                    // string when that time is empty.
                    title = TextUtils.isEmpty(passengerBean.getStation_dispatched_time()) ? context.getString(R.string.repair_order_station) : TimeUtil.changeTimeFormat(passengerBean.getStation_dispatched_time(), "HH:mm");
                    subtitle = passengerBean.getStart_station_name();
                } else if (items.get(position) instanceof Order) {
                    title = context.getString(R.string.online_car_passenger);
                }

            } else if (items.get(position) instanceof PassengerBean) {
                // 只有当前item的文本属性才与前个item不一样时才进行绘制
                if (!((PassengerBean) (items.get(position - 1))).getStart_station_id().equals(
                        ((PassengerBean) (items.get(position))).getStart_station_id())) {
                    // This is the same station-change test as in getItemOffsets, so the text lands
                    // in a gap that was given headerHeight.
                    PassengerBean passengerBean = (PassengerBean) items.get(position);
                    title = TextUtils.isEmpty(passengerBean.getStation_dispatched_time()) ? context.getString(R.string.repair_order_station) : TimeUtil.changeTimeFormat(passengerBean.getStation_dispatched_time(), "HH:mm");
                    subtitle = passengerBean.getStart_station_name();
                } else {
                    // 相同属性不进行绘制,
                    continue;
                }
            } else if (items.get(position) instanceof Order) {
                //如果上一个是乘客，添加item头部
                if (items.get(position - 1) instanceof PassengerBean) {
                    title = context.getString(R.string.online_car_passenger);
                } else {
                    //继续执行for循环
                    continue;
                }
            }

            // For passenger and order rows, only rows that open a group reach this point, and
            // those are exactly the rows that got headerHeight.
            textPaint.setTextSize(titleTextSize);
            textPaint.setColor(titleColor);
            // 获取text的矩形
            textPaint.getTextBounds(title, 0, title.length(), textBounds);

            // 获取text绘制起点
            int rectLeft = view.getLeft();
            int rectleftPadding = rectLeft + leftPadding;
            //计算bottomOffset(准备绘制矩形的bottom)
            int CurentPosition = view.getTop();
            int CurentPositionTopMargin = lp.topMargin;
            // The header band starts at the row's top minus headerHeight and its top margin, and
            // topPadding moves the text down into it; for example, top 300 px, header 112, padding
            // 44 and margin 0 give 232.
            int bottomOffsetIB = CurentPosition - headerHeight + topPadding - CurentPositionTopMargin;
            // The subtitle's x position starts at the right edge of the measured title.
            int lefOffsetIB = textBounds.width() + rectleftPadding;

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // The text is centred on a point half the title's bounds height below bottomOffsetIB;
            // subtracting half of (top + bottom), where top is negative, turns that centre into a
            // baseline: centre 242, top -40 and bottom 10 give 242 + 20 - 5 = 257.
            int baseLineY = (int) (bottomOffsetIB + textBounds.height() / 2 - top / 2 - bottom / 2);// 基线中间点的y轴计算公式
            // 绘制文字
            c.drawText(title, rectleftPadding, baseLineY, textPaint);

            // 对小标题进行绘制
            if (!TextUtils.isEmpty(subtitle)) {
                textPaint.setTextSize(subtitleTextSize);
                textPaint.setColor(subtitleColor);
                Paint.FontMetrics fontMetricss = textPaint.getFontMetrics();
                float topp = fontMetricss.top;
                float bottomm = fontMetricss.bottom;
                // The subtitle uses its own font metrics but the title's bounds height, so both
                // texts are centred on the same point.
                int baseLineYY = (int) (CurentPosition - headerHeight + topPadding - CurentPositionTopMargin + (textBounds.height() / 2) - topp / 2 - bottomm / 2);
                // The subtitle starts nameGap (12 dp) to the right of the title.
                c.drawText(subtitle, lefOffsetIB + nameGap, baseLineYY, textPaint);
            }
        }
    }
}

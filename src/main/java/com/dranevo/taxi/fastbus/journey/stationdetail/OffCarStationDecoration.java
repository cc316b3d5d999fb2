/*
 * Draws station headers between groups of rows in a RecyclerView whose list mixes PassengerBean
 * and Order items. getItemOffsets reserves headerTopOffset pixels above the first row of each
 * group and a bottom gap under the last row. onDraw uses the same grouping test to paint a bold
 * label and a station name into that reserved space. A new group starts at position 0, at a
 * PassengerBean whose end station id differs from the previous one's, and at the first Order that
 * follows a PassengerBean. The list is stored, not copied, so both passes read it as it stands at
 * layout and draw time.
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

public class OffCarStationDecoration extends RecyclerView.ItemDecoration {

    /**
     * Positions from layout params index straight into this list, so it must match the
     * RecyclerView's rows in order and count.
     */
    private List<Object> items;
    private static int colorWhite = Color.parseColor("#ffffffff");
    private static int colorOrange = Color.parseColor("#fff3894d");
    private static int colorDarkGray = Color.parseColor("#ff333333");
    private int lineWidth;
    private int paddingSmall;
    private int paddingMedium;
    private int paddingLarge;
    private int paddingExtra;
    private int paddingHuge;
    private int textGap;
    private int textStartInset;
    private int titleTextSize;
    private int lastItemBottomOffset;
    private int headerTopOffset;
    private float labelTextSize;
    private float countTextSize;
    private Paint linePaint;
    private Paint textPaint;
    private Rect textBounds;
    private Context context;


    /**
     * All sizes are converted from dp into pixels once here. The text paint gets the 20dp size,
     * bold and dark gray, and is reused for every header.
     */
    public OffCarStationDecoration(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        lineWidth = DensityUtil.dip2px(context, (float) 1.0);
        paddingSmall = DensityUtil.dip2px(context, 4);
        paddingMedium = DensityUtil.dip2px(context, 6);
        paddingLarge = DensityUtil.dip2px(context, 8);
        textGap = DensityUtil.dip2px(context, 12);
        textStartInset = DensityUtil.dip2px(context, 15);
        paddingExtra = DensityUtil.dip2px(context, 16);
        paddingHuge = DensityUtil.dip2px(context, 18);
        titleTextSize = DensityUtil.dip2px(context, 20);
        lastItemBottomOffset = DensityUtil.dip2px(context, 22);
        headerTopOffset = DensityUtil.dip2px(context, 54);
        labelTextSize = titleTextSize;
        countTextSize = titleTextSize;
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(countTextSize);
        textPaint.setColor(colorDarkGray);
        textPaint.setFakeBoldText(true);



    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // Positions outside the list, including RecyclerView's NO_POSITION of -1, get no offsets.
        if (items == null || items.isEmpty() || position > items.size() - 1 || position <= -1) {
            return;
        }

        // the first item always gets a station header, and the bottom offset when it is the only one
        if (position == 0) {
            rect.set(0, headerTopOffset, 0, items.size() == 1 ? lastItemBottomOffset : 0);
            return;
        }

        // items without their own station header are separated by a 1px gap
        int top = 1;
        int bottom = 0;

        if (items.get(position) instanceof PassengerBean) {
            // The previous item is read as a PassengerBean, so a passenger row past position 0
            // must follow another passenger row, or the cast throws. A different end station id
            // opens a new group.
            PassengerBean pb = (PassengerBean) items.get(position - 1);
            PassengerBean cb = (PassengerBean) items.get(position);
            if (!pb.getEnd_station_id().equals(cb.getEnd_station_id())) {
                top = headerTopOffset;
            }

        }else if (items.get(position) instanceof Order&&items.get(position-1) instanceof PassengerBean ){
            top = headerTopOffset;

        }
         // The last row gets bottom space even when it also received a header.
         if (position == items.size()-1) {
            bottom = lastItemBottomOffset;

        }

        rect.set(0, top, 0, bottom);


    }
    /**
     * Station name shown in the header of the orders group.
     */
    public String getStationText(){
        return context.getString(R.string.online_car_order) ;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if(items==null||items.isEmpty()){
            return;
        }
        // Counted over the whole list, not just the visible rows, so the orders header shows the
        // total number of Order items.
        int orderNum=0;
        for(Object obj:items){
            if(obj instanceof Order){
                orderNum++;
            }

        }

        // Only attached children are visited, so headers are drawn just for rows on screen, each
        // into the top offset its row received in getItemOffsets.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            if (position > items.size() - 1 || position <= -1) {
                continue;
            }

            String label = "";
            String stationName = "";

            if (position == 0) {
                if (items.get(position) instanceof PassengerBean) {
                    PassengerBean passengerBean = (PassengerBean) items.get(position);
                    // With no dispatched time the label falls back to a string resource; otherwise
                    // the time is reformatted to hours and minutes.
                    label = TextUtils.isEmpty(passengerBean.getStation_dispatched_time()) ? context.getString(R.string.repair_order_station) : TimeUtil.changeTimeFormat(passengerBean.getStation_dispatched_time(),"HH:mm");
                    stationName = passengerBean.getEnd_station_name();
                }else if(items.get(position) instanceof Order){
                    label =context.getString(R.string.total_have_order_num,orderNum) ;
                    stationName=getStationText();
                }

            } else {
                // Repeats the grouping tests of getItemOffsets. Rows that got only the 1px gap are
                // skipped, so no header is drawn over them.
                if (items.get(position) instanceof PassengerBean) {
                    PassengerBean pb = (PassengerBean) items.get(position - 1);
                    PassengerBean cb = (PassengerBean) items.get(position);
                    if (!pb.getEnd_station_id().equals(cb.getEnd_station_id())) {
                        label = TextUtils.isEmpty(cb.getStation_dispatched_time()) ? context.getString(R.string.repair_order_station) : TimeUtil.changeTimeFormat(cb.getStation_dispatched_time(),"HH:mm");
                        stationName = cb.getEnd_station_name();
                    } else {
                        continue;
                    }
                }else if (items.get(position) instanceof Order){
                    if(items.get(position-1) instanceof PassengerBean){
                        label=context.getString(R.string.total_have_order_num,orderNum) ;
                        stationName=getStationText();
                    }else {
                        continue;
                    }
                }


            }
            // The label's measured width decides where the station name starts.
            textPaint.getTextBounds(label, 0, label.length(), textBounds);

            int betweenOffsets = headerTopOffset / 2;
            // y is the vertical centre of the reserved header space: with the 54dp offset it lies
            // 27dp above the row's top, moved further up by any top margin.
            float y = view.getTop() - betweenOffsets - layoutParams.topMargin;
            int sx = view.getLeft() + textStartInset;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Subtracting half the font's top and bottom puts the text's middle on y. For example,
            // top -40 and bottom 10 give a baseline 15px below y, so the glyphs span from y-25 to
            // y+25.
            int sy = (int) (y - fontMetrics.top / 2 - fontMetrics.bottom / 2);

            canvas.drawText(label, sx, sy, textPaint);
            // The station name starts textGap (12dp) after the label's width, on the same
            // baseline.
            int cex = sx + textBounds.width() + textGap;
            fontMetrics = textPaint.getFontMetrics();
            canvas.drawText(stationName, cex, (int) (y - fontMetrics.top / 2 - fontMetrics.bottom / 2), textPaint);

        }
    }


}

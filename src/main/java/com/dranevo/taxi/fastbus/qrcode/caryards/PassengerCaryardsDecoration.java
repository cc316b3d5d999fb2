package com.dranevo.taxi.fastbus.qrcode.caryards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.example.Util.DensityUtil;

import java.util.List;

/**
 * Draws station headers over the passenger list and sets row spacing by comparing each row's start
 * station id with the id of the row before it, reading the same list the adapter shows.
 * getItemOffsets reserves headerHeight above the first row of each run of equal ids and lineHeight
 * above the other rows. onDraw paints into that reserved band the station's dispatch time, or a
 * fixed label when it has none, followed by the station name. Passengers of one station must sit
 * next to each other in the list, or that station gets more than one header.
 */
public class PassengerCaryardsDecoration extends RecyclerView.ItemDecoration {

    private List<PassengerBean> carYards;

    private Context context;
    private int headerHeight;

    private Paint paint;
    private Rect textBounds;

    private float nameTextSize;
    private float timeTextSize;

    /**
     * These hold the dip2px results, and the float text sizes below are set from them.
     */
    private int nameTextSizeDp;
    private int timeTextSizeDp;

    private int timeLeftOffset;
    private int timeTopOffset;
    private int nameOffset;
    private int lineHeight;

    private static int timeTextColor = Color.parseColor("#ff45464e");
    private static int stationTextColor = Color.parseColor("#ff6e6f7a");

    public PassengerCaryardsDecoration(Context context, List<PassengerBean> carYards){
        this.context = context;
        this.carYards = carYards;

        this.lineHeight = DensityUtil.dip2px(context, 1);
        this.nameOffset = DensityUtil.dip2px(context, 13);
        this.nameTextSizeDp = DensityUtil.dip2px(context, 16);
        this.timeTextSizeDp = DensityUtil.dip2px(context, 18);
        this.timeLeftOffset = DensityUtil.dip2px(context, 23);
        this.timeTopOffset = DensityUtil.dip2px(context, 24);
        this.headerHeight = DensityUtil.dip2px(context, 55);

        this.timeTextSize = timeTextSizeDp;
        this.nameTextSize = nameTextSizeDp;

        this.textBounds = new Rect();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = params.getViewLayoutPosition();
        // Positions outside the list, such as -1 for a view with no layout position, get no
        // offset.
        if(carYards != null && !carYards.isEmpty() && position <= (carYards.size() - 1) && position > -1) {
            // first item of each start station gets room for a header, the rest a divider line
            if(position != 0 && carYards.get(position-1).getStart_station_id().equals(carYards.get(position).getStart_station_id())){
                outRect.set(0, lineHeight, 0, 0);
            }else{
                outRect.set(0, headerHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // With no rows nothing is drawn, and getItemOffsets reserves no space either.
        if(carYards == null || carYards.isEmpty()){
            return;
        }
        final int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            if(position <= (carYards.size() - 1) && position > -1) {
                // This is the same test as in getItemOffsets, so a header is painted only where a
                // header band was reserved. The two tests must be changed together.
                if(position == 0 || !carYards.get(position - 1).getStart_station_id().equals(carYards.get(position).getStart_station_id())){
                    String timeShow = "";
                    // An empty dispatch time shows the repair_order_station text. Any other value
                    // is reformatted to hours and minutes.
                    if(TextUtils.isEmpty(carYards.get(position).getStation_dispatched_time())){
                        timeShow = context.getString(R.string.repair_order_station);
                    }else{
                        timeShow = TimeUtil.changeTimeFormat(carYards.get(position).getStation_dispatched_time(),"HH:mm");
                    }
                    String station = carYards.get(position).getStart_station_name();

                    paint.setTextSize(timeTextSize);
                    paint.setColor(timeTextColor);
                    paint.getTextBounds(timeShow, 0, timeShow.length(), textBounds);

                    final int timeX = view.getLeft() + timeLeftOffset;
                    // The header band ends at the row's top edge, so the time is placed
                    // timeTopOffset below the band's start, with the top margin subtracted. For a
                    // row top of 300 px, a header of 110 px, an offset of 48 px and no margin,
                    // timeY is 238.
                    final int timeY = view.getTop() - headerHeight + timeTopOffset - params.topMargin;

                    // This box is the measured bounds of the time text at its drawing point. Its
                    // vertical center is the line on which both texts are centered.
                    RectF rectF = new RectF(timeX, timeY, timeX + textBounds.width(), timeY + textBounds.height());

                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float top = fontMetrics.top;//基线到字体上边框的距离
                    float bottom = fontMetrics.bottom;//基线到字体下边框的距离

                    // Metric top is negative, so this centers the font box on rectF's center. For
                    // centerY 250, top -40 and bottom 10, the baseline is 250 + 20 - 5 = 265.
                    int baseLineY = (int) (rectF.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式

                    c.drawText(timeShow, timeX, baseLineY, paint);

                    paint.setTextSize(nameTextSize);
                    paint.setColor(stationTextColor);
                    Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
                    float top2 = fontMetrics2.top;//基线到字体上边框的距离
                    float bottom2 = fontMetrics2.bottom;//基线到字体下边框的距离
                    // The name uses its own font metrics, so although its size differs from the
                    // time, both share one vertical center.
                    int baseLineY2 = (int) (rectF.centerY() - top2 / 2 - bottom2 / 2);//基线中间点的y轴计算公式
                    // The name starts nameOffset past the right edge of the measured time text.
                    c.drawText(station, timeX + ((int)rectF.width() + nameOffset), baseLineY2, paint);
                }
            }

        }
    }
}

/*
 * Lists profit-sharing summaries as tappable white cards, one per response object. Each bind fills
 * a card from the record at its position and attaches a click handler. The handler reports the
 * card's position to the listener given through setOnItemClickListener. That listener is read at
 * tap time, so it may be set before or after data arrives. Rows are replaced wholesale by
 * setDates.
 */
package com.dranevo.taxi.activity.zx.myProfit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.taxi.model.response.MyProfitInfoRespone;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益主页面分成信息
 */

public class MyProfitInfoAdapter extends RecyclerView.Adapter<MyProfitInfoAdapter.InfoViewHolder> {

    /**
     * Backing rows, refilled in place by setDates; getDates hands out this list itself, so edits
     * made through it show only after the adapter is notified.
     */
    List<MyProfitInfoRespone> dates = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    public MyProfitInfoAdapter(Context c) {
        this.context = c;
    }

    public List<MyProfitInfoRespone> getDates() {
        return dates;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyProfitInfoAdapter.InfoViewHolder holder, int position) {
        // The card background, white with 6dp rounded corners, is rebuilt on each bind.
        ShapeUtil.gradientBackground(new Shape.Builder()
                .cornerRadius(DensityUtil.dip2px(context, 6))
                .solidColor(context.getResources().getColor(R.color.white))
                .bulider(), holder.itemLayout);

        // A new listener replaces the old one on every bind. It reads getLayoutPosition at tap
        // time, so a card that has moved since binding reports where it is now.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getLayoutPosition());
                }

            }
        });

        MyProfitInfoRespone infoRespone = dates.get(position);

        holder.shareName.setText(infoRespone.getShare_name());
        // all_share_amt must parse as a double.
        holder.profitPrice.setText(FormatUtil.onFormatDoublePriceYuan(Double.parseDouble(infoRespone.getAll_share_amt())));
        // start_date is read as 8 digits in yyyyMMdd and shown with dashes, as yyyy-MM-dd.
        String startTimeString = TimeUtil.changeTimeFormat(infoRespone.getStart_date(), "yyyyMMdd", "yyyy-MM-dd");
        holder.startTime.setText("开始日期：" + startTimeString);
        holder.profitStatus.setText(infoRespone.getShare_stat_name());
        // Status code "1" shows grey text; any other value, null included, shows red.
        String statsColor = "1".equals(infoRespone.getShare_stat()) ? "#999999" : "#F76161";
        holder.profitStatus.setTextColor(Color.parseColor(statsColor));

    }

    @NonNull
    @Override
    public MyProfitInfoAdapter.InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cards use item_rv_my_profit, the same layout the detail adapter inflates for its header.
        View view = LayoutInflater.from(context).inflate(com.dranevo.taxi.R.layout.item_rv_my_profit, parent, false);
        return new InfoViewHolder(view);
    }


    /**
     * Clears and refills the backing list in place, then redraws all rows.
     */
    public void setDates(List<MyProfitInfoRespone> dateList) {
        this.dates.clear();
        this.dates.addAll(dateList);
        notifyDataSetChanged();
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout itemLayout;
        private TextView profitPrice;
        private TextView startTime;
        private TextView profitStatus;
        private TextView shareName;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(com.dranevo.taxi.R.id.fl_item);
            profitPrice = itemView.findViewById(com.dranevo.taxi.R.id.tv_profit_price);
            startTime = itemView.findViewById(com.dranevo.taxi.R.id.tv_start_time);
            profitStatus = itemView.findViewById(com.dranevo.taxi.R.id.tv_profit_status);
            shareName = itemView.findViewById(com.dranevo.taxi.R.id.tv_share_name);
        }
    }

    public void setOnItemClickListener(MyProfitInfoAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for card taps; position is the card's layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

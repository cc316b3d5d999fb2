/*
 * Shows one list of profit-sharing records in a RecyclerView, with a single header row above it.
 * Position 0 is the header, which shows the merchant name, start date and formatted total.
 * Positions 1 onward map to dataList index position minus one. The owner sends rows through
 * setDates and header text through setTotalPriceAndTime. Either call redraws every row, so the two
 * may arrive in any order.
 */
package com.dranevo.taxi.activity.zx.myProfit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.taxi.model.response.MyProfitDetailRespone;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益二级页面详情
 */

public class MyProfitDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; binding tells
     * the two apart by holder class instead.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Rows owned by the adapter; setDates refills this same list in place rather than replacing
     * the reference.
     */
    List<MyProfitDetailRespone.DataBean> dataList = new ArrayList<>();
    private Context context;
    private String totalPrice;
    private String startDate = "";
    private String shareName = "";  //商家名称
    boolean yearOrAllRange = false; //是否是年，或者全部（显示年）

    public MyProfitDetailAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so the header row exists even with no records: an empty
        // list gives a count of 1, and three records give 4.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // The header's white background has only its top and left corners rounded, by 12dp
            // converted to pixels for this screen.
            ShapeUtil.gradientBackground(new Shape.Builder()
                    .cornerRadiusTop(DensityUtil.dip2px(context, 12))
                    .cornerRadiusLeft(DensityUtil.dip2px(context, 12))
                    .solidColor(context.getResources().getColor(R.color.white))
                    .bulider(), topViewHolder.topLayout);

            // With no records the header row stays in the list, but its content collapses to GONE,
            // so nothing shows above the empty state.
            topViewHolder.topLayout.setVisibility(dataList != null && dataList.size() > 0 ? View.VISIBLE : View.GONE);
            topViewHolder.startTime.setText("开始日期：" + startDate);
            // An empty or null total shows blank text; any other value must parse as a double
            // before it is formatted, or parseDouble throws.
            topViewHolder.profitPrice.setText(TextUtils.isEmpty(totalPrice) ? "" : FormatUtil.onFormatDoublePriceYuan(Double.parseDouble(totalPrice)));
            topViewHolder.shareName.setText(shareName);
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Shift by one past the header: position 1 reads index 0, and position 3 reads index
            // 2.
            MyProfitDetailRespone.DataBean dataBean = dataList.get(position - 1);
            String trans_time = dataBean.getTrans_time();
            String timeString;
            // trans_time is expected as 14 digits in yyyyMMddHHmmss and is redrawn with Chinese
            // year, month and day labels plus an HH:mm:ss clock.
            timeString = TimeUtil.changeTimeFormat(trans_time, "yyyyMMddHHmmss", "yyyy年MM月dd日 HH:mm:ss");


            itemViewHolder.shareTime.setText(timeString);
            // share_amt must be a numeric string; here 元 is appended to the formatted amount,
            // while the header total is shown exactly as the formatter returns it.
            itemViewHolder.sharePrice.setText(FormatUtil.onFormatDoublePriceYuan(Double.parseDouble(dataBean.getShare_amt())) + "元");

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and item rows use different layouts; any type other than the header gets the item
        // layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(com.dranevo.taxi.R.layout.item_rv_my_profit, parent, false);
            return new TopViewHolder(view);
        }else{
            View inflate = LayoutInflater.from(context).inflate(com.dranevo.taxi.R.layout.item_my_profit_detail, parent, false);
            return new ItemViewHolder(inflate);
        }
    }

    /**
     * Clears, then copies the given list's elements, so the adapter keeps its own list of the same
     * row objects and redraws everything.
     */
    public void setDates(List<MyProfitDetailRespone.DataBean> dateList, boolean yearOrAllRange) {
        this.dataList.clear();
        this.dataList.addAll(dateList);
        this.yearOrAllRange = yearOrAllRange;
        notifyDataSetChanged();
    }

    /**
     * Header values are stored as given and read at the next bind of position 0;
     * notifyDataSetChanged rebinds every row, not only the header.
     */
    public void setTotalPriceAndTime(String totalPrice, String startDate, String shareName) {
        this.totalPrice = totalPrice;
        this.startDate = startDate;
        this.shareName = shareName;
        notifyDataSetChanged();
    }

    //初始时的header
    class TopViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout topLayout;
        private TextView profitPrice;
        private TextView startTime;
        private TextView shareName;

        /**
         * Views are looked up by id once per holder, so each rebind reuses them.
         */
        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(com.dranevo.taxi.R.id.ll_top);
            profitPrice = itemView.findViewById(com.dranevo.taxi.R.id.tv_profit_price);
            startTime = itemView.findViewById(com.dranevo.taxi.R.id.tv_start_time);
            shareName = itemView.findViewById(com.dranevo.taxi.R.id.tv_share_name);
        }
    }

    //具体的item
    class ItemViewHolder extends  RecyclerView.ViewHolder{

        private TextView shareTime;
        private TextView sharePrice;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            shareTime = itemView.findViewById(com.dranevo.taxi.R.id.tv_share_time);
            sharePrice = itemView.findViewById(com.dranevo.taxi.R.id.tv_share_price);
        }
    }
}

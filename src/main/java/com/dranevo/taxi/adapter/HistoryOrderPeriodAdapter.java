/*
 * Lists the history periods from a string-array resource and keeps exactly one row highlighted as
 * selected. Each holder owns one click listener, whose position field is refreshed on every bind.
 * A click stores that position as selectedIndex, passes the period text to the callback and
 * rebinds every row so the highlight moves.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.popupwindow.HistoryOrderPeriodPopWindow;

public class HistoryOrderPeriodAdapter extends RecyclerView.Adapter<HistoryOrderPeriodAdapter.ViewHolder> {

    private String[] periods;
    private Context context;
    /**
     * Starts at 0, so the first period is highlighted before any click.
     */
    private int selectedIndex=0;
    private HistoryOrderPeriodPopWindow.OnItemCallBack callBack;

    public HistoryOrderPeriodAdapter(Context context) {
        this.context = context;
        // Loaded once in the constructor; the list does not change with later resource updates.
        periods = context.getResources().getStringArray(R.array.history_period);
    }

    @Override
    public int getItemCount() {
        return periods==null?0:periods.length;
    }

    public void setOnItemCallBack(HistoryOrderPeriodPopWindow.OnItemCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Must be refreshed on every bind, because a recycled holder still carries the listener
        // from its previous row.
        holder.clickListener.position = position;
        // Both branches set both the background and the text colour, so a recycled row never keeps
        // the highlight from its earlier position.
        if(position==selectedIndex){
            holder.tvItem.setBackgroundResource(R.drawable.history_order_period_blue_bg);
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.pub_main_color));
        }else{
            holder.tvItem.setBackgroundResource(R.drawable.history_order_period_tran_bg);
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
        }
        holder.tvItem.setText(periods[position]);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_order_period, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        PeriodClickListener clickListener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            clickListener = new PeriodClickListener();
            tvItem.setOnClickListener(clickListener);
        }
    }

    private class PeriodClickListener implements View.OnClickListener{

        public int position;

        @Override
        public void onClick(View v) {
            selectedIndex = position;
            if(callBack!=null){
                callBack.callBack(periods[position]);
            }
            // Redraws every row, not just the old and new selection. For example, clicking row 2
            // while row 0 is selected repaints row 0, row 2 and all the others.
            notifyDataSetChanged();
        }
    }
}

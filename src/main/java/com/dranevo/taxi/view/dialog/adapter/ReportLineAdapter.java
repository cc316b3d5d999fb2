/*
 * Single-choice list of DriverLineInfo lines. The row at choicePosition is drawn bold, in the main
 * color, on white; the other rows use the secondary text color on a transparent background.
 * Tapping a row's text makes it the choice, redraws all rows, and then calls the
 * AdapterView.OnItemClickListener. getChoiceItem returns the currently chosen line, so callers can
 * read the selection at any time.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.R;

import java.util.List;

public class ReportLineAdapter extends RecyclerView.Adapter<ReportLineAdapter.ViewHolder> {

    private Context context;
    private List<DriverLineInfo> lines;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first line counts as chosen before any tap.
     */
    private int choicePosition = 0;

    public ReportLineAdapter(Context context, List<DriverLineInfo> lines) {
        this.context = context;
        this.lines = lines;
    }

    private void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    public DriverLineInfo getChoiceItem(){
        // Returns null for a null or empty list; otherwise returns the line at choicePosition.
        if(lines == null || lines.size() == 0){
            return null;
        }
        return lines.get(choicePosition);
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvLineName.setText(lines.get(position).line_name);
        holder.clickListener.position = position;
        // Both branches set color, boldness and background, because a recycled row that was once
        // highlighted must be fully reset.
        if (choicePosition == position) {
            holder.tvLineName.setTextColor(context.getResources().getColor(R.color.maincolor));
            // setFakeBoldText makes the paint draw a synthetic bold instead of switching the
            // typeface.
            holder.tvLineName.getPaint().setFakeBoldText(true);//加粗
            holder.tvLineName.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        } else {
            holder.tvLineName.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
            holder.tvLineName.getPaint().setFakeBoldText(false);
            holder.tvLineName.setBackgroundResource(R.color.transparent);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_line, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ReportLineClickListener clickListener;
        @BindView(R.id.tv_line_name)
        TextView tvLineName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            clickListener = new ReportLineClickListener();
            tvLineName.setOnClickListener(clickListener);
        }
    }

    class ReportLineClickListener implements View.OnClickListener {
        int position;

        @Override
        public void onClick(View v) {
            // The choice is updated before the listener runs, so getChoiceItem called inside the
            // callback returns the tapped line.
            setChoicePosition(position);
            if(itemClickListener != null){
                // The parent is passed as null, and the position is passed as both the position
                // and the id.
                itemClickListener.onItemClick(null, v, position, position);
            }
        }
    }
}

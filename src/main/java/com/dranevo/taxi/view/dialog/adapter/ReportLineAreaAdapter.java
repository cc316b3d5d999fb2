/*
 * Lists areas as selectable rows in a RecyclerView and tracks one chosen row. setDatas replaces
 * the list and resets the choice to the first row. A tap on a row's layout goes through that row's
 * ItemClickListener to setSelectedIndex, which redraws every row so the chosen one is highlighted
 * and the rest are plain. getChoiceItem then returns the area at the chosen index.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.taxi.R;

import java.util.List;

public class ReportLineAreaAdapter extends RecyclerView.Adapter<ReportLineAreaAdapter.ViewHolder> {

    private List<Area> areas;
    private Context context;
    /**
     * Index into areas of the chosen row; it starts at 0 and is reset to 0 by each setDatas, so
     * the first row stays chosen until a tap.
     */
    private int selectedIndex = 0;


    public ReportLineAreaAdapter(Context mContext) {
        this.context = mContext;
    }


    private void setSelectedIndex(int position) {
        selectedIndex = position;
        // A full refresh is used because both the previously chosen row and the newly chosen row
        // must be redrawn.
        notifyDataSetChanged();
    }

    public Area getChoiceItem() {
        // Gives null for a missing or empty list; otherwise selectedIndex, which setDatas resets
        // to 0, picks the area.
        if (this.areas == null || this.areas.size() == 0) return null;

        return this.areas.get(selectedIndex);
    }

    @Override
    public int getItemCount() {
        return this.areas == null ? 0 : this.areas.size();
    }

    public void setDatas(List<Area> areas) {
        this.selectedIndex = 0;
        this.areas = areas;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvArea.setText(areas.get(position).area_name);
        // The listener belongs to the recycled holder, so its position is rewritten at every bind
        // and taps point to the row now shown.
        holder.clickListener.position = position;
        // Only the first row shows the divider; every later row hides it without keeping its
        // space.
        holder.vDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        //设置高亮
        if (selectedIndex == position) {
            holder.tvArea.setTextColor(context.getResources().getColor(R.color.maincolor));
            holder.tvArea.getPaint().setFakeBoldText(true);
            holder.tvArea.setBackgroundResource(R.drawable.btn_normal_light_blue);
        } else {
            holder.tvArea.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
            holder.tvArea.getPaint().setFakeBoldText(false);
            holder.tvArea.setBackgroundResource(R.color.transparent);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_line_area, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.ll_area)
        LinearLayout llArea;
        @BindView(R.id.v_divider)
        View vDivider;

        /**
         * Created once per holder and set on llArea, so a tap anywhere on the row layout selects
         * that row.
         */
        ItemClickListener clickListener;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = new ItemClickListener();
            this.llArea.setOnClickListener(clickListener);
        }
    }

    class ItemClickListener implements View.OnClickListener {

        int position;


        @Override
        public void onClick(View v) {
            ReportLineAreaAdapter.this.setSelectedIndex(position);

        }
    }
}

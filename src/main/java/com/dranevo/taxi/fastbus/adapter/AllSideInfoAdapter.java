/*
 * Shows one row per station of a trip in a RecyclerView. Each row gets a badge for start, end or a
 * station number, plus passenger counts. setmData copies the caller's stations into the adapter's
 * own list and triggers a full redraw. onBindViewHolder then picks the badge style and the count
 * text from the row's index. Every holder owns one ItemClickListener whose position is updated on
 * each bind, so a tap on the row reports the current index to the registered
 * OnItemClickListenerCallBack.
 */
package com.dranevo.taxi.fastbus.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AllSideInfoAdapter extends RecyclerView.Adapter<AllSideInfoAdapter.AllSideInfoViewHolder> {

    /**
     * Stays null until the first setmData call; getItemCount treats null as zero rows.
     */
    private ArrayList<StationInfosBean> stations;//全流程数据集合

    private Context context;
    private OnItemClickListenerCallBack itemClickListener;

    public AllSideInfoAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListenerCallBack(OnItemClickListenerCallBack itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Reuses one internal list: it is created on the first call and cleared on later ones. Only
     * the elements are copied, so later changes to the caller's list do not reach the adapter. A
     * null argument leaves the adapter empty, and notifyDataSetChanged redraws every row.
     */
    public void setmData(List<StationInfosBean> stations) {
        if (this.stations == null) {
            this.stations = new ArrayList<>();
        } else {
            this.stations.clear();
        }
        if (stations != null) {
            this.stations.addAll(stations);
        }
        notifyDataSetChanged();
    }


    @Override
    public AllSideInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllSideInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_side_info, parent, false));
    }

    /**
     * The first-index check runs before the last-index check. With a single station, index 0 is
     * both, and it is shown as the start with its boarding count only. Each branch formats a
     * string resource with the counts and parses the result with Html.fromHtml, so markup in the
     * resource is rendered.
     */
    @Override
    public void onBindViewHolder(AllSideInfoViewHolder holder, int position) {
        holder.clickListener.position = position;
        if (position == 0) {
            // 起点始终显示上车乘客
            holder.positionView.setBackgroundResource(R.drawable.tv_scheduling_details_blue_round);
            holder.positionView.setText(R.string.tv_start);
            holder.detailsView.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.item_get_on), stations.get(position).getOnPassengerAllCount())));
        } else if (position == getItemCount() - 1) {
            // 终点始终显示下车乘客
            holder.positionView.setBackgroundResource(R.drawable.tv_scheduling_details_red_round);
            holder.positionView.setText(R.string.tv_end);
            holder.detailsView.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.item_get_off), stations.get(position).getOffPassengerCount())));
        } else {
            // 中间站点显示上车/下车乘客
            holder.positionView.setBackgroundResource(R.drawable.tv_scheduling_details_gray_round);
            // Shown numbers are one-based: with five stations, index 2 shows "3". Index 0 carries
            // the start label instead of a number, so middle rows start at 2.
            holder.positionView.setText(String.valueOf(position + 1));
            holder.detailsView.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.item_get_on_or_off)
                    , stations.get(position).getOnPassengerAllCount(), stations.get(position).getOffPassengerCount())));
        }
        holder.nameView.setText(StringUtils.parseEmpty(stations.get(position).getStation_name()));
    }

    @Override
    public int getItemCount() {
        return stations == null ? 0 : stations.size();
    }

    class AllSideInfoViewHolder extends RecyclerView.ViewHolder {
        TextView positionView;
        TextView nameView;
        TextView detailsView;
        LinearLayout rootLayout;
        ItemClickListener clickListener;

        public AllSideInfoViewHolder(View itemView) {
            super(itemView);
            positionView = itemView.findViewById(R.id.tv_position);
            nameView = itemView.findViewById(R.id.tv_name);
            detailsView = itemView.findViewById(R.id.tv_details);
            rootLayout = itemView.findViewById(R.id.layout_root);
            // The listener is created once per holder and only its position changes on rebind, so
            // a recycled row never reports the index it had before.
            clickListener = new ItemClickListener();
            rootLayout.setOnClickListener(clickListener);
        }
    }

    class ItemClickListener implements View.OnClickListener {

        /**
         * Set in onBindViewHolder just before the row is shown, and passed unchanged to the
         * callback on click.
         */
        int position;

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        }
    }

    public interface OnItemClickListenerCallBack {
        void onItemClick(int position);
    }
}

/*
 * Lists SelectTimeData entries as text rows for a time-selection dialog layout. setData replaces
 * the owned list and redraws. On each bind the row gets a new click listener that passes the
 * holder and its index to the OnRecyclerViewItemListener when one is set.
 */
package com.dranevo.taxi.fastbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.listener.OnRecyclerViewItemListener;
import com.dranevo.taxi.fastbus.entity.SelectTimeData;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDataAdapter extends RecyclerView.Adapter<SelectTimeDataAdapter.SelectTimeDataViewHolder> {

    private List<SelectTimeData> dataList;
    private Context context;
    private OnRecyclerViewItemListener itemListener;

    public SelectTimeDataAdapter(Context context) {
        this.context = context;
        // Created once and reused, so getItemCount is always the size of a non-null list.
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the contents rather than the reference. The argument must be non-null, because
     * addAll throws on null.
     */
    public void setData(List<SelectTimeData> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public SelectTimeDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectTimeDataViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_select_time_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectTimeDataViewHolder holder, int position) {
        // A new listener replaces the previous one on every bind, so a recycled holder reports the
        // position it was last bound to.
        holder.timeDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 执行监听
                if (itemListener != null) {
                    itemListener.onRecyclerViewItemClick(holder, position);
                }
            }
        });
        holder.timeDataView.setText(dataList.get(position).getContent());
    }

    /**
     * Static, so holders keep no reference to the adapter; the click wiring is done in
     * onBindViewHolder instead.
     */
    static class SelectTimeDataViewHolder extends RecyclerView.ViewHolder {
        TextView timeDataView;

        SelectTimeDataViewHolder(View itemView) {
            super(itemView);
            timeDataView = itemView.findViewById(R.id.tv_time_data);
        }
    }
}

/*
 * Shows order detail entries as name and value rows in a RecyclerView, each with an optional HTML
 * hint line, and can collapse to the first two entries. setData sets both the entries and the
 * showAll flag before refreshing. getItemCount applies the cap, and row clicks report the position
 * stored in the item view's tag to an OnItemClickLister.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.interfaces.listener.OnItemClickLister;
import com.dranevo.taxi.model.response.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailHolder> {
    private Context context;
    private List<OrderDetailsBean> items;
    private OnItemClickLister itemClickListener;
    /**
     * Defaults to true, so every entry counts until setData says otherwise.
     */
    private boolean showAll = true;

    public OrderDetailAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }

    public OrderDetailsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // With showAll false the count is at most 2, capped by the number of entries.
        return showAll ? items.size() : Math.min(2, items.size());
    }

    public void setData(List<OrderDetailsBean> items, boolean showAll){
        this.showAll = showAll;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickLister(OnItemClickLister itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        // position is always below getItemCount, so in collapsed mode only indexes 0 and 1 are
        // bound.
        OrderDetailsBean bean = items.get(position);
        holder.itemView.setTag(position);
        // For a null entry the tag is still set, but the row's texts and hint keep whatever they
        // held before.
        if (null == bean)return;
        holder.nameView.setText(bean.getName());
        holder.valueView.setText(bean.getValue());
        // An empty or null hint hides the hint line with GONE so that it takes no space. Otherwise
        // the hint is parsed as HTML, so "<b>2</b>" would show a bold 2.
        if (!TextUtils.isEmpty(bean.getHint())) {
            holder.hintView.setVisibility(View.VISIBLE);
            holder.hintView.setText(Html.fromHtml(bean.getHint()));
        } else holder.hintView.setVisibility(View.GONE);
    }

    class OrderDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView valueView;
        TextView hintView;
        TextView nameView;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, and onClick reads the position tag set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
            valueView = itemView.findViewById(R.id.tv_value);
            nameView = itemView.findViewById(com.pelrovik.taxi.R.id.tv_name);
            hintView = itemView.findViewById(R.id.tv_hint);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((int)v.getTag());
            }
        }
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_order_details, parent, false));
    }

}

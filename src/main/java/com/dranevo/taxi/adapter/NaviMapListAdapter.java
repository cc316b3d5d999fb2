/*
 * Shows a plain list of strings in a RecyclerView, one TextView per item, and reports taps as item
 * positions to an OnItemClickLister. onBindViewHolder writes the position into the text view's
 * tag, and the holder's click handler reads it back. The listener therefore receives the index of
 * the tapped string, which getItem turns back into the string.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.interfaces.listener.OnItemClickLister;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class NaviMapListAdapter extends RecyclerView.Adapter<NaviMapListAdapter.NaviItemHolder> {
    private Context context;
    private List<String> items;
    private OnItemClickLister itemClickListener;

    public NaviMapListAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given strings into the adapter's own list, replacing whatever was there.
     */
    public void setData(List<String> items){
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickLister(OnItemClickLister itemClickLister){
        this.itemClickListener = itemClickLister;
    }

    @Override
    public void onBindViewHolder(NaviItemHolder holder, int position) {
        // The position stored here is the value that onClick casts back to int. Rebinding a
        // recycled holder overwrites it with the new position.
        holder.contentView.setTag(position);
        holder.contentView.setText(items.get(position));

    }

    class NaviItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contentView;

        public NaviItemHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            // Only the text view listens for clicks, so taps elsewhere on the row are not
            // reported.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick((int)v.getTag());
            }
        }
    }

    @Override
    public NaviItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NaviItemHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_type, parent, false));
    }

}

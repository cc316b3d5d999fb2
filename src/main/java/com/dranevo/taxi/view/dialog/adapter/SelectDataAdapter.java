/*
 * Shows a list of strings in a RecyclerView and colors the entry equal to currentSelect in the
 * main color, with the others in the black text color. Taps are passed to an optional
 * OnRecyclerViewItemListener with the holder and position. The adapter never changes currentSelect
 * itself, so the caller must call setCurrentSelectString to move the highlight.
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

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.listener.OnRecyclerViewItemListener;

import java.util.List;

public class SelectDataAdapter extends RecyclerView.Adapter<SelectDataAdapter.DataViewHolder> {


    private Context context;
    private List<String> data;
    /**
     * Rows are matched against it with equals, so every row with equal text is highlighted. No row
     * is highlighted when nothing matches or the value is null.
     */
    private String currentSelect = "";
    private OnRecyclerViewItemListener itemClickListener;

    public SelectDataAdapter(Context mContext, List<String> data, String currentSelect) {
        this.context = mContext;
        this.currentSelect = currentSelect;
        this.data = data;

    }

    public String getCurrentSelectString() {
        return currentSelect;
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return data.size();
    }

    public void setCurrentSelectString(String currentSelect) {
        this.currentSelect = currentSelect;

        notifyDataSetChanged();
    }

    public void setData(List<String> mdata) {
        // The list passed to the constructor is emptied and refilled in place, so the caller's
        // list object changes too.
        this.data.clear();
        this.data.addAll(mdata);

        notifyDataSetChanged();

    }
    public void setOnItemClickListener(OnRecyclerViewItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_rv_select_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final DataViewHolder holder, final int position) {

        // A new listener is set on each bind and captures the holder and the position at bind
        // time. Taps do nothing while no item listener is set.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         if (itemClickListener != null) {
                                             itemClickListener.onRecyclerViewItemClick(holder, position);
                                         }
                                     }
                                 });

        holder.textView.setText(data.get(position));

        if (data.get(position).equals(currentSelect)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.pub_main_color));

        } else {
            holder.textView.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.text_black_color));
        }
    }

    static class DataViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout itemLayout;

        DataViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_data);
            this.itemLayout =  itemView.findViewById(R.id.ll_item);

        }
    }
}

/*
 * Shows a list of name/value pairs in a RecyclerView and reports taps on a row's value text to a
 * registered listener, passing the row's position. setData replaces the whole backing list and
 * rebinds every row. onBindViewHolder stores each row's position in the value view's tag, and the
 * holder's click handler reads it back from there.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.interfaces.listener.OnItemClickLister;
import com.dranevo.taxi.model.ExtractionDescriptionDialogBean;

import java.util.ArrayList;
import java.util.List;

public class ExtractionDescriptionDialogAdapter extends RecyclerView.Adapter<ExtractionDescriptionDialogAdapter.ItemViewHolder> {

    /**
     * Owned by the adapter and never reassigned; setData only clears and refills it.
     */
    private List<ExtractionDescriptionDialogBean> items;
    private Context context;
    private OnItemClickLister itemClickListener;

    public ExtractionDescriptionDialogAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public ExtractionDescriptionDialogBean getItem(int index){
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * have no effect until setData is called again. A null argument fails at addAll.
     */
    public void setData(List<ExtractionDescriptionDialogBean> list){
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    public void setOnItemClickLister(OnItemClickLister itemClickLister){
        this.itemClickListener = itemClickLister;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ExtractionDescriptionDialogBean bean = items.get(position);
        holder.nameView.setText(bean.getName());
        holder.contentView.setText(bean.getValue());
        // the click handler reads the position from the tag
        holder.contentView.setTag(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extraction_description, parent, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView contentView;
        TextView nameView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(com.pelrovik.taxi.R.id.tv_content);
            nameView = itemView.findViewById(com.pelrovik.taxi.R.id.tv_name);
            // The holder itself is the click listener, set once when the holder is created rather
            // than on every bind.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in onBindViewHolder, so a holder is always bound before
            // its view can be clicked.
            if(itemClickListener!=null){
                Integer position = (Integer) v.getTag();
                itemClickListener.onItemClick(position);
            }
        }
    }
}

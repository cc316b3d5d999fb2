/*
 * Single-choice adapter for a list of strings that keeps the chosen row in selectedPos and redraws
 * every row on each change. When hasOthers is true, the row at totalCount - 2 is greyed out and
 * disabled, and hasOtherPeople moves the selection off it. totalCount is set only by
 * hasOtherPeople and is 0 before that, so no row matches. A tap updates selectedPos before
 * notifying OnItemClickListener.
 */
package com.lh.base.widget.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.R;

public class GrabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private GrabAdapter.OnItemClickListener itemClickListener;
    /**
     * Defaults to the first row; setSelectorPos does not check it against the data size.
     */
    private int selectedPos = 0;
    private boolean hasOthers = true;//当前是否有其他人
    private int totalCount;
    public GrabAdapter() {
        super(R.layout.item_rv_grab);
    }

    public void setSelectorPos(int i) {
        this.selectedPos = i;
        notifyDataSetChanged();

    }

    public int getSelectorPos() {
        return selectedPos;
    }

    /**
     * Example: totalCount 5 with hasOthers true blocks row 3; if row 3 was selected, the selection
     * moves back to row 2.
     */
    public void hasOtherPeople(boolean haOthers,int totalCount) {
        this.hasOthers = haOthers;
        this.totalCount = totalCount;
        if(hasOthers && selectedPos == totalCount - 2){
            //当前选择的是不可选的位置
            selectedPos--;
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        TextView tvValue = holder.getView(R.id.tv_value);
        tvValue.setText(item);
        // Reset on every bind because holders are reused, and an earlier bind may have disabled
        // this view.
        tvValue.setEnabled(true);
        if(hasOthers && holder.getAdapterPosition() == totalCount - 2){
            tvValue.setSelected(false);
            tvValue.setEnabled(false);
            tvValue.setTextColor(mContext.getResources().getColor(R.color.gray_999));
        }else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.black_333));
            tvValue.setSelected(selectedPos == holder.getAdapterPosition());
        }

        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read from the holder at tap time so the position stays current after the list
                // shifts.
                selectedPos = holder.getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

}

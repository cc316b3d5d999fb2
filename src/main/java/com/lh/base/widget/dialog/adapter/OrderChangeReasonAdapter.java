/*
 * Single-choice list of order change reasons, each row a text plus a radio button, with the first
 * reason selected by default. Tapping either the text or the radio calls selectReason, which
 * records the row and refreshes all rows so only that one stays checked. Callers read the result
 * through getSelectorPosition.
 */
package com.lh.base.widget.dialog.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.R;

public class OrderChangeReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;//当前选中的原因


    public OrderChangeReasonAdapter() {
        super(R.layout.item_order_cancel_reason);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String data) {
        TextView tvReason = holder.itemView.findViewById(R.id.tv_reason);
        RadioButton rbReason = holder.itemView.findViewById(R.id.rb_reason);
        tvReason.setText(data);
        // Both views are set from selectedPosition on every bind, which also clears the mark left
        // on reused holders.
        tvReason.setSelected(selectedPosition == holder.getAdapterPosition());
        rbReason.setChecked(selectedPosition == holder.getAdapterPosition());
        rbReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectReason(holder);
            }
        });
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectReason(holder);
            }
        });
    }

    /**
     * 更新选择原因逻辑
     */
    private void selectReason(@NonNull BaseViewHolder holder) {
        // Position is taken from the holder at tap time, so it matches the row even if items moved
        // since binding.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
    }

    /**
     * 获取当前选中的原因
     */
    public int getSelectorPosition() {
        return selectedPosition;
    }
}

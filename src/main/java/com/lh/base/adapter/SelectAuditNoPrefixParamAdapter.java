/*
 * Single-choice string list adapter: a tap on a row's name stores that string as the selection and
 * redraws the list so only matching rows show as selected.
 */
package com.lh.base.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.R;
import com.lh.base.databinding.DialogSelectAuditNoprefixParamItemBinding;

public class SelectAuditNoPrefixParamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The current selection; getName returns it to callers, and the empty default means no row
     * starts selected unless "" is an item.
     */
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SelectAuditNoPrefixParamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        DialogSelectAuditNoprefixParamItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setName(item);
        binding.setSelect(item.equals(name));
        helper.setOnClickListener(R.id.tv_name, view -> {
            setName(item);
            // Redrawing every row is what clears the mark from the previously selected row.
            notifyDataSetChanged();
        });
    }
}

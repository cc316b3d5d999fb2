/*
 * Single-choice string list adapter with the same select-on-tap behaviour as its no-prefix
 * counterpart, bound to the dialog_select_audit_param_item layout.
 */
package com.lh.base.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.R;
import com.lh.base.databinding.DialogSelectAuditParamItemBinding;

public class SelectAuditParamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds the selected string; setName from outside changes which row is marked only after the
     * adapter redraws.
     */
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SelectAuditParamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        DialogSelectAuditParamItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setName(item);
        binding.setSelect(item.equals(name));
        helper.setOnClickListener(R.id.tv_name, view -> {
            setName(item);
            // A full redraw moves the selected mark from the old row to the tapped one.
            notifyDataSetChanged();
        });
    }
}

/*
 * List adapter for CheckListBean rows that marks as checked the row whose name equals the text
 * given to setSelectText.
 */
package com.lh.base.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.databinding.CheckListItemBinding;
import com.lh.baseutil.entity.bean.CheckListBean;

public class CheckListAdapter extends BaseQuickAdapter<CheckListBean, BaseViewHolder> {

    public CheckListAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Starts empty; a row is checked only on an exact, case-sensitive name match, so at most one
     * distinct name shows as selected.
     */
    private String selectText = "";

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListBean item) {
        CheckListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        // item.getName() must not be null, or equals throws.
        binding.setIsCheck(item.getName().equals(selectText));
        binding.setName(item.getName());
    }
}

/*
 * Shows each withdrawal rule string as one row of item_rv_withdraw_rules.
 */
package com.pelrovik.taxi.ui.personal.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvWithdrawRulesBinding;

public class WithdrawRulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WithdrawRulesAdapter() {
        super(R.layout.item_rv_withdraw_rules);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String value) {
        ItemRvWithdrawRulesBinding binding = DataBindingUtil.bind(holder.itemView);
        // No executePendingBindings call follows, so the text is applied on the next frame.
        binding.setValue(value);
    }
}

/*
 * Binds each saved common route to a row with its dispatch time and start and end addresses, and
 * opens CommonUseLineActivity to edit the route when the row's edit icon is tapped.
 */
package com.pelrovik.taxi.adapter;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.pelrovik.taxi.databinding.CommonLineManagerItemBinding;
import com.pelrovik.taxi.ui.address.CommonUseLineActivity;
import com.pelrovik.taxi.utils.OrderUtils;

public class CommonLineManagerAdapter extends BaseQuickAdapter<CommonLineBean, BaseViewHolder> {
    public CommonLineManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLineBean item) {
        CommonLineManagerItemBinding mViewDataBinding = DataBindingUtil.bind(helper.itemView);
        mViewDataBinding.setTime(item.getDispatched_time());
        mViewDataBinding.setStart(OrderUtils.getOrderAddressStart(item.getStart_location(), item.getEnd_location()));
        mViewDataBinding.setEnd(OrderUtils.getOrderAddressEnd(item.getStart_location(), item.getEnd_location()));
        // The listener is set again on every bind, so a recycled row always opens the route it
        // currently shows, passed in the "intent_line_edit_data" extra.
        mViewDataBinding.ivEdit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommonUseLineActivity.class);
            intent.putExtra("intent_line_edit_data",  item);
            mContext.startActivity(intent);
        });
        // Applies the bound values right away instead of on the next frame.
        mViewDataBinding.executePendingBindings();
    }
}

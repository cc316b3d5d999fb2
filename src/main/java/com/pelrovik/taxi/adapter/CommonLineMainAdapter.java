/*
 * Binds each saved common route to a row with its dispatch time and start and end addresses, and
 * highlights the row whose position equals selectPosition.
 */
package com.pelrovik.taxi.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.pelrovik.taxi.databinding.CommonLineItemBinding;
import com.pelrovik.taxi.utils.OrderUtils;

public class CommonLineMainAdapter extends BaseQuickAdapter<CommonLineBean, BaseViewHolder> {
    /**
     * Position of the highlighted row; changing it does not redraw anything by itself, because
     * each row reads it only when it is next bound.
     */
    public int selectPosition = 0;
    public CommonLineMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLineBean item) {
        CommonLineItemBinding mViewDataBinding = DataBindingUtil.bind(helper.itemView);
        mViewDataBinding.setTime(item.getDispatched_time());
        mViewDataBinding.setStart(OrderUtils.getOrderAddressStart(item.getStart_location(), item.getEnd_location()));
        mViewDataBinding.setEnd(OrderUtils.getOrderAddressEnd(item.getStart_location(), item.getEnd_location()));

        mViewDataBinding.setIsSelect(helper.getPosition() == selectPosition);
        mViewDataBinding.executePendingBindings();
    }
}

/*
 * Binds each price entry's name and amount into a data-bound row of the order price list, and
 * hides the divider line on the last row only.
 */
package com.pelrovik.taxi.ui.order.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.PayOrderBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvOrderPriceDetailBinding;

/**
 * description: 订单价格明细列表适配器
 */
public class PriceDetailAdapter extends BaseQuickAdapter<PayOrderBean, BaseViewHolder> {

    public PriceDetailAdapter() {
        super(R.layout.item_rv_order_price_detail);
    }
    
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayOrderBean item) {
        ItemRvOrderPriceDetailBinding binding=DataBindingUtil.bind(helper.itemView);

        binding.setPriceType(item.getName());
        binding.setPriceValue(item.getPrice());
        // Only the final row hides its divider: with 3 entries, the row at position 2 equals size
        // 3 minus 1, so it gets true and the rest get false.
        binding.setUnShowLine(helper.getAdapterPosition()==getData().size()-1);

        binding.executePendingBindings();
    }

}

/*
 * List adapter that shows each BrandBean's brand text in a city_tv_item row through its data
 * binding.
 */
package com.lh.base.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.databinding.CityTvItemBinding;
import com.lh.baseutil.entity.bean.auth.BrandBean;

public class BrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {
    public BrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        // The line-visibility variable is never set here, so it stays null and the binding hides
        // the row's divider line.
        CityTvItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setName(item.getBrand());
    }
}

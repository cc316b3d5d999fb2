/*
 * List adapter that shows plain strings in city_tv_item rows with the divider line visible.
 */
package com.lh.base.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.databinding.CityTvItemBinding;

public class BrandTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BrandTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CityTvItemBinding binding = DataBindingUtil.bind(helper.itemView);
        // Setting true is needed because a null value makes the binding hide the line.
        binding.setLineIsvisible(true);
        binding.setName(item);
    }
}

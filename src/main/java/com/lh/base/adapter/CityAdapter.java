/*
 * Adapter for CityBean rows, where each row shows either a history layout or a plain name. It
 * forwards a tap on either variant to the OnAddressItemListener registered with setListener.
 */
package com.lh.base.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.R;
import com.lh.base.databinding.TvItemBinding;
import com.lh.base.listener.OnAddressItemListener;
import com.lh.baseutil.entity.bean.address.CityBean;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    private OnAddressItemListener listener;

    public void setListener(OnAddressItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        TvItemBinding mBinding = DataBindingUtil.bind(helper.itemView);
        mBinding.setName(item.getName());
        mBinding.setIshistory(item.isIshistoric());
        mBinding.setTitle(item.getTarget());
        mBinding.setLineIsvisible(true);
        // Recycled holders keep the visibility from their previous item, so both variants are
        // hidden first and then only the one matching isIshistoric is shown.
        helper.setGone(R.id.ll_history, false);
        helper.setGone(R.id.tv_name, false);
        if (item.isIshistoric()){
            helper.setGone(R.id.ll_history, true);
        }else {
            helper.setGone(R.id.tv_name, true);
        }
        // Both click targets report the same item; taps are ignored until a listener has been set.
        helper.setOnClickListener(R.id.tv_name, view -> {
            if (null != listener){
                listener.ItemClick(item);
            }
        });
        helper.setOnClickListener(R.id.tv_history_name, view -> {
            if (null != listener){
                listener.ItemClick(item);
            }
        });
    }
}

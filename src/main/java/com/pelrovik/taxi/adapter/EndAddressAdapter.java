/*
 * Shows destination addresses grouped into sections, filling both header rows and address rows
 * from the same EndAdressBean type.
 */
package com.pelrovik.taxi.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.address.EndAdressBean;
import com.pelrovik.taxi.databinding.LayoutEndAddressHeadBinding;
import com.pelrovik.taxi.databinding.LayoutEndAddressItemBinding;

import java.util.List;

public class EndAddressAdapter extends BaseSectionQuickAdapter<EndAdressBean, BaseViewHolder> {

    public EndAddressAdapter(int layoutResId, int sectionHeadResId, List<EndAdressBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    /**
     * Item rows use the short address as the name and also show the full address.
     */
    @Override
    protected void convert(BaseViewHolder helper, EndAdressBean item) {
        LayoutEndAddressItemBinding mViewDataBinding = DataBindingUtil.bind(helper.itemView);
        mViewDataBinding.setName(item.getShort_address());
        mViewDataBinding.setAddress(item.getAddress());
    }

    /**
     * Header rows take their title from the bean's header field and pass the hot flag to the
     * layout, which decides how a hot section looks.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, EndAdressBean item) {
        LayoutEndAddressHeadBinding mViewDataBinding = DataBindingUtil.bind(helper.itemView);
        mViewDataBinding.setIsHot(item.isHot());
        mViewDataBinding.setName(item.header);
    }

}

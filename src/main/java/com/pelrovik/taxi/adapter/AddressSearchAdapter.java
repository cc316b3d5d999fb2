/*
 * Shows address search results as city rows, place rows or a single placeholder row, and filters a
 * separately held city list by a typed query. setCityDatas supplies the cities; the Filter from
 * getFilter matches them off the UI thread, and publishResults swaps the matches into the
 * adapter's data source. getItemCount never reports fewer than one row, so with a null or empty
 * data source getItemViewType marks position 0 as the empty type and onCreateViewHolder inflates
 * the no-data layout. Taps on city or place rows go to the OnAddressItemListener given at
 * construction.
 */
package com.pelrovik.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lh.base.adapter.base.BaseSubAdapter;
import com.lh.base.databinding.CityTvItemBinding;
import com.lh.base.databinding.LayoutAddrNodataBinding;
import com.lh.base.databinding.LayoutSearchAddressItemBinding;
import com.lh.base.listener.OnAddressItemListener;
import com.lh.base.vlayout.AddressViewHolder;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索界面
 */
public class AddressSearchAdapter extends BaseSubAdapter<Object, AddressViewHolder> {
    /**
     * Full city list that the filter searches; it is kept apart from the displayed data source so
     * each query starts from all cities, not from the previous matches.
     */
    public List<CityBean> cityBeans = new ArrayList<>();
    private static final int ITEM_TYPE_EMPTY = 1;//空布局
    private static final int ITEM_TYPE_CITY = 2;//城市布局
    private static final int ITEM_TYPE_ADDRESS = 3;//地址布局

    private OnAddressItemListener itemListener;

    public AddressSearchAdapter(Context context, LayoutHelper layoutHelper, OnAddressItemListener onAddressItemListener) {
        super(context, layoutHelper);
        this.context = context;
        itemListener = onAddressItemListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            //这个方法用于执行过滤操作的,在子线程中执行
            //charSequence 过滤关键字
            //FilterResults 通过key-value形式存放过滤结果的类
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is upper-cased once here, so the letter and py1 checks compare without
                // regard to case, while the name check compares the stored name against the
                // upper-cased query.
                String charString = charSequence.toString().toUpperCase();

                //定义过滤结果的对象
                FilterResults filterResults = new FilterResults();
                List<CityBean> newList = new ArrayList<>();

                if(cityBeans!=null&&cityBeans.size()>0){
                    // A city matches when its name contains the query, its letter contains it, or
                    // its py1 starts with it; e.g. query "b" becomes "B" and matches a city whose
                    // py1 is "bcd".
                    for(CityBean cityBean:cityBeans){
                        //城市名 首字母  拼音
                        if(cityBean.getName().contains(charString.toUpperCase()) || cityBean.getLetter().toUpperCase().contains(charString.toUpperCase())|| cityBean.getPy1().toUpperCase().startsWith(charString.toUpperCase())){
                            newList.add(cityBean);
                        }
                    }
                }
                filterResults.values = newList;
                filterResults.count = newList.size();

                return filterResults;
            }

            //定义在界面上显示过滤结果的方法
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // With matches, the shown list is replaced by them; with none, the data source
                // becomes null, getItemCount returns 1 and the placeholder row appears.
                if (filterResults.count > 0) {
                    if(getDataSource()!=null&&getDataSource().size()>0)
                    getDataSource().clear();
                    setNewDataSource(  (ArrayList<Object>) filterResults.values);


                } else {
                    setNewDataSource(null);
                }

            }
        };
    }

    @Override
    public int getItemCount() {

        // At least one row is reported so the placeholder can be shown; e.g. 0 items gives 1, 5
        // items gives 5.
        int foo = getDataSource() != null ? getDataSource().size() : 0;

        return foo > 0?foo: 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Every non-CityBean item is treated as an address row and is cast to OrderLocation in
        // onBindViewHolder.
        if(isEmptyPosition(position)){
            return ITEM_TYPE_EMPTY;
        }else if(getDataSource().get(position) instanceof CityBean){
            return ITEM_TYPE_CITY;
        }else {
            return ITEM_TYPE_ADDRESS;
        }

    }

    /**
     * True only at position 0 while the data source is null or empty, matching the extra row from
     * getItemCount.
     */
    public boolean isEmptyPosition(int postion) {
        int foo = getDataSource() != null ? getDataSource().size() : 0;
        return (postion == 0) && foo == 0 ;
    }
    /**
     * Replaces the searched list without refreshing the view; the new cities are used from the
     * next filter run.
     */
    public void setCityDatas(List<CityBean> cityBeans){
        this.cityBeans = cityBeans;
    }
    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ViewDataBinding mViewDataBinding = holder.mViewDataBinding;

        // The binding type decides how the row is filled; the no-data binding matches neither
        // branch and stays as inflated.
        if (mViewDataBinding instanceof CityTvItemBinding) {
            CityTvItemBinding binding = (CityTvItemBinding) mViewDataBinding;

            binding.setLineIsvisible(true);
            CityBean cityBean = (CityBean) getDataSource().get(position);
            binding.setName(cityBean.getName());

            holder.itemView.setOnClickListener(v -> {
                if(itemListener!=null){
                    itemListener.ItemClick(cityBean);
                }
            });
        }else if(mViewDataBinding instanceof LayoutSearchAddressItemBinding){
            LayoutSearchAddressItemBinding binding = (LayoutSearchAddressItemBinding) mViewDataBinding;
            OrderLocation location=(OrderLocation)   getDataSource().get(position);
            binding.setAddress(location.getAddress());
            binding.setName(location.getShort_address());

            binding.setIshistory(location.isHistort());

            holder.itemView.setOnClickListener(v -> {
                if(itemListener!=null){
                    itemListener.ItemClick(location);
                }
            });
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than city or address, including ITEM_TYPE_EMPTY, gets the no-data
        // layout.
        if(viewType == ITEM_TYPE_CITY){
            CityTvItemBinding mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.city_tv_item, parent, false);
            return new AddressViewHolder(mViewDataBinding.getRoot(), mViewDataBinding);
        }else if(viewType == ITEM_TYPE_ADDRESS){
            LayoutSearchAddressItemBinding mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_address_item, parent, false);
            return new AddressViewHolder(mViewDataBinding.getRoot(), mViewDataBinding);
        }else {
            LayoutAddrNodataBinding mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_addr_nodata, parent, false);
            return new AddressViewHolder(mViewDataBinding.getRoot(), mViewDataBinding);
        }
    }
}

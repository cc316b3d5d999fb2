/*
 * Generic sub-adapter that keeps a list of items for a vlayout DelegateAdapter. addData appends to
 * the list and setNewDataSource replaces it; both redraw afterward. The list's size drives
 * getItemCount and the view type. View holders are not created here, so concrete adapters supply
 * them.
 */
package com.lh.base.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class  BaseSubAdapter<T,VH extends RecyclerView.ViewHolder> extends SubAdapter<VH> implements Filterable {
    public Context context;
    private List<T> dataSource;
    private FrameLayout container;
    /**
     * View-type ids returned by getItemViewType: 1 when the list has items, 0 otherwise.
     */
    private final int emptyViewType = 0;
    private final int dataViewType = 1;

    public BaseSubAdapter(Context context,LayoutHelper layoutHelper){
        super(context, layoutHelper);
        this.context = context;
    }
    /**
     * Creates the list on first use, so adding data works before any list has been set; a null
     * argument makes addAll throw.
     */
    public void addData(List<T> data){
        if(dataSource == null){
            dataSource = new ArrayList<>();
        }
        dataSource.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, or null if no data has been added or set yet.
     */
    public List<T> getDataSource(){
        return dataSource;
    }
    @Override
    public Filter getFilter() {
        return null;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter shows nothing until data arrives.
        return dataSource == null ? 0 : dataSource.size();
    }
    @Override
    public int getItemViewType(int position) {

        // The type depends only on whether the list is non-empty, not on position, so every row of
        // a filled list gets the same type.
        return getDataSource()!=null&&getDataSource().size()>0?dataViewType:emptyViewType;
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return null;
    }
    class SimpleViewHolder extends RecyclerView.ViewHolder{
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void setLayoutHelper(LayoutHelper layoutHelper) {
        super.setLayoutHelper(layoutHelper);
    }

    @Override
    public void setLayoutParams(VirtualLayoutManager.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
    }

    public void setNewDataSource(List<T> dataSource) {
        // Keeps the caller's list by reference, so later changes to it show up here after the next
        // redraw; null becomes a new empty list.
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
        notifyDataSetChanged();
    }

}

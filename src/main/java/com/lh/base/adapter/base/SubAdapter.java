/*
 * Base for vlayout DelegateAdapter sub-adapters. It stores the LayoutHelper that places this
 * adapter's block and the layout parameters given to each bound item view. It also offers
 * getString shortcuts that read resources through the stored context.
 */
package com.lh.base.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import io.reactivex.annotations.NonNull;

public abstract class SubAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    protected Context context;
    protected LayoutHelper layoutHelper;
    protected VirtualLayoutManager.LayoutParams layoutParams;


    public SubAdapter(Context context,LayoutHelper layoutHelper){
        // Defaults each item to full parent width and content height.
        this(context,layoutHelper,new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public String getString(@StringRes int id){
        return context.getString(id);
    }
    public String getString(@StringRes int id,Object ...format){
        return context.getString(id,format);
    }
    public SubAdapter(Context context,LayoutHelper layoutHelper,@NonNull VirtualLayoutManager.LayoutParams layoutParams){
        super();
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutParams = layoutParams;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the stored helper, so setLayoutHelper must run before the DelegateAdapter asks
        // for it.
        return layoutHelper;

    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Each view gets its own copy, so later changes to one view's parameters do not alter the
        // shared template or other views; subclasses overriding this should call super to keep
        // that.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    /**
     * A new template only reaches views bound after the call.
     */
    public void setLayoutParams(VirtualLayoutManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }
}

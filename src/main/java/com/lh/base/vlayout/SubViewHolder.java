/*
 * Base RecyclerView view holder that can carry the data-binding object created for its item view.
 */
package com.lh.base.vlayout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays null when the single-argument constructor is used.
     */
    public ViewDataBinding mViewDataBinding;
    public SubViewHolder(View itemView) {
        super(itemView);
    }

    public SubViewHolder(View itemView,ViewDataBinding binding) {
        super(itemView);
        mViewDataBinding=binding;
    }

}

package com.dranevo.taxi.baselib.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a row of a RecyclerView.
 */
public interface OnRecyclerViewItemListener {
    void onRecyclerViewItemClick(RecyclerView.ViewHolder viewHolder, int pos);
}

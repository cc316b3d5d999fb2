/*
 * Stand-in for vlayout's VirtualLayoutManager on androidx RecyclerView: a LinearLayoutManager
 * (vertical) whose LayoutParams are RecyclerView.LayoutParams, so item views given them lay out
 * under any androidx layout manager.
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
        }
    }
}

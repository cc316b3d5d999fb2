/*
 * Stand-in for vlayout's DelegateAdapter on androidx RecyclerView. Its nested Adapter (the base of
 * the project's sub-adapters) is a plain RecyclerView.Adapter that also names its LayoutHelper,
 * so a sub-adapter can be set on an androidx RecyclerView directly.
 */
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public class DelegateAdapter {
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}

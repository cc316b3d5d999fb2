/*
 * Keeps the context, an inflater built from it and an item list that is never null, and answers
 * count, item and id by position.
 */
package com.dranevo.taxi;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses write getView.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<?> mDatas;

    public BaseAdapter(Context context, List<?> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one here and in setmDatas, so getCount never meets null.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public List<?> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<?> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow places in the list, not items.
        return position;
    }
}

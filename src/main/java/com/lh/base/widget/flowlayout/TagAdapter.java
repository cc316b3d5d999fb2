/*
 * Holds the tag list and tells one registered listener, the TagFlowLayout, to rebuild. Both
 * setNewData and notifyDataChanged reach that listener's onChanged; setting a new listener
 * replaces the old one.
 */
package com.lh.base.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags a TagFlowLayout shows: getView makes the view of each tag.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas = new ArrayList<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter() {
    }

    /**
     * The list is stored as given, so later edits to it show after notifyDataChanged.
     */
    public TagAdapter(List<T> datas) {
        if (datas != null) {
            mTagDatas = datas;
        }
    }

    /**
     * Package-private so only classes of this package, such as TagFlowLayout, can register for
     * changes.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Replaces the tags and redraws the layout; earlier selections are cleared.
     */
    public void setNewData(List<T> datas) {
        // Null becomes an empty list so getCount and getItem never meet null.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Called once per position on each rebuild; the returned view is added to parent by the
     * caller.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}

/*
 * Serves a list's entries to a wheel by index, holding the caller's list itself, so later edits to
 * that list show through.
 */
package com.lh.base.widget.pickerview.adapter;

import com.lh.base.widget.pickerview.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * 数组类型的WheelAdapter
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes give an empty string rather than an exception.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}

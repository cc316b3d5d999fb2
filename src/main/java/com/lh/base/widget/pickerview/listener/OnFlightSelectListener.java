/*
 * Generic callback for a single pick's index and item, plus a count.
 */
package com.lh.base.widget.pickerview.listener;

public interface OnFlightSelectListener<T> {
    void onSingleSelect(int index, T t);
    void onSelectCount(int count);
}

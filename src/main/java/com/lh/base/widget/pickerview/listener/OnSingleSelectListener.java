/*
 * Generic callback reporting one chosen index together with its item.
 */
package com.lh.base.widget.pickerview.listener;

public interface OnSingleSelectListener<T> {
    void onSingleSelect(int index, T t);
}

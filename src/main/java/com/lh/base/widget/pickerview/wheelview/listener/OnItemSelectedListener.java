package com.lh.base.widget.pickerview.wheelview.listener;

/**
 * Called when a wheel settles on an item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

/*
 * Reports the three option indexes whenever scrolling changes the selection.
 */
package com.lh.base.widget.pickerview.listener;

/**
 * 滑动选择条目选中的监听
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}

/*
 * Receives wheel indexes and display strings, as TwoTimeWheelView sends on selections and setData.
 */
package com.lh.base.widget.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(int[] indexs, String[] datas);
}

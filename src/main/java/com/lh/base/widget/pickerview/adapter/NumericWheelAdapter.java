/*
 * Serves the consecutive integers from minValue to maxValue, both inclusive, to a wheel without
 * storing a list.
 */
package com.lh.base.widget.pickerview.adapter;

import com.lh.base.widget.pickerview.wheelview.adapter.WheelAdapter;

/**
 * 数字类型的WheelAdapter
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: minValue 0 and maxValue 59 give 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Unboxes an Integer with no range check, so 100 against 0..59 returns 100; null or a
            // non-Integer throws and is caught as -1.
            return (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}

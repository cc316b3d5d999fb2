/*
 * Reports the three chosen option indexes together with a View.
 */
package com.lh.base.widget.pickerview.listener;

import android.view.View;

/**
 * 条目选中的监听
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}

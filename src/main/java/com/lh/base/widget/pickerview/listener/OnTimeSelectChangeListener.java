/*
 * Reports the Date each time the scrolled selection changes.
 */
package com.lh.base.widget.pickerview.listener;

import java.util.Date;

/**
 * 滑动选择条目选中的监听
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

/*
 * Callback fired on dismissal, carrying one untyped object argument.
 */
package com.lh.base.widget.pickerview.listener;

/**
 * 关闭滚轮的接口
 */
public interface OnDismissListener {
    void onDismiss(Object object);
}

package com.lh.base.listener;

/**
 * Answer of the dialog shown when the passenger is out of range of the pick-up or drop-off point.
 */
public interface OnDistanceCallBack {
    void onComfirm();

    void onCancel();
}

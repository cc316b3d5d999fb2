package com.lh.base.listener;

/**
 * Result of a share: true when it succeeded.
 */
public interface OnShareStatusListener {
    void onShareStatus(boolean success);
}

package com.lh.base.listener;

/**
 * Result of asking for a virtual number: true when one was obtained.
 */
public interface OnPhoneCallback {
    void callVphone(boolean isGetSuccess);
}

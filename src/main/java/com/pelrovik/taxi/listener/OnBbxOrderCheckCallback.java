/*
 * Declares one no-argument callback, onComfirm, for implementers to handle.
 */
package com.pelrovik.taxi.listener;

public interface OnBbxOrderCheckCallback {
    void onComfirm();
}

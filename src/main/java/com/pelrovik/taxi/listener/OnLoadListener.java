/*
 * Declares one no-argument callback, loadComplete, for implementers to handle.
 */
package com.pelrovik.taxi.listener;

public interface OnLoadListener {
    void loadComplete();
}

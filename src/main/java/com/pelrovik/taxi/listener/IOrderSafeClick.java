/*
 * Declares one no-argument callback, onCheck, for implementers to handle.
 */
package com.pelrovik.taxi.listener;

public interface IOrderSafeClick {
    void onCheck();
}

/*
 * Declares a pair of no-argument callbacks, onShowDialog and onDissDialog, that implementers
 * handle separately.
 */
package com.pelrovik.taxi.listener;

public interface OnShowAndDissDialogListener {
    void onShowDialog();
    void onDissDialog();
}

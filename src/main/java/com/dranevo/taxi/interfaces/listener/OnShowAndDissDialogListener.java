/*
 * Callback pair that an implementer uses to show and then dismiss a dialog.
 */
package com.dranevo.taxi.interfaces.listener;

public interface OnShowAndDissDialogListener {
    void onShowDialog();

    void onDissDialog();
}

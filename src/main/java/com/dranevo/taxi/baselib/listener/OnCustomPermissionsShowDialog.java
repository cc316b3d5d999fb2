package com.dranevo.taxi.baselib.listener;

/**
 * Result of a permission request that may end in the settings dialog.
 */
public interface OnCustomPermissionsShowDialog {
    void onGranted();

    void onDenied();

    void onSettingDialogClose();
}

package com.lh.base.listener;

/**
 * Result of a permission request made with an explanation dialog; after a refusal a prompt to
 * open the settings is shown, and onSettingDialogClose runs when it is closed.
 */
public interface OnCustomPermissionsShowDialog {
    void onGranted();

    void onDenied();

    void onSettingDialogClose();
}

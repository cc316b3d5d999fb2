package com.lh.base.listener;

/**
 * Result of a permission request made with an explanation dialog.
 */
public interface OnCustomPermissionsShowDialog {
    void onGranted();

    void onDenied();
}

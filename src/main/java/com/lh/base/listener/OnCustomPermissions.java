package com.lh.base.listener;

/**
 * Result of a permission request.
 */
public interface OnCustomPermissions {
    void onGranted();

    void onDenied();
}

package com.dranevo.taxi.baselib.listener;

/**
 * Result of a permission request made through PermissionsUtils.
 */
public interface OnCustomPermissions {
    void onGranted();

    void onDenied();
}

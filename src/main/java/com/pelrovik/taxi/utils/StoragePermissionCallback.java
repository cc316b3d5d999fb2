/*
 * First step of the face-capture permission chain. Once storage access is granted, it requests
 * camera access for the stored page and passes itself on, so the camera callback can read the key.
 */
package com.pelrovik.taxi.utils;

import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.utils.PermissionsUtils;

class StoragePermissionCallback implements OnCustomPermissions {
    final FaceTakeUtils utils;
    final String key;

    StoragePermissionCallback(FaceTakeUtils utils, String key) {
        this.utils = utils;
        this.key = key;
    }

    @Override
    public void onGranted() {
        PermissionsUtils.permission(utils.activityRef.get(), utils.cameraPermissions, "permission_camera_type", new CameraPermissionCallback(this));
    }

    @Override
    public void onDenied() {
    }
}

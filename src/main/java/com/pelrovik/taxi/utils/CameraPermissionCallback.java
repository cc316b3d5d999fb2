/*
 * Final step of the face-capture permission chain. Once camera access is granted, it starts face
 * collection using the key held by the storage callback; a denial does nothing.
 */
package com.pelrovik.taxi.utils;

import com.lh.base.listener.OnCustomPermissions;

class CameraPermissionCallback implements OnCustomPermissions {
    final StoragePermissionCallback storageCallback;

    CameraPermissionCallback(StoragePermissionCallback storagePermissionCallback) {
        this.storageCallback = storagePermissionCallback;
    }

    @Override
    public void onGranted() {
        storageCallback.utils.collectAndMatch(storageCallback.key);
    }

    @Override
    public void onDenied() {

    }
}

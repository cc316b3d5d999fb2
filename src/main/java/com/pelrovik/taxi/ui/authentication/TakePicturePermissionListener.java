/*
 * Permission callback for AuthenticationTakeActivity. When permission is granted, it opens
 * TakePictureActivity with that activity's cardType as the "type" extra and finishes the take
 * screen, so back skips it. Denial does nothing.
 */
package com.pelrovik.taxi.ui.authentication;

import android.content.Intent;

import com.lh.base.listener.OnCustomPermissions;
import com.pelrovik.taxi.ui.take.TakePictureActivity;

/**
 * 截取图片权限处理类
 */
class TakePicturePermissionListener implements OnCustomPermissions {

    final AuthenticationTakeActivity takeActivity;

    TakePicturePermissionListener(AuthenticationTakeActivity takeActivity) {
        this.takeActivity = takeActivity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(takeActivity, TakePictureActivity.class);
        intent.putExtra("type", takeActivity.cardType);
        takeActivity.startActivity(intent);
        takeActivity.finish();
    }

    @Override
    public void onDenied() {

    }
}

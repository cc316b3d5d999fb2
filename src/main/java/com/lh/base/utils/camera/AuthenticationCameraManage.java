package com.lh.base.utils.camera;

import android.content.Context;

/**
 * The camera driver of the document photo screens (open, preview, torch, close):
 * com.dranevo.taxi.activity.register.AuthenticationCameraManage.
 */
public class AuthenticationCameraManage extends com.dranevo.taxi.activity.register.AuthenticationCameraManage {
    public AuthenticationCameraManage(Context context) {
        super(context);
    }
}

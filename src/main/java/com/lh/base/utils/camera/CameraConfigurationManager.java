/*
 * Wraps the scan screens' camera configuration class: it creates one delegate from the context and
 * forwards each call to it unchanged, so preview size, focus and torch handling all come from that
 * class. Only the desired-parameters call differs in name, mapping to setDesiredParameters.
 */
package com.lh.base.utils.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

/**
 * Camera settings of the scan screens: preview size, focus and torch, worked out by
 * com.dranevo.taxi.fastbus.qrcode.camera.CameraConfigurationManager.
 */
public class CameraConfigurationManager {
    /**
     * Created once in the constructor and used by every method.
     */
    private final com.dranevo.taxi.fastbus.qrcode.camera.CameraConfigurationManager delegate;

    public CameraConfigurationManager(Context context) {
        delegate = new com.dranevo.taxi.fastbus.qrcode.camera.CameraConfigurationManager(context);
    }

    public void initFromCameraParameters(Camera camera) {
        delegate.initFromCameraParameters(camera);
    }

    /**
     * Safe mode sets the preview size only.
     */
    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        delegate.setDesiredParameters(camera, safeMode);
    }

    public Point getCameraResolution() {
        return delegate.getCameraResolution();
    }

    public Point getScreenResolution() {
        return delegate.getScreenResolution();
    }

    public boolean getTorchState(Camera camera) {
        return delegate.getTorchState(camera);
    }

    public void setTorch(Camera camera, boolean newSetting) {
        delegate.setTorch(camera, newSetting);
    }
}

/*
 * Hands one camera preview frame to a Handler. setHandler arms it; onPreviewFrame then sends a
 * message with the stored what, the camera resolution as arg1 and arg2, and the frame bytes as
 * obj, and disarms itself.
 */
package com.lh.base.utils.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Delivers a single preview frame to a Handler.
 */
final class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String TAG = PreviewFrameCallback.class.getSimpleName();

    private final CameraConfigurationManager configManager;
    private Handler handler;
    private int messageWhat;

    PreviewFrameCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    void setHandler(Handler previewHandler, int previewMessage) {
        this.handler = previewHandler;
        this.messageWhat = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();

        Handler thePreviewHandler = handler;
        // Frames are dropped while no handler is set or while the resolution is still unknown.
        if (cameraResolution != null && thePreviewHandler != null) {
            thePreviewHandler.obtainMessage(messageWhat, cameraResolution.x, cameraResolution.y,
                    data).sendToTarget();
            // Clearing the handler means each arming delivers at most one frame.
            handler = null;
        }
    }

}

/*
 * Forwards a camera preview frame to the registered Handler as a Message whose what is the stored
 * code, arg1 and arg2 the configured resolution, and obj the frame bytes, then drops the handler
 * so frames are ignored until a new one is set.
 */
package com.dranevo.taxi.fastbus.qrcode.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

final class PreviewFrameHandler implements Camera.PreviewCallback {
    private static final String tag = PreviewFrameHandler.class.getSimpleName();

    private Handler handler;
    private int what;
    private final CameraConfigurationManager configManager;

    PreviewFrameHandler(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Passing null detaches the handler.
     */
    void setCallbackHandler(Handler thePreviewHandler, int setWhat) {
        this.handler = thePreviewHandler;
        this.what = setWhat;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // The field is read once, so the null check and the send below use the same handler.
        Handler thePreviewHandler = handler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(what, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Clearing the handler makes each registration deliver at most one frame.
            handler = null;
        }
    }

}

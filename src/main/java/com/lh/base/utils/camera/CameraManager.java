/*
 * Owns one android.hardware.Camera for scanning. openDriver opens it (a chosen id or the default),
 * binds the preview surface and applies settings through a CameraConfigurationManager; if those
 * settings are rejected it restores the camera's previous settings. startPreview and stopPreview
 * toggle a previewing flag, and requestPreviewFrame arms the shared one-shot PreviewFrameCallback
 * only while that flag is set. The expected order is openDriver, then startPreview, then one
 * requestPreviewFrame for each frame wanted. closeDriver releases the device.
 */
package com.lh.base.utils.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This object wraps the Camera service object and expects to be the only one talking to it.
 */
public final class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();

    /**
     * Focus modes for which autoFocus sends a request. The set is static, so every instance shares
     * it, and it is filled once in the static block below.
     */
    private static final Collection<String> supportedFocusModes = new ArrayList<>(2);
    private final CameraConfigurationManager configManager;

    private Camera camera;
    private boolean previewing;
    private final PreviewFrameCallback previewCallback;
    /**
     * Set on the first openDriver of this instance, so initFromCameraParameters runs only once.
     * closeDriver does not clear it, so a reopened camera is not read again.
     */
    private boolean cameraConfigured;
    /**
     * Cached the first time isCanAutoFocus runs with a camera open. closeDriver leaves it set, so
     * a later camera reuses the old value.
     */
    private String focusMode;

    public CameraManager(Context context) {
        this.configManager = new CameraConfigurationManager(context);
        this.previewCallback = new PreviewFrameCallback(configManager);
    }

    static {
        supportedFocusModes.add(Camera.Parameters.FOCUS_MODE_AUTO);
        supportedFocusModes.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    /**
     * 对焦时执行
     */
    public void autoFocus() {
        if (isCanAutoFocus()) {
            try {
                // A null callback requests focus without a completion notice. Any exception from
                // the request is printed and otherwise ignored.
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭扫描相机
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;

        }
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }

    public Camera.Size getPreviewSize() {
        Camera.Size size = null;
        if (camera != null) {
            size = camera.getParameters().getPreviewSize();
        }
        return size;
    }

    /**
     * @return true代表可以对焦
     */
    public boolean isCanAutoFocus() {
        if (camera == null) return false;
        if (focusMode == null) {
            focusMode = camera.getParameters().getFocusMode();
        }
        // True only for auto or macro focus; a camera reporting any other mode is never sent
        // autoFocus.
        return supportedFocusModes.contains(focusMode);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder
     *            The surface object which the camera will draw preview frames
     *            into.
     * @throws IOException
     *             Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused, and only the surface binding and parameter steps below
        // run again.
        Camera theCamera = camera;
        if (theCamera == null) {
            // With manualCameraId at -1, Camera.open() opens the first back-facing camera. A null
            // result becomes an IOException.
            theCamera = manualCameraId >= 0 ? Camera.open(manualCameraId) : Camera.open();
            if (theCamera == null) {
                throw new IOException();
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        if (!cameraConfigured) {
            cameraConfigured = true;
            configManager.initFromCameraParameters(theCamera);
        }
        Camera.Parameters parameters = theCamera.getParameters();
        // The parameters are flattened before any change, so they can be restored if the desired
        // settings are rejected.
        String flat = parameters == null ? null : parameters.flatten();
        try {
            // The first attempt applies the full settings (false). On a RuntimeException the saved
            // parameters are restored and the settings are reapplied with true. If that also
            // fails, the error is only logged and openDriver still returns normally.
            configManager.setDesiredCameraParameters(theCamera, false);
        } catch (RuntimeException re) {
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + flat);
            if (flat != null) {
                parameters = theCamera.getParameters();
                parameters.unflatten(flat);
                try {
                    theCamera.setParameters(parameters);
                    configManager.setDesiredCameraParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }

    }

    /**
     * 请求相机处理一帧画面
     *
     * @param handler 处理这一帧画面的handler
     * @param message 发给handler的消息what
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        Camera theCamera = camera;
        // Does nothing unless the camera is open and previewing, so in that case the handler gets
        // no message.
        if (theCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // One-shot: each call delivers at most one frame, so callers must request again for
            // every frame.
            theCamera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * @param manualCameraId
     *            camera ID or -1 to assign the next one.
     */
    public synchronized void setManualCameraId(int manualCameraId) {
        this.manualCameraId = manualCameraId;
    }

    /**
     * @param newSetting
     *            if {@code true}, light should be turned on if currently off. And vice versa.
     */
    public synchronized void setTorch(boolean newSetting) {
        // The torch changes only when the requested state differs from the current one and a
        // camera is open.
        if (newSetting != configManager.getTorchState(camera)) {
            if (camera != null) {
                configManager.setTorch(camera, newSetting);
            }
        }
    }

    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public synchronized void startPreview() {
        Camera theCamera = camera;
        if (theCamera != null && !previewing) {
            theCamera.startPreview();
            previewing = true;
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            try {
                // Any pending autofocus is cancelled before the preview stops; a failure here is
                // printed and does not stop the rest.
                camera.cancelAutoFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.stopPreview();
            // Clearing the handler makes the callback drop any frame that still arrives after
            // stop.
            previewCallback.setHandler(null, 0);
            previewing = false;

        }
    }

    private int manualCameraId = -1; // 手动指定的相机id
}

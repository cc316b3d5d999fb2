package com.dranevo.taxi.fastbus.qrcode.camera;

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
 * Wraps the Camera object: opening, configuring, previewing and focusing it.
 */
public final class CameraManager {
    private static final String tag = CameraManager.class.getSimpleName();
    /**
     * Only these modes accept an explicit autoFocus() call here. Any other mode, including
     * continuous ones, makes isCanAutoFocus() return false.
     */
    private static final Collection<String> autoFocusModes;

    private final CameraConfigurationManager configManager;
    private Camera camera;
    private final PreviewFrameHandler previewCallback;
    private String focusMode;
    private boolean previewing;
    private boolean initialized;

    private int manualCameraId = -1;

    static {
        autoFocusModes = new ArrayList<String>(2);
        autoFocusModes.add(Camera.Parameters.FOCUS_MODE_AUTO);
        autoFocusModes.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    public CameraManager(Context context) {
        configManager = new CameraConfigurationManager(context);
        previewCallback = new PreviewFrameHandler(configManager);
    }

    /**
     * Does nothing unless a camera is open and its focus mode is auto or macro. It passes no
     * callback, and a failure from the driver is printed rather than thrown.
     */
    public void autoFocus() {
        if (isCanAutoFocus()) {
            try {
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the camera driver if still in use.
     */
    public synchronized void closeDriver() {
        if (null != camera) {
            camera.release();
            camera = null;
        }
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }

    public Camera.Size getPreviewSize() {
        if (null != camera) {
            return camera.getParameters().getPreviewSize();
        }
        return null;
    }

    public boolean isCanAutoFocus() {
        if (null == camera) {
            return false;
        }
        // The mode is read from the driver once, then cached for all later calls.
        if (null == focusMode) {
            final Camera.Parameters parameters = camera.getParameters();
            focusMode = parameters.getFocusMode();
        }

        return autoFocusModes.contains(focusMode);
    }

    /**
     * Tells whether the camera has been opened.
     *
     * @return True if the camera is open.
     */
    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused, so a repeat call only re-targets the preview surface
        // and re-applies parameters.
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = manualCameraId >= 0 ? Camera.open(manualCameraId) : Camera.open();
            // Camera.open() returns null when the device has no back-facing camera.
            if (theCamera == null) {
                throw new IOException();
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);

        // Screen and camera metrics are read only on the first open for this manager, not on each
        // reopen.
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
        }

        Camera.Parameters parameters = theCamera.getParameters();
        // This snapshot of the driver's own parameters is the rollback point if the desired ones
        // are rejected.
        String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily
        try {
            configManager.setDesiredParameters(theCamera, false);
        } catch (RuntimeException re) {
            Log.w(tag, "Camera rejected parameters. "
                    + "Setting only minimal safe-mode parameters");
            Log.i(tag, "Resetting to saved camera params: " + parametersFlattened);
            // Reset:
            if (parametersFlattened != null) {
                // Restore the snapshot, then retry with safe mode on. If that also fails, the
                // camera stays open without this configuration and nothing is thrown to the
                // caller.
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    configManager.setDesiredParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    // Give up
                    Log.w(tag, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
    }

    /**
     * A single preview frame will be returned to the handler supplied. The data will arrive as byte[]
     * in the message.obj field, with width and height encoded as message.arg1 and message.arg2,
     * respectively.
     *
     * @param handler The handler to send the message to.
     * @param message The what field of the message to be sent.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless previewing. The callback is one-shot, so each wanted frame needs its own
        // request.
        Camera theCamera = camera;
        if (theCamera != null && previewing) {
            previewCallback.setCallbackHandler(handler, message);
            theCamera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized void setManualCameraId(int cameraId) {
        this.manualCameraId = cameraId;
    }

    public synchronized void setTorch(boolean newSetting) {
        // Writes only when the requested torch state differs from the current one.
        if (newSetting != configManager.getTorchState(camera)) {
            if (null != camera) {
                configManager.setTorch(camera, newSetting);
            }
        }
    }

    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public synchronized void startPreview() {
        Camera theCamera = camera;
        // Guarded so a second call does not restart a preview that is already running.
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
                // A pending focus is cancelled before the preview stops. A failure here must not
                // keep stopPreview from running.
                camera.cancelAutoFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.stopPreview();
            // Detaching the handler means a one-shot frame that arrives after the stop is not
            // delivered.
            previewCallback.setCallbackHandler(null, 0);
            previewing = false;
        }
    }

}

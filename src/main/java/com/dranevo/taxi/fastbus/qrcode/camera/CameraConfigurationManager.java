/*
 * initFromCameraParameters must run first: it stores the screen size as long side by short side
 * and picks cameraResolution. setDesiredParameters then writes that size to the camera, along with
 * focus and a 90 degree display rotation. If initFromCameraParameters has not run, the preview
 * size is left as the camera had it. The torch methods read and change only the flash mode and do
 * not depend on the size state.
 */
package com.dranevo.taxi.fastbus.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Picks the camera's preview size and focus and drives the torch. The preview size is the
 * supported one closest in shape and size to the screen (taken in landscape, as the camera sees).
 */
public final class CameraConfigurationManager {
    /**
     * Sizes under 153,600 pixels are skipped, e.g. 352x288 (101,376).
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /** Reads the screen size and chooses the preview size once the camera is open. */
    public void initFromCameraParameters(Camera camera) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The long side becomes the width whatever the current orientation, e.g. a 1080x1920
        // portrait screen becomes 1920x1080.
        int width = Math.max(dm.widthPixels, dm.heightPixels);
        int height = Math.min(dm.widthPixels, dm.heightPixels);
        screenResolution = new Point(width, height);
        cameraResolution = findBestPreviewSize(camera.getParameters(), screenResolution);
    }

    /** Applies preview size, focus and portrait orientation; safe mode sets the size only. */
    public void setDesiredParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                // Auto focus is preferred; if neither mode is listed, the camera keeps its own
                // mode.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
            }
        }
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        // Applied in safe mode too; turns the preview for a portrait screen.
        camera.setDisplayOrientation(90);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    public boolean getTorchState(Camera camera) {
        if (camera == null || camera.getParameters() == null) {
            return false;
        }
        String flashMode = camera.getParameters().getFlashMode();
        // Both on and torch count as lit; a null camera or null parameters read as off.
        return Camera.Parameters.FLASH_MODE_ON.equals(flashMode) || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
    }

    public void setTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null) {
            return;
        }
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode, or a camera with no flash modes, leaves the settings untouched.
        if (modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size fallback = parameters.getPreviewSize();
        if (sizes == null || sizes.isEmpty()) {
            return fallback == null ? null : new Point(fallback.width, fallback.height);
        }
        double screenRatio = screen.x / (double) screen.y;
        Camera.Size best = null;
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height < MIN_PREVIEW_PIXELS) {
                continue;
            }
            int w = Math.max(size.width, size.height);
            int h = Math.min(size.width, size.height);
            // Shape mismatch weighs ten times the relative area mismatch. For a 1920x1080 screen,
            // 1280x720 scores 0 + 0.556 = 0.556 while 1440x1080 scores 4.44 + 0.25 = 4.69, so the
            // same-shaped smaller size wins.
            double score = Math.abs(w / (double) h - screenRatio) * 10
                    + Math.abs(w * h - screen.x * screen.y) / (double) (screen.x * screen.y);
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        // Every size was too small, so fall back to the current preview size, else to the first
        // listed.
        if (best == null) {
            best = fallback != null ? fallback : sizes.get(0);
        }
        // Returned in the camera's own width and height order, not the normalized order used for
        // scoring.
        return new Point(best.width, best.height);
    }
}

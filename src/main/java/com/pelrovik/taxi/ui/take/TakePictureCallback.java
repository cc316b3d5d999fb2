/*
 * Receives the captured picture bytes, hands them to the activity, stops preview and shows the
 * commit button.
 */
package com.pelrovik.taxi.ui.take;

import android.hardware.Camera;
import android.view.View;

import com.pelrovik.taxi.databinding.ActivityTakePictureBinding;

class TakePictureCallback implements Camera.PictureCallback {
    final TakePictureActivity activity;

    TakePictureCallback(TakePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        activity.pictureData = data;
        activity.cameraManager.stopPreview();
        activity.binding.tvCommit.setVisibility(View.VISIBLE);
        // Enables the capture button again; the activity disabled it before calling takePicture.
        activity.readyToCapture = true;
    }
}

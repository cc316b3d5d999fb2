package com.dranevo.taxi.imgloader.okhttp;

/** Download progress of an image shown in a view, in percent. */
public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, Exception exception);
}

package com.dranevo.taxi.imgloader.okhttp;

/** Download progress of an image. */
public interface OnProgressListener {
    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, Exception exception);
}

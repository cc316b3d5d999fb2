package com.dranevo.taxi.imgloader.listener;

import android.graphics.Bitmap;

/** Receives a bitmap the image loader fetched. */
public interface IGetBitmapListener {
    void onBitmap(Bitmap bitmap);
}

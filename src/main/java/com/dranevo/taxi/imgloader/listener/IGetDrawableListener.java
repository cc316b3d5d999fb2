package com.dranevo.taxi.imgloader.listener;

import android.graphics.drawable.Drawable;

/** Receives a drawable the image loader built. */
public interface IGetDrawableListener {
    void onDrawableReady(Drawable drawable);

    void onDrawableFailed();
}

package com.dranevo.taxi.imgloader.listener;

/** Outcome of showing an image in a view. */
public interface IImageLoaderListener {
    void onLoadingComplete(String url);

    void onLoadingFailed(String url, Exception e);
}

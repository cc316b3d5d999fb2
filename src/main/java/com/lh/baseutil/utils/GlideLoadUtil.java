/*
 * Loads images into ImageViews through Glide: plain URL or resource loads, animated GIFs, rounded
 * corners, and a split bitmap that shows only the top or bottom half. Each call starts a Glide
 * request tied to the given Context and returns at once. The image is set later, when loading
 * completes.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoadUtil {
    /**
     * 加载图片显示
     */
    public static void loadImage(Context pContext, ImageView imv, String url) {

        Glide.with(pContext).load(url).into(imv);
    }
    public static void loadImage(Context pContext, ImageView imv, int resId) {

        Glide.with(pContext).load(resId).into(imv);
    }

    /**
     * 加载gif动图到imv上显示
     *
     * @param pContext  上下文
     * @param imv       目标载体ImageView
     * @param strGifUrl 本地资源名称
     */
    public static void loadImageGIF(Context pContext, ImageView imv, String strGifUrl) {
        // asGif asks Glide to decode the source as an animated GIF rather than a still bitmap.
        Glide.with(pContext).asGif().load(strGifUrl).into(imv);
    }

    public static void loadImageGIF(Context pContext, ImageView imv, int res) {
        Glide.with(pContext).asGif().load(res).into(imv);
    }

    /**
     * @param pContext
     * @param imv
     * @param url
     * @param radius   corner radius
     */
    public static void loadRoundImage(Context pContext, ImageView imv, String url, int radius) {
        // The corner radius is in pixels and is applied as the request's bitmap transformation.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(pContext).load(url).apply(requestOptions).into(imv);
    }

    /**
     * 加载图片显示
     *
     * @param context
     * @param view
     * @param url
     * @param isTop   true为上一半，false为下一半
     */
    public static void loadCarTypeImage(Context context, ImageView view, String url, boolean isTop) {
        // The bitmap goes to a custom target rather than straight into the view, so the code can
        // crop it before display. The no-argument SimpleTarget asks for the image at its original
        // size.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            Bitmap bitmap;
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Integer division drops the middle row of odd heights. With 101 rows,
                            // the top half is rows 0–49 and the bottom half is rows 50–99.
                            if (isTop) {
                                bitmap = Bitmap.createBitmap(resource, 0, 0, width, height / 2);
                            } else {
                                bitmap = Bitmap.createBitmap(resource, 0, height / 2, width, height / 2);
                            }
                            // Any failure, such as a 1-pixel-high image giving a zero crop height,
                            // is caught silently and leaves the view unchanged.
                            view.setImageBitmap(bitmap);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}

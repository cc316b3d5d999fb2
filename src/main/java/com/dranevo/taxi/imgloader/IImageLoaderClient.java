/*
 * Declares the image-loading facade through which the app shows pictures in ImageViews or hands
 * them back through listeners, taking sources as URL strings, resource ids or Uris. Most
 * operations are overloaded over Context, Fragment and Activity, so the caller picks the scope a
 * request is bound to. Glide option types appear directly in the signatures, which ties every
 * implementation and caller to that library. The interface holds no state itself; caches, request
 * bookkeeping and any setup done by init belong to the implementing class.
 */
package com.dranevo.taxi.imgloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;

import com.dranevo.taxi.imgloader.listener.IGetBitmapListener;
import com.dranevo.taxi.imgloader.listener.IGetDrawableListener;
import com.dranevo.taxi.imgloader.listener.IImageLoaderListener;
import com.dranevo.taxi.imgloader.listener.ImageSize;
import com.dranevo.taxi.imgloader.okhttp.OnGlideImageViewListener;
import com.dranevo.taxi.imgloader.okhttp.OnProgressListener;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

/**
 * 图片加载客户端
 */
public interface IImageLoaderClient {

    /**
     * Takes an application Context, separate from the per-call contexts the display methods
     * receive.
     */
    void init(Context appContext);

    /**
     * The fullest Context overload for URL loading; the shorter overloads below drop the listener,
     * the default resource, or both.
     */
    void displayImage(Context context, String url, ImageView imageView, int defaultRes, IImageLoaderListener listener);

    void displayImage(Context context, String url, ImageView imageView, IImageLoaderListener listener);

    void displayImage(Context context, String url, ImageView imageView,int defaultRes);

    /**
     * Loads by resource id through the same displayImage name, alongside the separate
     * displayImageInResource family.
     */
    void displayImage(Context context, int resID, ImageView imageView);

    void displayImage(Fragment fragment, String url, ImageView imageView, int defaultRes, IImageLoaderListener listener);

    void displayImage(Fragment fragment, String url, ImageView imageView, IImageLoaderListener listener);

    void displayImage(Fragment fragment, String url, ImageView imageView,int defaultRes);

    void displayImage(Context context, String url, ImageView imageView);

    void displayImage(Fragment fragment, String url, ImageView imageView);

    /**
     * BitmapTransformation is Glide's base for bitmap transforms, so a cropping or rounding
     * transform can be passed here next to the default resource.
     */
    void displayImage(Context context, String url, ImageView imageView, int defaultRes, BitmapTransformation transform);

    void displayImage(Fragment fragment, String url, ImageView imageView, int defaultRes, BitmapTransformation transform);

    void displayVideoImage(Context context, String uri, ImageView imageView);

    /**
     * The boolean is named isAni; the parameter name iamgeView is used as it stands across several
     * overloads.
     */
    void displayImage(Context context, String uri, ImageView iamgeView, boolean isAni);

    void displayImage(Context context, String uri, ImageView iamgeView, int defaultRes, boolean isAni);

    void displayImage(Fragment fragment, String uri, ImageView iamgeView, int defaultRes, boolean isAni);

    void displayImage(Context context, String uri, ImageView iamgeView, int defaultRes, ImageSize customSize);

    void displayImage(Fragment fragment, String uri, ImageView iamgeView, int defaultRes, ImageSize customSize);

    void displayImageInResource(Context context, int resId, ImageView imageView);

    void displayImageInResource(Context context, int resId, ImageView imageView, int res);

    void displayImageInResource(Fragment fragment, int resId, ImageView imageView, int res, BitmapTransformation bitmapTransformation);

    void displayImageInResource(Context context, int resId, ImageView imageView, BitmapTransformation bitmapTransformation);

    void displayImageInResource(Fragment fragment, int resId, ImageView imageView);

    void displayImageInResource(Fragment fragment, int resId, ImageView imageView, int res);

    void displayImageInResource(Fragment fragment, int resId, ImageView imageView, BitmapTransformation bitmapTransformation);
    
    /**
     * Takes the wider Transformation<Bitmap> rather than BitmapTransformation, so a Glide
     * MultiTransformation<Bitmap> combining several transforms also fits; the Context, Fragment
     * and Activity variants differ only in scope.
     */
    void displayImageInResourceTransform(Context context, int resId, ImageView imageView, Transformation<Bitmap> transformation,int res);
    
    void displayImageInResourceTransform(Fragment fragment, int resId, ImageView imageView, Transformation<Bitmap> transformation,int res);

    void displayImageInResourceTransform(Activity activity, int resId, ImageView imageView, Transformation<Bitmap> transformation,int res);

    /**
     * Returns the Bitmap directly, so the result reaches the caller as a return value, unlike the
     * two listener overloads that follow, which deliver it through IGetBitmapListener.
     */
    Bitmap getBitmapFromCache(Context context, String url);

    void getBitmapFromCache(final Context context, String url, final IGetBitmapListener iGetBitmapListener);

    void getBitmapFromCache(final Context context, int resID, final IGetBitmapListener iGetBitmapListener);

    /**
     * Both trailing parameters are plain ints, resId and resImage, so the compiler cannot catch
     * them being swapped.
     */
    void displayBlurImage(Context context, int resId, ImageView imageView, int resImage);

    /**
     * Exposes the cache location as a File; the two clear methods below split disk and memory
     * caches so each can be cleared on its own.
     */
    File getCacheDir(Context context);

    void clearDiskCache(Context context);

    void clearMemoryCache(Context context);

    /**
     * radius and defaultRes are both int, so calling with a drawable id first and a radius of 25
     * second still compiles while passing the values into the wrong slots.
     */
    void displayBlurImage(Context context, String url, ImageView imageView, int radius, int defaultRes);

    void displayBlurImage(Fragment fragment, String url, ImageView imageView, int radius, int defaultRes);

    void displayRoundImage(Context context, String url, ImageView imageView, int radius, int defaultRes);

    void displayRoundImage(Fragment fragment, String url, ImageView imageView, int radius, int defaultRes);

    void displayRoundImage(Context context, String url, int radius, int magin, int defaultRes, int colorId,@ColorRes int placeImage, IGetDrawableListener listener);

    /**
     * The border is given as two ints, borderWidth and borderColor; the listener variant with the
     * same name adds an IImageLoaderListener.
     */
    void displayCircleImage(Context context, String url, ImageView imageView,int defaultRes,int borderWidth,int borderColor);

    void displayCircleImage(Fragment fragment, String url, ImageView imageView,int defaultRes,int borderWidth,int borderColor);

    void displayBlurImage(Context context, String url, int radius, IGetDrawableListener listener);

    void displayCircleImage(Context context, String url, ImageView imageView,int defaultRes,int borderWidth,int borderColor, IImageLoaderListener listener);

    /**
     * Circle display from a resource, where the resource id arrives as defaultRes in second
     * position rather than after the ImageView.
     */
    void displayCircleImageInResource(Context context,int defaultRes, ImageView imageView,int borderWidth,int borderColor);

    void displayCircleImageInResource(Context context,int defaultRes, ImageView imageView,int borderWidth,int borderColor, IImageLoaderListener listener);

    void displayImageInResource(Context context, int resId, ImageView imageView, int defaultRes, BitmapTransformation bitmapTransformation);

    /**
     * url and errorimg are both String, so their order is fixed only by position; the three
     * overloads differ in scope alone.
     */
    void disPlayImageErrorReload(Context context, String url, String errorimg, ImageView imageView);

    void disPlayImageErrorReload(Fragment fragment, String url, String errorimg, ImageView imageView);

    void disPlayImageErrorReload(Activity activity, String url, String errorimg, ImageView imageView);

    /**
     * The sole string here is named errorimg, while the Fragment overload names the same position
     * url.
     */
    void disPlayImageOnlyRetrieveFromCache(Context context, String errorimg, ImageView imageView);

    void disPlayImageOnlyRetrieveFromCache(Activity activity, String errorimg, ImageView imageView);

    void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String url, ImageView imageView);

    /**
     * The two booleans are independent flags, skipMemoryCache and onlyRetrieveFromCache, passed in
     * that order in each of the three scopes.
     */
    void disPlayImageSkipMemoryCache(Activity activity, String url, ImageView imageView, boolean skipMemoryCache, boolean onlyRetrieveFromCache);

    void disPlayImageSkipMemoryCache(Context context, String url, ImageView imageView,boolean skipMemoryCache, boolean onlyRetrieveFromCache);

    void disPlayImageSkipMemoryCache(Fragment fragment, String url, ImageView imageView, boolean skipMemoryCache, boolean onlyRetrieveFromCache);

    /**
     * The thumbnail is a float here, unlike the overloads further down that take a separate
     * thumbUrl string together with a default resource.
     */
    void displayImageThumbnail(Context context, String url, float thumbnail, ImageView imageView);

    void displayImageThumbnail(Fragment fragment, String url, float thumbnail, ImageView imageView);

    void displayImageThumbnail(Activity activity, String url, float thumbnail, ImageView imageView);

    void displayImageByDiskCacheStrategy(Context context, String url, DiskCacheStrategy DiskCacheStrategy, ImageView imageView);

    void displayImageByDiskCacheStrategy(Fragment fragment, String url, DiskCacheStrategy DiskCacheStrategy, ImageView imageView);

    void displayImageByDiskCacheStrategy(Activity activity, String url, DiskCacheStrategy DiskCacheStrategy, ImageView imageView);

    void displayImageThumbnail(Context context, String originalUrl, String thumbUrl, int defaultRes, ImageView imageView);

    void displayImageThumbnail(Fragment fragment, String originalUrl, String thumbUrl, int defaultRes, ImageView imageView);

    void displayImageThumbnail(Activity activity, String originalUrl, String thumbUrl, int defaultRes, ImageView imageView);

    /**
     * The bound ? super Bitmap accepts options whose transcode type is Bitmap or a supertype, so
     * BitmapTransitionOptions compiles, while DrawableTransitionOptions does not, since Drawable
     * is not a supertype of Bitmap.
     */
    void displayImageByTransition(Context context, String uri, TransitionOptions<?, ? super Bitmap> transitionOptions,ImageView imageView);

    void displayImageByTransition(Fragment fragment, String uri, TransitionOptions<?, ? super Bitmap> transitionOptions,ImageView imageView);

    void displayImageByTransition(Activity activity, String uri, TransitionOptions<?, ? super Bitmap> transitionOptions,ImageView imageView);

    void disPlayImagedisallowHardwareConfig(Context context, String uri, ImageView imageView);

    void disPlayImagedisallowHardwareConfig(Fragment fragment, String uri, ImageView imageView);

    void disPlayImagedisallowHardwareConfig(Activity activity, String uri, ImageView imageView);

    /**
     * Takes only a scope and the ImageView, with no source, and is declared for all three scopes.
     */
    void clear(Context context, ImageView imageView);

    void clear(Fragment fragment, ImageView imageView);

    void clear(Activity activity, ImageView imageView);

    /**
     * Offered for Context only, with the same default resource parameter as the plain display
     * overloads.
     */
    void displayImageWithoutTransition(Context ctx, String uri, ImageView iamgeView, int defaultRes);

    /**
     * Width and height are passed explicitly with an OnGlideImageViewListener; the later
     * disPlayImageProgressByOnProgressListener family takes the same arguments but an
     * OnProgressListener instead.
     */
    void disPlayImageProgress(Context ctx, String url, ImageView imageView, int width,int height, OnGlideImageViewListener onGlideImageViewListener);

    void disPlayImageProgress(Fragment fragment, String url, ImageView imageView, int width,int height, OnGlideImageViewListener onGlideImageViewListener);

    void disPlayImageProgress(Activity activity, String url, ImageView imageView, int width,int height, OnGlideImageViewListener onGlideImageViewListener);

    /**
     * Combines a default resource with a Transformation<Bitmap> for a URI string, in each of the
     * three scopes.
     */
    void displayImageByNet(Context context, String uri, ImageView iamgeView,  int defaultRes, Transformation<Bitmap> transformation);

    void displayImageByNet(Fragment fragment, String uri, ImageView iamgeView,  int defaultRes, Transformation<Bitmap> transformation);

    void displayImageByNet(Activity activity, String uri, ImageView iamgeView, int defaultRes, Transformation<Bitmap> transformation);

    /**
     * Uri-based loading is declared only for Activity, for both the circle and the plain variant.
     */
    void displayCircleImageWithUri(Activity activity, ImageView imageView, Uri imgUri, int defaultImg, int widthBorder, int colorBorder);

    void displayImageWithUri(Activity activity, ImageView imageView, Uri imgUri, int defaultImg);

    void disPlayImageProgressByOnProgressListener(Context ctx, String url, ImageView imageView, int width, int height, OnProgressListener onProgressListener);

    void disPlayImageProgressByOnProgressListener(Fragment fragment, String url, ImageView imageView, int width, int height, OnProgressListener onProgressListener);

    void disPlayImageProgressByOnProgressListener(Activity activity, String url, ImageView imageView, int width, int height, OnProgressListener onProgressListener);

    /**
     * Takes only a Context, with no view or URL.
     */
    void destroy(Context ctx);

    /**
     * Resume and pause are declared as pairs over Context, Fragment and Activity, each taking
     * nothing but the scope.
     */
    void glideResumeRequests(Context context);

    void glideResumeRequests(Fragment fragment);

    void glideResumeRequests(Activity activity);

    void glidePauseRequests(Context context);

    void glidePauseRequests(Fragment fragment);

    void glidePauseRequests(Activity activity);
}

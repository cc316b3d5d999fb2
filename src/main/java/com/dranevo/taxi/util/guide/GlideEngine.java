/*
 * Adapts Glide to the picture selector's ImageEngine, with one shared instance from
 * createGlideEngine. The plain, folder and grid loads go straight into an ImageView; folder and
 * grid thumbnails are cropped to fixed pixel sizes. The preview load decodes to a Bitmap first, so
 * its width and height decide which of the two views shows it. It reports loading start and end
 * through the optional callback.
 */
package com.dranevo.taxi.util.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's images with Glide. A long picture in the preview goes to the
 * scalable long-image view, any other to the plain image view.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single engine.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap with a CustomTarget hands over the decoded bitmap itself, so its size can be
        // checked before choosing a view.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The loading indicator is shown here and hidden in both onResourceReady and
                // onLoadFailed, so it clears whether the load succeeds or fails.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                boolean longImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // The long view is used only when the bitmap counts as long and the caller
                // supplied that view; otherwise the plain ImageView shows the picture.
                if (longImg && longImageView != null) {
                    longImageView.setVisibility(View.VISIBLE);
                    // Hiding the other view makes sure exactly one of the two is visible, even
                    // when a recycled pair last showed the opposite kind.
                    imageView.setVisibility(View.GONE);
                    // Quick scale and zoom let the user enlarge a tall picture that fits the
                    // screen only when shrunk.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // longImageView may be null for callers without one; only the plain view is
                    // then touched.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180 by 180 pixels and centre-cropped to fill the square.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use 200 by 200 pixels, also centre-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}

/*
 * A Glide target that takes a loaded bitmap and has it saved to the gallery off the main thread.
 * It holds the loader and context that SaveTaskSubscriber uses for the write, and the file name
 * that SaveResultConsumer attaches to the result it posts.
 */
package com.lh.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class BitmapSaveTarget extends SimpleTarget<Bitmap> {
    final FileDownLoader loader;
    final Context context;
    final String fileName;

    BitmapSaveTarget(FileDownLoader loader, Context context, String fileName) {
        this.loader = loader;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The save runs on a new thread, and its boolean result comes back on the main thread to
        // the consumer.
        Observable
                .create(new SaveTaskSubscriber(this,resource))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveResultConsumer(this));
    }
}

/*
 * Runs the bitmap save when subscribed, choosing the MediaStore path on Android 11 and later and
 * the direct file path below it, then emits one boolean result.
 */
package com.lh.base.utils;

import android.graphics.Bitmap;
import android.os.Build;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class SaveTaskSubscriber implements ObservableOnSubscribe<Boolean> {
    final BitmapSaveTarget target;
    final Bitmap bitmap;

    SaveTaskSubscriber(BitmapSaveTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) {
        boolean saveResult = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both paths name the image after the current time in milliseconds, not the target's
            // fileName, which only travels with the result.
            saveResult = FileDownLoader.saveBmp2GalleryAndroidR(target.context, bitmap, "" + System.currentTimeMillis());
        } else {
            saveResult = target.loader.saveBmp2Gallery(target.context, bitmap, "" + System.currentTimeMillis());
        }
        e.onNext(saveResult);
    }
}

/*
 * Saves bitmaps to the device gallery. saveFile has Glide load an image URL as a bitmap for
 * BitmapSaveTarget. The save then uses saveBmp2GalleryAndroidR on Android 11 and later, which
 * writes through MediaStore under Pictures/MyApp, or saveBmp2Gallery below that, which writes a
 * file into DCIM/Camera. Both paths broadcast a media scan afterwards.
 */
package com.lh.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.lh.baseutil.utils.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileDownLoader {
    private static FileDownLoader instance;

    private FileDownLoader() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FileDownLoader getInstance() {
        if (null == instance) {
            instance = new FileDownLoader();
        }
        return instance;
    }

    public static boolean saveBmp2GalleryAndroidR(Context mContext, Bitmap bitmap, String fileName) {
        try {
            final ContentValues values = new ContentValues();
            // The ".jpg" suffix is added here, so callers pass a bare name such as a timestamp.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + "/MyApp");
            //使用contentResolver将值插入到数据库中，并且获得一个URI返回去
            final Uri contentUri = mContext.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Bytes are written only when insert returned a URI. Any exception from opening,
            // compressing or closing is caught, and the method then returns false.
            if (contentUri != null) {
                OutputStream os =
                        mContext.getContentResolver().openOutputStream(contentUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();
            }

            mContext.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("null")
    public boolean saveBmp2Gallery(Context mContext, Bitmap bmp, String picName) {
            // A null bitmap returns false before any file is created.
            if (null == bmp) {
                return false;
            }
            String fileName = null;
            // The path is the SD card root plus DCIM/Camera/, so a picName of "123" gives
            // "<root>/DCIM/Camera/123.jpg".
            final String dcimPath = SystemUtil.getSDCardPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            FileOutputStream fos = null;
            try {
                File file = new File(dcimPath, picName + ".jpg");
                fileName = file.toString();
                // This path compresses at JPEG quality 80, while the MediaStore path uses 100.
                fos = new FileOutputStream(fileName);
                // 将bmp图片压缩成字节流，输出到fos中
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } catch (Exception e) {
                e.getStackTrace();
                return false;
            } finally {
                // The stream is closed on both success and failure; an error while closing is only
                // printed and does not change the result.
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // Reached only after a successful write, so fileName is set by this point.
            final Intent scannerIntent =
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final Uri uri = Uri.fromFile(new File(fileName));
            scannerIntent.setData(uri);
            mContext.sendBroadcast(scannerIntent);
        return true;
    }

    /**
     * Glide loads asynchronously, so the outcome comes later through the RxBus post from
     * SaveResultConsumer, not as a return value.
     */
    public void saveFile(Context context, String imageUrl, String fileName) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new BitmapSaveTarget(this,context,fileName));
    }
}

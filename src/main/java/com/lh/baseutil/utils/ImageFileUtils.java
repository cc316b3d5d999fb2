/*
 * Creates empty, uniquely named .jpg files for photos and compressed photos under an app folder.
 * That folder is in app-private storage on Android 11 and above, and under the external storage
 * root below that. Both methods build the directory path, create any missing levels, and let
 * File.createTempFile add a random part after the millisecond prefix. Names therefore don't
 * collide even within one millisecond.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ImageFileUtils {
    private static final String TAG = "hao";
    public static final String APP_FILE_DIR = "bbxtaxi";
    public static final String IMG_FILE_DIR = "Image";
    public static final String DOWNlOAD_FILE_DIR = "Download";
    public static final String COMPRESS_IMG_FILE_DIR = "CompressImage";

    public static File createImageFile(Context context) throws IOException {
        File imgFileDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This resolves to files/bbxtaxi/Image inside the app's private directory.
            imgFileDir= new File(context.getFilesDir().getAbsolutePath(),APP_FILE_DIR + "/" + IMG_FILE_DIR);
        }else {
            imgFileDir = new File(Environment.getExternalStorageDirectory() + "/" + APP_FILE_DIR + "/" + IMG_FILE_DIR);
        }
        if (!imgFileDir.exists()) {
            // mkdirs creates every missing level. If it fails, createTempFile below throws the
            // IOException that this method declares.
            boolean isCreat = imgFileDir.mkdirs();
        }

        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = timeStamp;

        // createTempFile creates the empty file on disk, named like <millis><random>.jpg.
        File image = File.createTempFile(imageFileName, ".jpg", imgFileDir);
        return image;
    }

    public static String getCompressImagePath(Context context) throws IOException {
        File compressImgFileDir;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            compressImgFileDir = new File(context.getFilesDir().getAbsolutePath(), APP_FILE_DIR + "/" + IMG_FILE_DIR + "/" + COMPRESS_IMG_FILE_DIR);
        } else {
            compressImgFileDir = new File(Environment.getExternalStorageDirectory() + "/" + APP_FILE_DIR + "/" + IMG_FILE_DIR + "/" + COMPRESS_IMG_FILE_DIR);
        }
        if (!compressImgFileDir.exists()) {
            compressImgFileDir.mkdirs();
        }

        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = timeStamp;
        File compressImage = File.createTempFile(imageFileName, ".jpg", compressImgFileDir);

        // Returns the path of a file that already exists, is empty, and lives one level below the
        // Image folder.
        return compressImage.getAbsolutePath();
    }

}

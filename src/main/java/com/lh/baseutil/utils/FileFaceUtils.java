/*
 * Writes bytes to files in two independent ways. One method streams a raw app resource to a path
 * the caller gives. The other saves JPEG bytes under a fixed folder, chosen by Android version,
 * and returns the new file.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileFaceUtils {
    /**
     * Folder name created either under the app's private files directory or under the external
     * storage root, depending on the Android version in saveFile.
     */
    private static final String saveDir = "bbx_free_rider_face";

    /**
     * Copies in 1024-byte chunks. Any failure while opening or copying is rethrown as a
     * RuntimeException, so callers get no return value to check. The finally block closes the
     * input before the output.
     */
    public static final void copyFileFromRawToOthers(final Context context, final int id,
                                                     final String targetPath) {
        InputStream in = context.getResources().openRawResource(id);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(targetPath);
            byte[] buff = new byte[1024];
            int read;
            // read returns -1 at end of stream, and the "> 0" test also stops the loop if a read
            // yields zero bytes.
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the written file, or null when creating or writing it throws an IOException.
     */
    public static File saveFile(Context context, byte[] data) {
        FileOutputStream fileOutputStream = null;
        File folder;
        // From Android 11 (API level R) on, the folder sits in app-private storage; below that it
        // sits in the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // App可以在内置存储内部的目录（如应用的专属目录）中读写文件
            folder = new File(context.getFilesDir().getAbsolutePath(), saveDir);
        } else {
            // 使用外部存储根目录
            folder = new File(Environment.getExternalStorageDirectory(), saveDir);
        }
        if (!folder.exists()) {
            // mkdir creates only the last path level; both parents in the branches above are
            // system directories.
            folder.mkdir();
        }
        // The name comes from the current time in milliseconds, like img_<millis>.jpg. Two saves
        // in the same millisecond share a name, and FileOutputStream then truncates and overwrites
        // the earlier file.
        String photoName = "img_" + System.currentTimeMillis() + ".jpg";
        File file = new File(folder, photoName);
        try {
            if (!file.exists())
                file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            return file;
        } catch (FileNotFoundException exception) {
            exception.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return statements too, so the stream is closed whether the write
            // succeeded or not.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Log.e("saveFile", e.getMessage());
                }
            }
        }
    }
}

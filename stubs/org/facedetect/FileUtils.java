/*
 * Stand-in for the face-detection module's file helper: copies a raw resource to a file.
 */
package org.facedetect;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw resource to targetPath, making parent folders; an IOException is only logged.
 */
public class FileUtils {
    public static void copyFileFromRawToOthers(Context context, int rawId, String targetPath) {
        File target = new File(targetPath);
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (IOException e) {
            Log.e("FileUtils", "copy of raw " + rawId + " to " + targetPath + " failed", e);
        }
    }
}

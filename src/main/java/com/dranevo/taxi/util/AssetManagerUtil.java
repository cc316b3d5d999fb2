/*
 * Helpers for reading files packaged in the app's assets.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetManagerUtil {
    /**
     * Copies the named asset into the app's internal files directory, replacing any earlier copy,
     * and returns the copy's path. It returns null only when closing a stream fails.
     */
    public static String getCustomStyleFilePath(Context context, String customStyleFileName) {
        String iconPath = null;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = context.getAssets().open(customStyleFileName);
            // The whole asset is read into one buffer sized from available() and written out with
            // a single write.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            iconPath = context.getFilesDir().getAbsolutePath();
            File file = new File(iconPath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(buffer);
        } catch (IOException e) {
            // copy errors are ignored; the path is still returned
        } finally {
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                return null;
            }
        }
        return iconPath + "/" + customStyleFileName;
    }

    /**
     * Reads a text asset and returns its lines joined with no separator. On an IOException it
     * returns whatever was read before the error, or an empty string.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}

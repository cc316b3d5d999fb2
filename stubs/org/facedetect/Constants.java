/*
 * Stand-in for the face-detection module's constants: where the face model files are kept
 * (the app's files directory, under "facedetect").
 */
package org.facedetect;

import android.content.Context;

import java.io.File;

public class Constants {
    public static String getFaceShapeModelPath(Context context, String fileName) {
        File dir = new File(context.getFilesDir(), "facedetect");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}

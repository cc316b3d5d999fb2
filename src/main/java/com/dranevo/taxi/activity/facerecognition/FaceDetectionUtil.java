/*
 * Prepares the face-detection model files and turns detector result codes into text for the user.
 * initFile copies three bundled raw resources to the paths given by
 * Constants.getFaceShapeModelPath, and it has to run before anything loads those models from disk.
 * getStateMessage is a plain lookup from an integer code to a localized string resource. The two
 * methods share no state.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.content.Context;

import com.dranevo.taxi.R;

import java.io.File;

import org.facedetect.Constants;
import org.facedetect.FileUtils;

public class FaceDetectionUtil {

    /**
     * File names passed to getFaceShapeModelPath; each pairs with the raw resource of the same
     * base name that initFile copies.
     */
    public static final String FACE_FILE = "haarcascade_frontalface_alt2.xml";
    public static final String DLIB_FILE = "shape_predictor_5_face_landmarks.dat";
    public static final String EYE_FILE = "haarcascade_mcs_righteye_alt.xml";

    /**
     * Each of the three files is checked and copied on its own, so a run that stopped partway only
     * copies what is still absent next time; a file that is already present is left as it is.
     */
    public static void initFile(Context context) {
        String dlibFilePath = Constants.getFaceShapeModelPath(context, DLIB_FILE);
        // first check if the file is exist
        if (!new File(dlibFilePath).exists()) {
            FileUtils.copyFileFromRawToOthers(context, R.raw.shape_predictor_5_face_landmarks, dlibFilePath);
        }

        String eyeFilePath = Constants.getFaceShapeModelPath(context, EYE_FILE);
        if (!new File(eyeFilePath).exists()) {
            FileUtils.copyFileFromRawToOthers(context, R.raw.haarcascade_mcs_righteye_alt, eyeFilePath);
        }

        String faceFilePath = Constants.getFaceShapeModelPath(context, FACE_FILE);
        if (!new File(faceFilePath).exists()) {
            FileUtils.copyFileFromRawToOthers(context, R.raw.haarcascade_frontalface_alt2, faceFilePath);
        }
    }


    /**
     * Several codes share one message (8 and 9, 12 and 17, 15 and 16). Any code not listed, such
     * as 0, 6 or 7, falls to the default, which gives the same text as code 3.
     */
    public static String getStateMessage(int detectResult, Context context) {
        String msg;
        switch (detectResult) {
            case 1:
                msg = context.getString(R.string.face_recognition);
                break;
            case 2:
                msg = context.getString(R.string.tv_face_ok);
                break;
            case 3:
                msg = context.getString(R.string.face_no_face);
                break;
            case 4:
                msg = context.getString(R.string.face_multiface);
                break;
            case 5:
                msg = context.getString(R.string.face_no_blink);
                break;
            case 8:
            case 9:
                msg = context.getString(R.string.face_dark);
                break;
            case 10:
                msg = context.getString(R.string.face_far);
                break;
            case 11:
                msg = context.getString(R.string.face_near);
                break;
            case 12:
            case 17:
                msg = context.getString(R.string.tv_face_blur);
                break;
            case 13:
                msg = context.getString(R.string.face_left);
                break;
            case 14:
                msg = context.getString(R.string.face_right);
                break;
            case 15:
            case 16:
                msg = context.getString(R.string.tv_face_turn);
                break;
            default:
                msg = context.getString(R.string.face_no_face);
                break;
        }
        return msg;
    }
}

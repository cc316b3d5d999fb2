/*
 * Maps numeric face detection states to string resources shown to the user, and holds the file
 * names of the face detection models as constants.
 */
package com.lh.base.utils;

import android.content.Context;

import com.lh.base.R;

public class FaceDetectionUtil {
    /**
     * 人脸识别相关
     */
    public static final String FACE_FILE = "haarcascade_frontalface_alt2.xml";

    public static final String EYE_FILE = "haarcascade_mcs_righteye_alt.xml";

    public static final String DLIB_FILE = "shape_predictor_5_face_landmarks.dat";

    public static void initFile(Context context){
    }

    /**
     * Several states share one message. 15 and 16 both map to the turn prompt, 8 and 9 both map to
     * the dark message, and 12 and 17 both map to the blur message.
     */
    public static String getStateMessage(int state,Context mContext) {
        String msg = "";
        switch (state) {
            case 2:
                msg = mContext.getString(R.string.tv_face_ok);
                break;
            case 5:
                msg = mContext.getString(R.string.face_no_blink);
                break;
            case 4:
                msg = mContext.getString(R.string.face_multiface);
                break;
            case 3:
                msg = mContext.getString(R.string.face_no_face);
                break;
            case 13:
                msg = mContext.getString(R.string.face_left);
                break;
            case 14:
                msg = mContext.getString(R.string.face_right);
                break;
            case 15:
            case 16:
                msg = mContext.getString(R.string.tv_face_turn);
                break;
            case 11:
                msg = mContext.getString(R.string.face_near);
                break;
            case 10:
                msg = mContext.getString(R.string.face_far);
                break;
            case 8:
            case 9:
                msg = mContext.getString(R.string.face_dark);
                break;
            case 12:
            case 17:
                msg = mContext.getString(R.string.tv_face_blur);
                break;
            case 1:
                msg =mContext.getString(R.string.face_recognition);
                break;
            // Any code not listed, such as 0 or 6, gets the same no-face message as state 3.
            default:
                msg = mContext.getString(R.string.face_no_face);
        }

        return msg;
    }
}

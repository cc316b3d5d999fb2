/*
 * Stand-in for the face-detection module's native tracker (dlib/OpenCV face and eye detection,
 * not available here). It does no face detection: it judges only whether the frame can be used,
 * answering with the module's codes as the callers read them (FaceDetectionUtil.getStateMessage):
 *   3 no face (empty frame), 8 too dark (mean brightness below 40 of 255), else 2 face OK.
 */
package org.facedetect;

import org.opencv.core.Mat;

public class DetectionBasedTracker {
    public static final int FACE_OK = 2;
    public static final int NO_FACE = 3;
    public static final int TOO_DARK = 8;
    private static final int DARK_LIMIT = 40;

    /** The three model file paths (landmarks, eye cascade, face cascade) are not read. */
    public DetectionBasedTracker(String shapeModelPath, String eyeCascadePath, String faceCascadePath) {
    }

    public int detectFace(Mat frame) {
        return judge(frame);
    }

    public int nativeDlibFace(Mat frame) {
        return judge(frame);
    }

    private static int judge(Mat frame) {
        if (frame == null || frame.empty()) return NO_FACE;
        int ch = frame.channels();
        byte[] px = new byte[frame.rows() * frame.cols() * ch];
        frame.get(0, 0, px);
        long sum = 0;
        int colours = Math.min(ch, 3);
        for (int i = 0; i < px.length; i += ch) {
            for (int k = 0; k < colours; k++) sum += px[i + k] & 0xff;
        }
        long mean = sum / Math.max(1, (long) (px.length / ch) * colours);
        return mean < DARK_LIMIT ? TOO_DARK : FACE_OK;
    }
}

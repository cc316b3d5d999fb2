/*
 * Stand-in for OpenCV's matrix element types (its native library can't load here).
 * Only 8-bit unsigned types: CV_8UC(n) = (n - 1) << 3.
 */
package org.opencv.core;

public class CvType {
    public static final int CV_8U = 0;
    public static final int CV_8UC1 = CV_8UC(1);

    public static int CV_8UC(int channels) {
        return (channels - 1) << 3;
    }

    public static int channels(int type) {
        return (type >> 3) + 1;
    }
}

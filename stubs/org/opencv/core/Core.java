/*
 * Stand-in for OpenCV's Core (its native library can't load here): rotate and flip done in Java
 * on the stand-in Mat. src and dst may be the same Mat.
 */
package org.opencv.core;

public class Core {
    public static final int ROTATE_90_CLOCKWISE = 0;
    public static final int ROTATE_180 = 1;
    public static final int ROTATE_90_COUNTERCLOCKWISE = 2;

    public static void rotate(Mat src, Mat dst, int rotateCode) {
        int r = src.rows, c = src.cols, ch = src.channels;
        boolean quarter = rotateCode != ROTATE_180;
        int nr = quarter ? c : r, nc = quarter ? r : c;
        byte[] out = new byte[src.data.length];
        for (int y = 0; y < r; y++) {
            for (int x = 0; x < c; x++) {
                int ny, nx;
                if (rotateCode == ROTATE_90_CLOCKWISE) {
                    ny = x;
                    nx = r - 1 - y;
                } else if (rotateCode == ROTATE_90_COUNTERCLOCKWISE) {
                    ny = c - 1 - x;
                    nx = y;
                } else {
                    ny = r - 1 - y;
                    nx = c - 1 - x;
                }
                System.arraycopy(src.data, (y * c + x) * ch, out, (ny * nc + nx) * ch, ch);
            }
        }
        set(dst, nr, nc, ch, out);
    }

    /** flipCode 0: upside down; above 0: left to right; below 0: both. */
    public static void flip(Mat src, Mat dst, int flipCode) {
        int r = src.rows, c = src.cols, ch = src.channels;
        byte[] out = new byte[src.data.length];
        for (int y = 0; y < r; y++) {
            for (int x = 0; x < c; x++) {
                int ny = flipCode <= 0 ? r - 1 - y : y;
                int nx = flipCode != 0 ? c - 1 - x : x;
                System.arraycopy(src.data, (y * c + x) * ch, out, (ny * c + nx) * ch, ch);
            }
        }
        set(dst, r, c, ch, out);
    }

    /** data null: a zeroed matrix of that size, unless dst already holds one of that size. */
    static void set(Mat dst, int rows, int cols, int channels, byte[] data) {
        if (data == null) data = dst.data.length == rows * cols * channels ? dst.data : new byte[rows * cols * channels];
        dst.rows = rows;
        dst.cols = cols;
        dst.channels = channels;
        dst.data = data;
    }
}

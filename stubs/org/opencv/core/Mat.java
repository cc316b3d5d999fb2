/*
 * Stand-in for OpenCV's Mat (its native library can't load here): a plain Java matrix of
 * 8-bit elements, rows x cols x channels, stored row by row.
 */
package org.opencv.core;

public class Mat {
    int rows;
    int cols;
    int channels = 1;
    byte[] data = new byte[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int type) {
        create(rows, cols, type);
    }

    public void create(int rows, int cols, int type) {
        Core.set(this, rows, cols, CvType.channels(type), null);
    }

    /** Copies values in from element (row, col) on, as far as they fit; returns the bytes copied. */
    public int put(int row, int col, byte[] values) {
        int start = (row * cols + col) * channels;
        int n = Math.max(0, Math.min(values.length, data.length - start));
        System.arraycopy(values, 0, data, start, n);
        return n;
    }

    /** Copies elements out from (row, col) on into values, as far as they fit; returns the bytes copied. */
    public int get(int row, int col, byte[] values) {
        int start = (row * cols + col) * channels;
        int n = Math.max(0, Math.min(values.length, data.length - start));
        System.arraycopy(data, start, values, 0, n);
        return n;
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int channels() {
        return channels;
    }

    public boolean empty() {
        return data.length == 0;
    }
}

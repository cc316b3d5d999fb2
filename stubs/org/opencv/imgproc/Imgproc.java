/*
 * Stand-in for OpenCV's Imgproc (its native library can't load here): the camera-frame
 * conversions the code uses, done in Java on the stand-in Mat. The source is a one-channel Mat
 * of height * 3 / 2 rows (the Y plane, then the chroma): NV21 has interleaved V,U pairs; I420 has
 * the U plane, then the V plane; YV12 has the V plane, then the U plane. The result has dstCn
 * channels (3 or 4; 4 adds alpha 255).
 */
package org.opencv.imgproc;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Imgproc {
    public static final int COLOR_YUV2RGBA_NV21 = 96;
    public static final int COLOR_YUV2RGB_I420 = 100;
    public static final int COLOR_YUV2RGBA_YV12 = 102;

    public static void cvtColor(Mat src, Mat dst, int code, int dstCn) {
        if (code != COLOR_YUV2RGBA_NV21 && code != COLOR_YUV2RGB_I420 && code != COLOR_YUV2RGBA_YV12) {
            throw new IllegalArgumentException("conversion " + code + " is not supported by the stand-in");
        }
        int cn = dstCn > 0 ? dstCn : (code == COLOR_YUV2RGB_I420 ? 3 : 4);
        int h = src.rows() * 2 / 3, w = src.cols();
        byte[] in = new byte[src.rows() * src.cols() * src.channels()];
        src.get(0, 0, in);
        byte[] out = new byte[h * w * cn];
        int frame = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int yy = in[y * w + x] & 0xff;
                int u, v;
                if (code == COLOR_YUV2RGBA_NV21) {
                    int i = frame + (y / 2) * w + (x / 2) * 2;
                    v = at(in, i) - 128;
                    u = at(in, i + 1) - 128;
                } else {
                    int i = (y / 2) * (w / 2) + x / 2, first = at(in, frame + i) - 128;
                    int second = at(in, frame + frame / 4 + i) - 128;
                    u = code == COLOR_YUV2RGB_I420 ? first : second;
                    v = code == COLOR_YUV2RGB_I420 ? second : first;
                }
                int o = (y * w + x) * cn;
                out[o] = clamp(yy + 1.402f * v);
                out[o + 1] = clamp(yy - 0.344f * u - 0.714f * v);
                out[o + 2] = clamp(yy + 1.772f * u);
                if (cn == 4) out[o + 3] = (byte) 255;
            }
        }
        dst.create(h, w, CvType.CV_8UC(cn));
        dst.put(0, 0, out);
    }

    private static int at(byte[] a, int i) {
        return i < a.length ? a[i] & 0xff : 128;
    }

    private static byte clamp(float f) {
        return (byte) Math.max(0, Math.min(255, Math.round(f)));
    }
}

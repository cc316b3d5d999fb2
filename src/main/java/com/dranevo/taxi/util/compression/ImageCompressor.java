/*
 * Static helpers that shrink bitmaps in three ways: re-encoding as JPEG at falling quality until
 * the bytes fit a kilobyte limit, scaling to given dimensions or by one factor, and working out
 * dimensions that fit a longest-edge limit. The methods share no state and can be called in any
 * order.
 */
package com.dranevo.taxi.util.compression;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageCompressor {

    /**
     * 指定图片大小压缩
     *
     * @param bm        bitmap对象
     * @param sizeLimit 指定的最大大小 单位 kb
     * @return bitmap
     */
    public static Bitmap compress(Bitmap bm, int sizeLimit) {
        // A limit of zero or below turns compression off and hands back the same bitmap.
        if (sizeLimit <= 0) {
         return bm;
        }
         // getByteCount is the uncompressed in-memory size, and integer division floors it to
         // whole kilobytes, so a bitmap of 1023 bytes counts as 0 KB and is never re-encoded.
         if (bm.getByteCount() / 1024 > sizeLimit) {
             ByteArrayOutputStream bos = new ByteArrayOutputStream();
             int rate = 100;
             bm.compress(Bitmap.CompressFormat.JPEG, rate, bos);
             // Quality steps down 100, 90, … 20, so there are at most nine encodes. It stops at 20
             // even if the output is still over the limit.
             while (bos.size() / 1024 > sizeLimit && rate > 20) {
                 bos.reset();
                 rate -= 10;
                 bm.compress(Bitmap.CompressFormat.JPEG, rate, bos);
             }
             // The result is a new bitmap decoded from the last JPEG bytes, not the input object.
             return BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()));
         } else {
         return bm;
        }
     }
    /**
     * 指定宽高缩放
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int dstWidth,
                                     int dstHeight) {
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so the aspect ratio can change: 200x100 scaled to 100x100
        // uses 0.5 and 1.0.
        float scaleWidth = ((float) dstWidth / width);
        float scaleHeight = ((float) dstHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static int[] scaleImageSize(int[] oriSize, int maxEdge) {
        // Example: {4000, 3000} with maxEdge 1000 gives rate 0.25 and {1000, 750}. Results are
        // truncated toward zero, and an array that already fits is returned as the same object.
        if (oriSize[0] > maxEdge || oriSize[1] > maxEdge) {
            int long_edge = Math.max(oriSize[0], oriSize[1]);
            double rate = (double) maxEdge / long_edge;
            return new int[]{(int) (oriSize[0] * rate), (int) (oriSize[1] * rate)};
        } else {
            return oriSize;
        }

    }

    /**
     * Both axes use one factor, so the aspect ratio is kept. The true flag turns on filtering
     * while resampling.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);
        return bitmap;
    }
}

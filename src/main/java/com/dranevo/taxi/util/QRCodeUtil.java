/*
 * Renders text as a QR code bitmap with ZXing, one black or white pixel per matrix cell, and can
 * stamp a logo, scaled to a fifth of the code's width, over its centre. createQRImage does the
 * encoding and calls overlayBitmap only when a logo is given. Failures are printed and turn into a
 * null result.
 */
package com.dranevo.taxi.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo, String mBottom) {
        String mData = content;
        try {
            // 内容为空时不生成
            if (mData == null || "".equals(mData)) {
                return null;
            }
            // UTF-8 lets non-ASCII text be encoded. Level H is ZXing's highest error correction,
            // which lets the code still scan when the centre logo covers some modules.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(mData, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row, so cell (x, y) lands at index y*width+x; with a width
            // of 200, cell (3, 2) is index 403.
            int[] pixels = new int[width * height];
            // 逐个像素生成二维码图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logo != null) {
                // If overlayBitmap returns null, that null is what the caller gets.
                bitmap = overlayBitmap(bitmap, logo);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a missing or zero-sized code and the code itself for a missing or
     * zero-sized logo; otherwise it returns a new bitmap with the logo drawn over the centre.
     */
    private static Bitmap overlayBitmap(final Bitmap bmp1, final Bitmap bmp2) { // 中间插入Logo
        Bitmap bitmap = null;
        if (bmp1 == null) {
            return null;
        }
        if (bmp2 == null) {
            return bmp1;
        }

        int bmp1Wwidth = bmp1.getWidth();
        int bmp1Hight = bmp1.getHeight();
        int bmp2Width = bmp2.getWidth();
        int bmp2Height = bmp2.getHeight();

        if (bmp1Wwidth == 0 || bmp1Hight == 0) {
            return null;
        }
        if (bmp2Width != 0 && bmp2Height != 0) {
            // LOGO 缩放为二维码宽度的1/5
            float scale = bmp1Wwidth * 1.0F / 5.0F / bmp2Width;
            Bitmap result = Bitmap.createBitmap(bmp1Wwidth, bmp1Hight, Bitmap.Config.ARGB_8888);

            try {
                Canvas canvas = new Canvas(result);
                canvas.drawBitmap(bmp1, 0.0F, 0.0F, null);
                // The logo is placed so that its centre sits on the code's centre before scaling,
                // and scaling about that same point keeps it centred: in the example it spans 150
                // to 350, then 200 to 300.
                canvas.scale(scale, scale, bmp1Wwidth / 2, bmp1Hight / 2); // 缩放起点
                canvas.drawBitmap(bmp2, (bmp1Wwidth - bmp2Width) / 2, (bmp1Hight - bmp2Height) / 2, null);
                canvas.save();
                canvas.restore();
                bitmap = result;
            } catch (Exception e) {
                e.getStackTrace();
            }

            return bitmap;
        } else {
            return bmp1;
        }
    }
}

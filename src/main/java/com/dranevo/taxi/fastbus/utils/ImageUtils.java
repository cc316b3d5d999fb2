/*
 * Turns camera bytes, Base64 text and on-screen views into JPEG images. Captured photos are
 * rotated, cropped to a band given in screen coordinates and re-encoded at lower JPEG quality
 * until they are about 500 KB or the quality floor is reached. The results are written to the
 * app's internal files directory and announced to the media scanner. A "" path or a null byte
 * array is how failure reaches callers.
 */
package com.dranevo.taxi.fastbus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.baselib.util.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ImageUtils {

    /**
     * Subfolder name under the app's internal files directory; also used as the log tag when a
     * save fails.
     */
    private static final String appDirName = "bbx";

    //旋转照片
    private static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        //设置变换的参数
        Matrix matrix = new Matrix();
        // Rotation about the centre leaves the image partly off-canvas; the translation computed
        // below moves it back.
        matrix.setRotate(rotate, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        float translateX = 0;
        float translateY = 0;
        // savePicture is the only caller and passes 90. Rotating 90 degrees about the centre sends
        // the source's top-left corner to x = source height, y = 0 in the output.
        if (rotate == 90) {
            translateX = bitmap.getHeight();
        } else {
            translateX = bitmap.getHeight();
            translateY = bitmap.getWidth();
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        // The translation already in the matrix (x1, y1) is cancelled and replaced with the wanted
        // offset. For a 400x300 source, translateX is 300, so the image lands exactly on the
        // 300x400 canvas.
        matrix.postTranslate(translateX - x1, translateY - y1);

        // The canvas swaps width and height, so the result is always height-by-width of the
        // source.
        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        //利用产生的变换矩阵生成bitmap
        canvas.drawBitmap(bitmap, matrix, paint);
        return canvasBitmap;
    }

    /**
     * 质量压缩
     *
     * @param srcBitmap 原图
     * @return 质量压缩后的图片
     */
    private static Bitmap compressBitmap(Bitmap srcBitmap) {
        // Each pass encodes at the current quality, then lowers it by 10. Passes run at 100, 90,
        // 80, 70 and 60 at most, because quality reaches 50 after the fifth pass.
        int quality = 100;
        try {
            do {
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bao);
                bao.close();
                quality -= 10;
                // Integer kilobytes, so 500999 bytes counts as 500 and is accepted. The bitmap is
                // rebuilt from the last encoding, which carries the JPEG loss.
                if (bao.size() / 1000 <= 500 || quality <= 50) {
                    srcBitmap = BitmapFactory.decodeByteArray(bao.toByteArray(), 0, bao.toByteArray().length);
                    break;
                }
            } while (true);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // If encoding throws, the input bitmap comes back unchanged.
        return srcBitmap;
    }

    /**
     * base64转为bitmap
     *
     * @param base64Data base64数据
     * @return bitmap
     */
    public static Bitmap base64StringToImage(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 保存到本地文件
     *
     * @param context 上下文
     * @param bitmap  bitmap对象
     * @return 本地路径
     */
    private static String saveBitmapToFile(Context context, Bitmap bitmap) {
        // mkdir creates only this one level, which is enough because getFilesDir already exists.
        File appDir = new File(context.getFilesDir().getAbsolutePath(), appDirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The name is the current millisecond, so two saves in the same millisecond write to one
        // file and the later one overwrites it.
        String fileUrl = "img_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileUrl);
        try {
            //如果文件不存在, 就创建一个新文件
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // The file is flushed and closed before the scan broadcast, so the scanner sees
            // complete data.
            updateFileImageview(context, file);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.d(appDirName, "save fail");
            // Any failure gives "", which public callers return as is.
            return "";
        }
    }

    /**
     * 将普通字符串转为base64编码字符串
     *
     * @param base64String 字符串
     * @return base64编码字符串
     */
    public static String convertStringToBase64(String base64String) {
        try {
            // ISO-8859-1 maps each char to one byte. Characters outside Latin-1 become '?'.
            // Base64.DEFAULT inserts line breaks into long output.
            return Base64.encodeToString(base64String.getBytes("ISO-8859-1"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 旋转图片
    public static byte[] rotationBitmap(byte[] data) {

        if (data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            if (bitmap != null) {
                try {
                    //设置变换的参数

                    Matrix matrix = new Matrix();
                    // Rotates 90 degrees counter-clockwise. createBitmap with filtering then
                    // builds a correctly sized rotated copy, so no manual translation is needed.
                    matrix.setRotate(-90.0F, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);

                    //生成新的bitmap，即为旋转后的图片
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);

                    ByteArrayOutputStream bao;
                    int quality = 100;

                    do {
                        bao = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bao);
                        bao.close();
                        quality -= 10;
                        LogUtils.e("flag--", "rotationBitmap(ImageUtils.java:170)-->>" + quality + "  " + bao.size() + "  " + bitmap.getHeight() + "  " + bitmap.getWidth());
                    } while (bao.size() / 1000 > 500 && quality > 50);

                    return bao.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Null is returned for null input, undecodable bytes or any exception.
        return null;
    }

    /**
     * 保存当前视图为图片
     *
     * @param context       上下文
     * @param areaContainer view
     * @return 本地路径
     */
    public static String saveCurrentImage(Context context, View areaContainer) {
        // UNSPECIFIED specs let the view take its own desired size, so views that were never
        // attached can still be drawn.
        areaContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        areaContainer.layout(0, 0, areaContainer.getMeasuredWidth(), areaContainer.getMeasuredHeight());
        areaContainer.buildDrawingCache();
        Bitmap bitmap = areaContainer.getDrawingCache();
        // The drawing cache can be null, for example when the view measures to zero size.
        if (bitmap == null) {
            return "";
        }

        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        return saveBitmapToFile(context, outBitmap);
    }

    /**
     * 截取照片
     *
     * @param context      上下文
     * @param data         图片原始数据
     * @param topPercent   裁剪区域在屏幕上的顶部位置
     * @param deltaPercent 未使用
     * @param cropHeight   裁剪区域在屏幕上的高度
     * @return 本地路径
     */
    public static String savePicture(Context context, byte[] data, int topPercent, int deltaPercent, int cropHeight) {
        // context must be an Activity, because the window height is read through a cast.
        // deltaPercent is never read.
        if (data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            if (bitmap != null) {
                // 旋转90度，用来得到正确的方向，后面计算出正确的宽、高进行切割
                bitmap = rotateBitmap(bitmap, 90);
                // 计算偏移位置的相对坐标
                int offsetX = 0;
                // topPercent and cropHeight are in screen pixels and are scaled by bitmap height /
                // window height. Multiplying before dividing keeps integer precision. Example:
                // bitmap height 4000, window 2000, topPercent 300 gives offsetY 600; cropHeight
                // 500 gives height 1000.
                int offsetY = bitmap.getHeight() * topPercent;

                int width = bitmap.getWidth();
                int height = bitmap.getHeight() * cropHeight;

                offsetY = offsetY / DeviceUtil.getWindowHeight((Activity) context);
                height = height / DeviceUtil.getWindowHeight((Activity) context);

                // Crops the full width. createBitmap throws if offsetY + height exceeds the bitmap
                // height.
                bitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);

                // 压缩图片，尽量不超过500k
                bitmap = compressBitmap(bitmap);
                return saveBitmapToFile(context, bitmap);
            }
        }
        return "";
    }

    /**
     * 更新到系统相册
     *
     * @param context  上下文对象
     * @param filePath 文件本地路径
     */
    public static void updateFileImageview(Context context, File filePath) {
        // Asks the media scanner to index the file so galleries can list it; a null file is
        // ignored.
        if (filePath == null) {
            return;
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(filePath);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

}

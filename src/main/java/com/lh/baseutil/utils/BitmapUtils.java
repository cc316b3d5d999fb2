/*
 * Decodes a drawable resource and scales it to a fixed 55 by 55 pixel bitmap, stretching each axis
 * separately; for example a 110 by 220 source gets factors 0.5 and 0.25, giving 55 by 55.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtils {
  public static Bitmap getBitMap(Context context,int bitmapResId){
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResId);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // 设置想要的大小
      int newWidth = 55 ;
      int newHeight = 55;
      // 计算缩放比例
      float scaleWidth = ((float) newWidth) / width;
      float scaleHeight = ((float) newHeight) / height;
      // 取得想要缩放的matrix参数
      Matrix matrix = new Matrix();
      matrix.postScale(scaleWidth, scaleHeight);
      // 得到新的图片
       return Bitmap.createBitmap(bitmap, 0, 0, width, height,matrix, true);
  }
}

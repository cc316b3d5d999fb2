/*
 * Picks camera picture and preview sizes from a supported list. Both pickers first sort the
 * caller's list in place by ascending width. getSize then takes the first size that is large
 * enough and near 4:3, while getPreviewSize takes the size whose width/height ratio is closest to
 * the view's height/width.
 */
package com.dranevo.taxi.util;

import android.hardware.Camera;
import android.hardware.Camera.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>Description:比较相机尺寸获取合适的尺寸</p>
 */

public class CameraUtil {
    private CameraSizeComparator sizeComparator = new CameraSizeComparator();

    /**
     * 按照宽高比查询符合的尺寸
     *
     * @param size      测试尺寸
     * @param standRati 标准按照什么宽高比来查询
     * @return true表示匹配，反之不匹配
     */
    public boolean equalRate(Camera.Size size, float standRati) {
        // Example: 1280x960 gives 1.333, about 0.003 from 1.33, so it matches; 1920x1080 gives
        // 1.778, about 0.45 away, so it does not.
        float r = (float) (size.width) / (float) (size.height);
        float newstr = Math.abs(r - standRati);
        //误差低于0.2值
        return newstr <= 0.2;
    }

    /**
     * 获取相机适合的宽/高
     *
     * @param sizes  对应摄像头的宽高值
     * @param minWidth 最小的宽度（与相机尺寸的高比较）
     * @param minHeight 最小的高度（与相机尺寸的宽比较）
     * @return
     */
    public Camera.Size getSize(List<Camera.Size> sizes, int minWidth, int minHeight) {
        Collections.sort(sizes, sizeComparator);

        int i = 0;
        for (Camera.Size s : sizes) {
            // Width is checked against minHeight and height against minWidth. If no size passes, i
            // reaches the list size and the last, widest size is returned.
            if ((s.width >= minHeight) && (s.height >= minWidth) && equalRate(s, 1.33f)) {
                break;
            }

            i++;
        }

        if (i == sizes.size()) {
            i = sizes.size() - 1;
        }

        return sizes.get(i);
    }

    /**
     * 获得预览大小
     *
     * @param sizes
     * @param width
     * @param height
     * @return
     */
    public Size getPreviewSize(List<Size> sizes, int width, int height) {
        Collections.sort(sizes, sizeComparator);
        // The target is the view's height/width, compared with each size's width/height. Because
        // of <=, a tie goes to the later, wider size, and an empty list returns null.
        float aspectRatio = (float) height / (float) width;
        /*
         * 遍历尺寸，找宽高比与 height/width 最接近的值。
         */
        float minDelta = Float.MAX_VALUE;// 最小的差值，初始值应该设置大点保证之后的计算中会被重置
        Size bestSize = null;// 最佳尺寸，就是差值最小的事
        for (Size currentSize : sizes) {
            int sizeWidth = currentSize.width;
            int sizeHeight = currentSize.height;
            float sizeRatio = (float) sizeWidth / (float) sizeHeight;
            float delta = Math.abs(aspectRatio - sizeRatio);
            if (delta <= minDelta) {
                bestSize = currentSize;
                minDelta = delta;
            }
        }

        return bestSize;
    }

    public class CameraSizeComparator implements Comparator<Size> {
        //按升序排列
        @Override
        public int compare(Size lhs, Size rhs) {
            // Orders by width only. Sizes of equal width compare equal and keep their input order,
            // because Collections.sort is stable.
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}

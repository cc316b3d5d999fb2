/*
 * Helpers that pick a Camera.Size from a list. Both pickers sort the caller's list in place by
 * ascending width before scanning it.
 */
package com.lh.base.utils.camera;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtil {

    /**
     * 判断是不是标准比例
     *
     * @param size
     *            camera的高宽
     * @param rate
     *            期望的宽高比
     */
    public boolean equalRate(Camera.Size size, float rate) {
        // The width-to-height ratio is compared with a 0.2 tolerance. For example, 640x480 gives
        // 1.333 and matches 1.33, while 1920x1080 gives 1.778, off by 0.45, and does not.
        float r = (float) (size.width) / (float) (size.height);
        float offset = Math.abs(r - rate);
        if (offset <= 0.2) {
            return true;
        }
        return false;
    }

    /**
     * 根据高宽返回预览大小
     */
    public Camera.Size getPreviewSize(List<Camera.Size> sizes, int h, int w) {
        Collections.sort(sizes,sizeComparator);
        float f = (float) w / (float) h;
        float minD = Float.MAX_VALUE;
        float d = 0;
        Camera.Size size = null;
        for (Camera.Size s : sizes) {
            float w_h_rate = (float) s.width / (float) s.height;
            d = Math.abs(f - w_h_rate);
            // Using <= lets a later, wider size win a tie in ratio distance. An empty list returns
            // null.
            if (d <= minD) {
                size = s;
                minD = d;
            }
        }
        return size;
    }

    /**
     * 返回需要的size
     */
    public Camera.Size getSize(List<Camera.Size> sizes, int h, int w) {
        Collections.sort(sizes,sizeComparator);
        Camera.Size s = null;
        int i = 0;
        // Stops at the narrowest size that is at least w by h and close to 4:3. If no size
        // qualifies, s is left as the last, widest size; an empty list gives null.
        for (; i < sizes.size(); i++) {
            s = sizes.get(i);
            if (s.width >= w && s.height >= h) {
                if (equalRate(s, 1.33f)) {
                    break;
                }
            }

        }

        return s;
    }

    private CameraSizeComparator sizeComparator = new CameraSizeComparator();

    /*
     * 相机列表比较器
     */
    public class CameraSizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Only widths are compared, so sizes of equal width compare equal whatever their
            // heights.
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

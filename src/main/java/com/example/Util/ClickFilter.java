/*
 * Accepts a tap only if more than 300 ms have passed since the previous tap.
 */
package com.example.Util;

public class ClickFilter {
    /**
     * 点击时间间隔
     */
    public static final long INTERVAL = 300;
    private static long lastClickTime;

    /**
     * 过滤连续点击事件
     *
     * @return true 可以响应事件，false 过滤事件
     */
    public static boolean filter() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime > INTERVAL) {
            lastClickTime = currentTimeMillis;
            return true;
        }
        // Rejected taps also reset the timer, so taps 200 ms apart keep failing after the first,
        // because each gap is measured from the last rejected tap.
        lastClickTime = currentTimeMillis;
        return false;
    }
}

/*
 * Forwards a click to onMultiClick only if at least 1500 ms have passed since the last accepted
 * click. lastClickTime is static, so every instance shares that window.
 */
package com.dranevo.taxi.util;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔不能少于1500毫秒
    private static final int clickInterval = 1500;

    private static long lastClickTime;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= clickInterval) {
            lastClickTime = currentTime;
            onMultiClick(view);
        }
    }

    public abstract void onMultiClick(View v);
}

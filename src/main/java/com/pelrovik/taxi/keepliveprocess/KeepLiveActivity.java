/*
 * Shows an activity whose window is shrunk to 1 by 1 pixels at the top-left corner. On creation it
 * registers itself with the singleton manager, which can then finish it.
 */
package com.pelrovik.taxi.keepliveprocess;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 锁屏期间显示的一像素界面，由 KeepLiveActivityManager 启动和关闭。
 */
public class KeepLiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // START|TOP gravity makes the x and y offsets count from the top-left corner, so 0,0 puts
        // the one-pixel window in that corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // The manager keeps only a weak reference, so this call does not hold the activity after
        // it is destroyed.
        KeepLiveActivityManager.getInstance(this).setKeepLiveActivity(this);
    }
}

/*
 * Shows a guide overlay for a screen type once and remembers that it was shown. A
 * SharedPreferences flag keyed by PREF_NAME plus the type records it, and isNeverShowed reads that
 * flag. Highlighted views are added with addView before show. show writes the flag at once, then
 * builds and displays the guide after the delay.
 */
package com.dranevo.taxi.util.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.dranevo.taxi.R;

public class NewbieGuideManager {
    private static final String PREF_NAME = "newbie_guide";
    public static final int TYPE_PERSONER = 0;
    public static final int TYPE_HOME = 1;
    /**
     * 参考NewbieGuide的高亮模式
     */
    private NewbieGuide guide;
    /**
     * 数据存储
     */
    private SharedPreferences prefs;
    private Activity activity;
    /**
     * 类型
     */
    private int type;

    public NewbieGuideManager(Activity activity, int type) {
        this.guide = new NewbieGuide(activity);
        this.prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.activity = activity;
        this.type = type;
    }

    public static boolean isNeverShowed(Activity activity, int type) {
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // For TYPE_HOME the key is "newbie_guide1". A missing key reads as true, meaning the guide
        // has not been shown.
        return prefs.getBoolean(PREF_NAME + type, true);
    }

    /**
     * This type is the highlight mode passed to NewbieGuide. It is separate from the screen type
     * given to the constructor.
     */
    public NewbieGuideManager addView(View view, int type) {
        guide.addHighLightView(view, type);
        return this;
    }

    public void show() {
        this.show(0);
    }

    public void showWithListener(int delay, NewbieGuide.OnGuideChangedListener listener) {
        guide.setOnGuideChangedListener(listener);
        this.show(delay);
    }

    public void show(int delay) {
        // The flag is written before the delay, so the guide counts as shown even if the delayed
        // task never displays it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_NAME + type, false);
        editor.apply();
        // A Handler built with no arguments binds to the calling thread's Looper, so show must be
        // called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen type picks the indicator image and message position, with offsets
                // converted from dp to pixels. Any other type shows nothing, but its flag is still
                // set.
                switch (type) {
                    case TYPE_HOME:
                        guide
                                .addIndicateImg(R.mipmap.icon_guide_home_1, ScreenUtils.dpToPx(activity,10), ScreenUtils.dpToPx(activity,50))
                                .addMsgAndKnowTv("", ScreenUtils.dpToPx(activity,380))
                                .show();
                        break;
                    case TYPE_PERSONER:
                        guide
                                .setEveryWhereTouchable(false)//只有点击"我知道啦"才会消失
                                .addIndicateImg(R.mipmap.icon_guide_home_3, ScreenUtils.dpToPx(activity,60), ScreenUtils.dpToPx(activity,110))
                                .addMsgAndKnowTv("这个listview滚动到item6后出现新手引导浮层，\n只有点击我知道啦才会想消失", -ScreenUtils.dpToPx(activity,250))
                                .show();
                    default:
                        break;
                }

            }
        }, delay);
    }
}

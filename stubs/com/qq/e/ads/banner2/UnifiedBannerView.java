/*
 * Stand-in for the GDT banner ad view: an empty FrameLayout. There is no ad service, so loadAD
 * answers "no ad" through listener.onNoAD(AdError) on the main thread.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onNoAD(new AdError(5004, "no ad (no ad service)"));
            }
        });
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

/*
 * Stand-in for the GDT splash ad. There is no ad service: each fetch answers "no ad" through
 * listener.onNoAD(AdError) on the main thread, so the app goes on; nothing is ever shown.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    public static final int NO_AD = 5004;
    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        extraInfo.put("pos_id", posId);
    }

    public void fetchAdOnly() {
        noAd();
    }

    public void fetchFullScreenAdOnly() {
        noAd();
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }

    public void showFullScreenAd(ViewGroup container) {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    private void noAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onNoAD(new AdError(NO_AD, "no ad (no ad service)"));
            }
        });
    }
}

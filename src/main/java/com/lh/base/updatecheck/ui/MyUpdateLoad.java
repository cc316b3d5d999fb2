package com.lh.base.updatecheck.ui;

import android.app.Activity;

import com.dranevo.taxi.util.ServiceUtil;

/**
 * Starts the download of a new version's apk, which the update service (UpgradeService) carries
 * out and then opens the installer.
 */
public class MyUpdateLoad {

    public enum UpdateType {
        /**
         * Update found when the app starts.
         */
        TYPE_QIDONG,
        /**
         * Update asked for from the settings.
         */
        TYPE_SETTING
    }

    /**
     * Hands the download to the app's update service, which downloads with a progress
     * notification (and a progress dialog over the settings) and opens the installer.
     */
    public void downloadApk(final Activity activity, boolean isForce, UpdateType type, final String url, final String version) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        ServiceUtil.startUploadApk(activity, url, version);
    }
}

// Stand-in for the AMap SDK's com.amap.api.maps.MapsInitializer (SDK not served): accepts and keeps
// the API key and the privacy consent flags.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static String apiKey;
    private static boolean privacyShown, privacyContained, privacyAgreed;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyContained && privacyAgreed;
    }
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (SDK not served): accepts and
// keeps the privacy consent, the initialisation and the coordinate system.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreed, initialized;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("privacy agreement not accepted");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}

package com.dranevo.taxi.util;

/**
 * Text of navigation distances.
 */
public class NaviUtil {

    /** Metres as "850米" below one kilometre, else "1.2公里". */
    public static String formatKM(int meters) {
        if (meters < 1000) {
            return Math.max(meters, 0) + "米";
        }
        return String.format(java.util.Locale.getDefault(), "%.1f公里", meters / 1000f);
    }
}

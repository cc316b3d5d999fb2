package com.dranevo.taxi.baselib.util;

import android.content.Context;

/**
 * Which branded build runs, told by the application id; the main build is bbx.
 */
public class VersionUtils {

    public enum VersionType {
        bbx, skjd, ningxia
    }

    public static VersionType getVersionType(Context context) {
        String pkg = context == null ? "" : context.getPackageName();
        if (pkg.contains("skjd")) {
            return VersionType.skjd;
        }
        if (pkg.contains("ningxia") || pkg.contains("nxcx")) {
            return VersionType.ningxia;
        }
        return VersionType.bbx;
    }
}

/*
 * Stores the OAID string through MMkvUtils and reads it back, turning a null or empty result into
 * an empty string.
 */
package com.lh.baseutil.db;

import android.text.TextUtils;

import com.lh.baseutil.utils.MMkvUtils;

public class OaidDb {

    public static final String KEY_OAID = "key_oaid";

    public static void saveOaid(String oaid) {
        MMkvUtils.putStringValue(KEY_OAID, oaid);
    }

    public static String getOaid() {
        String oaid = MMkvUtils.getStringValue(KEY_OAID);
        // TextUtils.isEmpty also covers null, so callers never get null here.
        return TextUtils.isEmpty(oaid) ? "" : oaid;
    }

}

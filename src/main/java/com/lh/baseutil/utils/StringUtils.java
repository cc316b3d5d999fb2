package com.lh.baseutil.utils;

import android.text.TextUtils;

import com.dranevo.taxi.util.Util;

/**
 * The string helpers of com.dranevo.taxi.fastbus.utils.StringUtils, plus the duration texts, bank
 * lookups and number check the app screens use.
 */
public class StringUtils extends com.dranevo.taxi.fastbus.utils.StringUtils {

    /**
     * A duration in seconds as hours and minutes, e.g. 1059 gives "18分钟" and 3720 "1小时2分钟".
     * Partial minutes round up.
     */
    public static String formatTime(int seconds) {
        int minutes = (Math.max(seconds, 0) + 59) / 60;
        if (minutes >= 60) {
            int hours = minutes / 60;
            int rest = minutes % 60;
            return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * A duration in seconds as whole minutes, rounded up, e.g. 1059 gives "18分钟".
     */
    public static String formatTimeMinute(int seconds) {
        return ((Math.max(seconds, 0) + 59) / 60) + "分钟";
    }

    /**
     * An elapsed time in seconds as minutes and seconds, e.g. 150 gives "02:30".
     */
    public static String formatTimeMinuteMills(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(java.util.Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    public static int getBankIconBybankcode(String bankCode) {
        return Util.getBankIconBybankcode(bankCode);
    }

    public static String getBankNameBybankcode(String bankCode) {
        return Util.getBankNameBybankcode(bankCode);
    }

    /**
     * True for text that parses as a number, e.g. "12" or "12.5"; false for empty text.
     */
    public static boolean isValueNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Full-width form of the text, so that mixed texts wrap evenly.
     */
    public static String toDBC(String input) {
        if (input == null) {
            return null;
        }
        return ToDBC(input);
    }
}

/*
 * Adds app-specific string helpers on top of the shared StringUtil base. They scale a score to one
 * decimal, build an honorific from the surname in a name, and extract a six-digit code. The
 * validation wrappers show a toast when the inherited check fails. The surname lookup uses the
 * fuXing table supplied through CommValues.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil extends com.dranevo.androidapi.util.StringUtil implements CommValues {
    public static float format(double score) {
        if (score == 0.0D) {
            return 0.0F;
        }
        // Divides by 20 and keeps one decimal, so 90 becomes 4.5. Locale.US forces a '.' separator
        // so that Float.parseFloat accepts the text in every locale. Zero returns early.
        return Float.parseFloat(new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US)).format(score / 20.0D));
    }

    public static String formatName(Context context, String name) {
        String surname = "";
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.tv_master, new Object[]{surname});
        }
        boolean found = false;
        try {
            // Only the first two characters are searched. The first fuXing entry contained in them
            // becomes the surname; otherwise the first character is used, so a one-character name
            // yields itself.
            if (name.length() >= 2) {
                String firstTwo = name.substring(0, 2);
                for (int i = 0; i < fuXing.length; i++) {
                    if (firstTwo.contains(fuXing[i])) {
                        surname = fuXing[i];
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                surname = name.substring(0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty name formats tv_master with an empty surname.
        return context.getString(R.string.tv_master, new Object[]{surname});
    }

    public static String getCode(String text) {
        // Returns the first run of six digits: "code 123456" gives "123456", "12345678" gives
        // "123456", and text with no such run gives "".
        Matcher matcher = Pattern.compile("\\d{6}").matcher(text);
        while (true) {
            if (!matcher.find()) {
                return "";
            }
            if (!"".equals(matcher.group())) {
                break;
            }
        }
        return matcher.group();
    }

    public static boolean isMobile(Context context, String phone) {
        // The pattern asks for a 1 followed by ten digits; how strictly the whole string must
        // match is decided by the inherited isRule.
        if (isRule("1\\d{10}", phone)) {
            return true;
        }
        ToastUtil.showToast(context, R.string.err_phone);
        return false;
    }


    public static boolean isRule(Context context, String rule, String str, int errorStr) {
        boolean bool;
        if (isRule(rule, str)) {
            bool = true;
        } else {
            // Passing -1 as errorStr runs the check without any toast.
            if (errorStr != -1) {
                ToastUtil.showToast(context, errorStr);
            }
            bool = false;
        }
        return bool;
    }

    public static boolean isVerify(Context context, String verifyCode) {
        // Delegates to the inherited isVerify with 4 and shows err_verify on failure.
        if (isVerify(4, verifyCode)) {
            return true;
        }
        ToastUtil.showToast(context, R.string.err_verify);
        return false;
    }
}

/*
 * Converts strings to and from Base64 over their UTF-8 bytes, using NO_WRAP so encoded text has no
 * line breaks.
 */
package com.dranevo.taxi.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Description: 进行base64格式的转化
 */

public class Base64Utils {
    //base64加密
    public static String getBase64(String str) {
        // Null input gives an empty string, and so does a failed encoding, because the exception
        // is only printed.
        String result = "";
        if (str != null) {
            try {
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //base64解密
    public static String getFromBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // Decodes the Base64 text and reads the bytes as UTF-8; null input gives an empty
                // string.
                result = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

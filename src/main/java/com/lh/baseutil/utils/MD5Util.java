/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters.
 */
package com.lh.baseutil.utils;

import java.security.MessageDigest;

public class MD5Util {
    public final static String CHARSET_NAME_UTF_8 = "UTF-8";

    private static final String[] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d",
            "e", "f"};

    /**
     * A null or empty charset falls back to the platform default encoding. If an exception occurs
     * after the copy on the next line, such as an unknown charset name, the input text comes back
     * unchanged. A null input returns null.
     */
    public static String MD5Encode(String pPasswords, String pCharSetName) {
        String pass = null;
        try {
            pass = new String(pPasswords);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (pCharSetName == null || "".equals(pCharSetName))
                pass = byteArrayToHexString(md.digest(pass.getBytes()));
            else
                pass = byteArrayToHexString(md.digest(pass.getBytes(pCharSetName)));
        } catch (Exception ex) {
        }
        return pass;
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed (-128..127), and adding 256 maps negatives to 0..255. For example,
        // -1 becomes 255, which gives "ff", and 16 gives "10".
        int n = b;
        if (n < 0)
            n = (256 + n);
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
}

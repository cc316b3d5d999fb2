package com.dranevo.taxi.util;

/**
 * Spells digits one by one in Chinese so speech reads a phone number digit by digit
 * (1 is read 幺 as in phone numbers); other characters stay.
 */
public class NumberTransfromUtil {
    private static final String[] DIGITS = {"零", "幺", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String getNumberTransfrom(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (c >= '0' && c <= '9') {
                sb.append(DIGITS[c - '0']);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

/*
 * Keeps the current user's identity name and number, account balance, notice flag and phone number
 * in SharedPreferences. Most values share the "user_db" file. The phone number lives in the
 * separate "user_phone" file and the notice flag in "user_dbnotice", so clearData leaves both of
 * those in place. Every getter returns a default when nothing is stored, and every setter writes
 * with apply().
 */
package com.dranevo.taxi.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息，用户号码，账户余额等信息
 */
public class UserDb {

    public static final String DB_NAME = "user_db";
    /**
     * Name of a second preferences file that is used only for the phone number, kept apart from
     * DB_NAME.
     */
    public static final String DB_PHONE = "user_phone";
    private static final String KEY_IDENTITY_NO = "identity_no";
    private static final String KEY_IDENTITY_NAME = "identity_name";
    private static final String KEY_IDENTITY_PHONE = "identity_phone";
    private static final String KEY_HAS_SHOW_NOTICE = "key_has_show_notice";
    /**
     * 账户里的总金额存储
     */
    private static final String KEY_ACCOUNT_BALANCE_ALL = "key_account_balance_all";

    /**
     * Wipes the identity name, identity number and account balance held in user_db. The phone
     * number and notice flag are stored in other files and survive.
     */
    public static void clearData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The balance is stored as a display string. When nothing is stored, the default is "0.00".
     */
    public static String getAccountBalanceAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_ACCOUNT_BALANCE_ALL, "0.00");
    }

    public static String getIdentityName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_IDENTITY_NAME, "");
    }

    public static String getIdentityNo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_IDENTITY_NO, "");
    }

    /**
     * Opens DB_NAME + "notice", i.e. "user_dbnotice", so this flag is not affected by clearData.
     * It returns false until saveIsShowNotice stores true.
     */
    public static boolean getIsShowNotice(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME + "notice", Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_HAS_SHOW_NOTICE, false);
    }

    public static String getPhone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_PHONE, Context.MODE_PRIVATE);
        return preferences.getString(KEY_IDENTITY_PHONE, "");
    }

    /**
     * Stores the string exactly as given, with no formatting or number check.
     */
    public static void saveAccountBalanceAll(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_ACCOUNT_BALANCE_ALL, value).apply();
    }

    public static void saveIdentityName(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_IDENTITY_NAME, value).apply();
    }

    public static void saveIdentityNo(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_IDENTITY_NO, value).apply();
    }

    public static void saveIsShowNotice(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME + "notice", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(KEY_HAS_SHOW_NOTICE, value).apply();
    }

    public static void savePhone(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_PHONE, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_IDENTITY_PHONE, value).apply();
    }
}

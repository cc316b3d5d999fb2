/*
 * String message ids for sign-out, login, bank card and pay codes; the values differ from the
 * constant names.
 */
package com.lh.baseutil.constant;

public class MessageIdFlags {
    public static final String MSG_ID_SIGN_OUT = "bbx_cancel";
    public static final String MSG_ID_LOGIN = "driver_code";
    public static final String MSG_ID_BANK_CARD = "driver_bank_code";
    public static final String MSG_ID_PAY_CODE = "pay_code";
}

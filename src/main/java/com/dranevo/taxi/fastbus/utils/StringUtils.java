/*
 * Validates and masks strings used in the app. Regex checks cover Chinese characters, licence
 * class codes, VINs, ID numbers, and mainland or Hong Kong mobile numbers. Masking helpers hide
 * parts of names, phones, ID numbers and card numbers for display, and lenient parsers map empty
 * or bad input to a default. All methods are static and keep no state, and each validator compiles
 * its pattern on every call. isEmpty and parseEmpty treat the literal text "null" like null or "",
 * and the phone checks that take a Context show a toast when a number is rejected.
 */
package com.dranevo.taxi.fastbus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串类工具
 *
 */
public class StringUtils {


    /**
     * 判断字符串是否全部由汉字组成
     *
     * @param mCharNum
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isChinese(String mCharNum) throws PatternSyntaxException {
        // Only characters from U+4E00 to U+9FA5 are accepted and at least one is required, so an
        // empty string returns false.
        String regex = "^[\u4E00-\u9FA5]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mCharNum);

        return m.matches();
    }

    /**
     * 判断是否为准驾车型
     *
     * @param vehicleType
     * @return
     */
    public static boolean isVehicleType(String vehicleType) {
        // One or more class codes A1-A3, B1-B2 or C1-C5 must start the string, and the trailing
        // group then allows any run of non-whitespace, so "C1" and "A1D" pass while "D1" and "A1 "
        // fail.
        String regex = "^((A[1-3])|(B[1-2])|(C[1-5]))+(|\\S+)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(vehicleType);
        return m.matches();
    }

    /**
     * 判断是否为vin码
     *
     * @param vin
     * @return
     */
    public static boolean isVin(String vin) {
        // Exactly 17 characters of uppercase letters or digits are required, so lowercase letters
        // fail.
        String regex = "^([A-Z0-9]{17})$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(vin);
        return m.matches();
    }

    /**
     * 判断汉字
     *
     * @param name
     * @return
     */
    public static boolean isName(String name) {
        // Unlike isChinese, null or empty input returns false here before reaching the matcher.
        if (TextUtils.isEmpty(name))
            return false;
        String regex = "[\\u4e00-\\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(name);
        return m.matches();
    }

    /**
     * 验证身份证号
     *
     * @param str
     * @return
     */
    public static boolean isIdCard(String str) {
        // The first alternative takes 18 characters: a six-digit code not starting with 0, a
        // four-digit year starting 18, 19, 2 or 3, month 01-12, a day of 01-09, 11-19, 21-29, 10,
        // 20, 30 or 31, three digits, and a final digit or X/x. The second alternative takes 15
        // digits with a two-digit year.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();

    }

    /**
     * 匹配手机号码是否为中国存在的手机号码规则
     *
     * @param phone
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isChinaPhoneLegal(String phone) throws PatternSyntaxException {
        // Eleven digits are required: a 1, then 3-9, then nine more digits. For example
        // "13812345678" passes and "12812345678" fails.
        String regex = "^((1[3-9][0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 判断电话号码是否是以1开头的
     *
     * @param phone
     * @return
     */
    public static boolean isChinaPhoneStart(String phone) {
        // Only the first character is checked.
        return phone.startsWith("1");
    }

    /**
     * 匹配手机号码是否为香港存在的手机号码规则
     *
     * @param phone
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isHKPhoneLegal(String phone) throws PatternSyntaxException {
        // Eight digits starting with 5, 6, 8 or 9 are required, so a number written with a country
        // code fails.
        String regex = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    /**
     * 判断电话号码是否是：5 6 8 9开头
     *
     * @param phone
     * @return
     */
    public static boolean isHongKongPhoneStart(String phone) {
        return phone.startsWith("5") || phone.startsWith("6") || phone.startsWith("8") || phone.startsWith("9");
    }

    /**
     * 判断字符串是否为符合指定格式的日期
     *
     * @param str
     * @return
     */
    public static boolean isValidDate(String str, String regex) {
        // The regex parameter is a SimpleDateFormat pattern such as "yyyy-MM-dd", not a regular
        // expression, and the result stays true unless parse throws.
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(regex);
        try {
            // 设置lenient为false.
            // 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
            format.setLenient(false);
            format.parse(str);
        } catch (ParseException e) {
            // 如果throw java.text.ParseException，就说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }

    public static String formatNewStypeAddress(String a) {
        if (TextUtils.isEmpty(a))
            return "";
        // Each ASCII space is replaced separately, so "A  B" becomes "A··B".
        return a.trim().replace(" ", "·");
    }


    /**
     * Exactly one character is masked: the third when the name starts with an entry of
     * StringUtil.fuXing and has more than two characters, otherwise the second. For example "ABCD"
     * with no matching entry gives "A*CD", and a one-character name is returned as is.
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        if (name.length() <= 1)
            return name;
        boolean is2f = false;
        for (int i = 0; i < StringUtil.fuXing.length; i++) {
            if (name.startsWith(StringUtil.fuXing[i])) {
                is2f = true;
                break;
            }
        }
        StringBuilder w_item_content = new StringBuilder(name);
        if (is2f && name.length() > 2)
            w_item_content.replace(2, 3, "*");
        else
            w_item_content.replace(1, 2, "*");
        return w_item_content.toString();
    }

    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return "";
        if (phone.length() != 11) {
            return phone;
        }
        // The first three and last four characters are kept, so "13812345678" becomes
        // "138****5678". If the first seven characters are not all digits the regex misses and the
        // text comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\w{4})", "$1****$2");
    }

    public static String formatIdCard(String phone) {
        if (TextUtils.isEmpty(phone))
            return "";
        // Only 18-character values are masked, so a 15-digit ID is returned as is.
        if (phone.length() != 18) {
            return phone;
        }
        // Six characters are kept, eight masked and four kept, and 6 + 8 + 4 = 18 consumes the
        // whole string. The \w at the end lets a trailing X stay.
        return phone.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1********$2");
    }

    public static String formatFirstName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        // Only the first character is masked, so "ABC" gives "*BC", and a single character stays
        // visible.
        StringBuffer w_item_content = new StringBuffer(name);
        if (name.length() > 1)
            w_item_content.replace(0, 1, "*");
        return w_item_content.toString();
    }

    /**
     * 从第二位开始全部遮盖，最多显示四位
     *
     * @param name
     * @return
     */
    public static String formatHideName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        if (name.length() <= 1)
            return name;
        StringBuilder w_item_content = new StringBuilder(name);
        // Every character from index 1 on becomes '*' and the result is cut to four characters, so
        // "ABCDEF" gives "A***" and "AB" gives "A*".
        for (int i = 1; i < w_item_content.length(); i++) {
            w_item_content.replace(i, i + 1, "*");
        }
        return w_item_content.length() > 4 ? w_item_content.substring(0, 4) : w_item_content.toString();
    }

    /**
     * 遮盖姓名，长度大于3时从第三位开始遮盖，否则从第二位开始，最多显示四位
     *
     * @param name
     * @return
     */
    public static String formatHideName2(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        if (name.length() <= 1)
            return name;
        int begin = 1;
        // Names of four or more characters keep two characters visible: "ABCDE" becomes "AB***"
        // and is cut to "AB**", while "ABC" becomes "A**".
        if (name.length() > 3) {
            begin = 2;
        }
        StringBuilder w_item_content = new StringBuilder(name);
        for (int i = begin; i < w_item_content.length(); i++) {
            w_item_content.replace(i, i + 1, "*");
        }
        return w_item_content.length() > 4 ? w_item_content.substring(0, 4) : w_item_content.toString();
    }

    public static String formatIdCard2(String phone) {
        if (TextUtils.isEmpty(phone))
            return "";
        if (phone.length() != 18) {
            return phone;
        }
        // Two characters are kept, fourteen masked and two kept, again covering all 18 characters.
        return phone.replaceAll("(\\d{2})\\d{14}(\\w{2})", "$1**************$2");
    }

    public static String getPhoneLastFour(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // Strings of four or fewer characters are returned whole.
            if (mobile.length() > 4)
                return mobile.substring(mobile.length() - 4);
            return mobile;
        }
        return "";
    }

    /**
     * 获取详细地址
     *
     * @param area
     * @param line
     * @param ptCode
     * @param ptTown
     * @param address_2
     * @return
     */
    public static String formatLocationAddr(Context context, String area, String line, String ptCode, String ptTown, String address_2) {
        // The context parameter is not read. An empty line returns "" even when area is set.
        if (TextUtils.isEmpty(line)) {
            return "";
        }
        if (line.startsWith("中国")) {
            // A leading "中国" (two characters) is dropped before the region prefix is removed.
            line = line.substring(2, line.length());
        }
        // When ptCode and ptTown match after parseEmpty, only ptTown is stripped. Otherwise ptCode
        // + ptTown is stripped, with ptTown appended a second time when address_2 equals it. For
        // example ptCode "P", ptTown "T" and address_2 "T" strip "PTT", while address_2 "X" strips
        // "PT".
        String province_city = parseEmpty(ptCode).equals(parseEmpty(ptTown)) ? parseEmpty(ptTown)
                : parseEmpty(ptCode) + parseEmpty(ptTown) + (parseEmpty(address_2).equals(parseEmpty(ptTown)) ? parseEmpty(ptTown) : "");

        // Every occurrence is removed, and an empty province_city leaves the line unchanged.
        line = line.replace(province_city, "");

        // A non-empty area is prefixed with a middle dot, e.g. area "A" and remaining line "road"
        // give "A·road".
        return (TextUtils.isEmpty(area) ? "" : (area + "·")) + line;
    }

    public static boolean isEmpty(String s) {
        // The literal "null" counts as empty here, unlike TextUtils.isEmpty, which most other
        // methods in this class use.
        return s == null || "".equals(s) || "null".equals(s);
    }

    /**
     * 如果为空,则置“”
     *
     * @param s
     * @return
     */
    public static String parseEmpty(String s) {
        return isEmpty(s) ? "" : s;
    }

    public static String ToDBC(String input) {
        // Input must be non-null. Character 12288 becomes 32, and characters strictly between
        // 65280 and 65375 are shifted down by 65248, so 65281 becomes 33 and 65370 becomes 122.
        // All other characters are kept.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 将数字转换成汉字
     *
     * @param i
     * @return
     */
    public static String getNumToChinese(int i) {
        String b = "";
        // Only 0 to 9 map to a single Chinese numeral. Values of 10 and above, and negative
        // values, fall to the default and return their decimal digits, e.g. 12 gives "12".
        switch (i) {
            case 0:
                b = "零";
                break;
            case 1:
                b = "一";
                break;
            case 2:
                b = "二";
                break;
            case 3:
                b = "三";
                break;
            case 4:
                b = "四";
                break;
            case 5:
                b = "五";
                break;
            case 6:
                b = "六";
                break;
            case 7:
                b = "七";
                break;
            case 8:
                b = "八";
                break;
            case 9:
                b = "九";
                break;

            default:
                b = String.valueOf(i);
                break;
        }
        return b;
    }


    public static double getBalance(String getBalance) {
        double balance;
        // Null, "" and "null" give 0. Any other non-numeric text throws NumberFormatException from
        // parseDouble, since nothing here catches it.
        if ("null".equals(getBalance) || isEmpty(getBalance)) {
            balance = 0;
        } else {
            balance = Double.parseDouble(getBalance);
        }
        return balance;
    }

    public static boolean isRulePhone(Context context, int area_code, String telphone, int resId) {
        // Area code 0 selects the mainland rule and 1 the Hong Kong rule, so any other code fails.
        // A resId of -1 suppresses the toast.
        if ((0 == area_code && isChinaPhoneLegal(telphone))
                || (1 == area_code && isHKPhoneLegal(telphone))) {
            return true;
        } else {
            if (resId != -1) {
                ToastUtil.showToast(context, resId);
            }

            return false;
        }
    }

    public static boolean isRuleName(String username) {
        // The result is the same as isChinese for every input.
        if (StringUtils.isChinese(username)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 替换拨打电话号码
     *
     * @param phoneNum
     * @return
     */
    public static String replaceTelPhone(String phoneNum) {
        // At most one mobile number and one landline number inside free text are masked. Any
        // exception leaves whatever had been replaced so far.
        if (TextUtils.isEmpty(phoneNum))
            return "";
        try {
            //手机号码
            String phone_regex = "(13|14|15|17|18|19)[0-9]{9}";
            Pattern phone_pattern = Pattern.compile(phone_regex);
            Matcher phone_matcher = phone_pattern.matcher(phoneNum);
            if (phone_matcher.find()) {
                String phone = phone_matcher.group();
                phoneNum = phoneNum.replaceAll(phone, formatPhone(phone));
            }

            //座机号码
            String tell_regex = "((0\\d{2,3}))(\\d{7,8})((\\d{3}))?$";
            Pattern tell_pattern = Pattern.compile(tell_regex);
            Matcher tell_matcher = tell_pattern.matcher(phoneNum);
            if (tell_matcher.find()) {
                String tell = tell_matcher.group();
                // Characters five to eight of the match are masked, so "01012345678" becomes
                // "0101****678".
                String tell_replace = tell.replaceAll("(\\d{4})\\d{4}(\\S*)$", "$1****$2");
                phoneNum = phoneNum.replaceAll(tell, tell_replace);
            }
        } catch (Exception e) {
        }

        return phoneNum;
    }

    /**
     * 对字符串进行URL编码
     *
     * @param value
     * @return
     */
    public static String getStringToURLEncoder(String value) {
        if (TextUtils.isEmpty(value))
            return "";
        String data_after = "";
        try {
            // The value is encoded as UTF-8 form data, and a failure returns "".
            data_after = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data_after;
    }

    public static String getPrivacyStr(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        // Values of 11 or more characters keep four characters at each end and mask the rest, so
        // "13812345678" gives "1381***5678". Shorter values are returned unmasked.
        if (!TextUtils.isEmpty(phone) && phone.length() > 10) {
            key.append(phone.substring(0, 4));
            int num = phone.length() - 8;
            for (int i = 0; i < num; i++) {
                key.append("*");
            }
            key.append(phone.substring(phone.length() - 4));
        } else {
            key.append(phone);
        }
        return key.toString();
    }

    public static String getCardNo(String cardNoString) {
        String cardNo = "";
        String split_cardNo = "";
        String hide_cardNo = "";
        int len = 0;
        if (TextUtils.isEmpty(cardNoString)) {
            return "";
        }
        cardNo = cardNoString.toString();
        // Values longer than 10 characters keep the first four and last three characters. The
        // middle length-7 characters become stars in groups of four, with a space before each
        // group. For example "1234567890123456" gives len 9 and "1234 **** **** * 456".
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 10) {
            split_cardNo = cardNo.substring(4, cardNo.length() - 3);
            len = cardNo.length() - 4 - 3;
            for (int i = 0; i < len; i++) {
                if (i % 4 == 0) {
                    hide_cardNo += " *";
                } else {
                    hide_cardNo += "*";
                }
            }
            cardNo = cardNo.substring(0, 4) + hide_cardNo + " " + cardNo.substring(cardNo.length() - 3);
        }
        return cardNo;
    }

    /**
     * 拼接多个非空字符串
     *
     * @return
     */
    public static String jointStr(String... strs) {
        StringBuffer msg = new StringBuffer();
        for (int i = 0; i < strs.length; i++) {
            // Null, "" and the literal "null" are skipped, so an all-empty call returns "".
            if (!StringUtils.isEmpty(strs[i]))
                msg.append(strs[i]);
        }
        return msg.toString();
    }

    /**
     * 格式化日期并去掉其中的“-”
     *
     * @return
     */
    public static String initDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The value returned by TimeUtils.initDateFormatYYYYMMDD has its hyphens removed and is
        // trimmed, so a yyyy-MM-dd result becomes yyyyMMdd.
        str = TimeUtils.initDateFormatYYYYMMDD(str);
        String date = str.replaceAll("-", "").trim();
        return date;
    }

    public static double parseStringToDouble(String msg) {
        // Empty input and unparsable text both give 0, so callers cannot tell them apart from a
        // real 0.
        if (TextUtils.isEmpty(msg)) {
            return 0;
        }
        try {
            return Double.parseDouble(msg);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * String类型转整型
     *
     * @param msg
     * @return
     */
    public static int parseStringToInt(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return 0;
        }
        try {
            // The Integer is unboxed, and values outside the int range fail to parse and give 0.
            return Integer.valueOf(msg);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * String类型转 长整型
     *
     * @param msg
     * @return
     */
    public static long parseStringToLong(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return 0;
        }
        try {
            return Long.parseLong(msg);
        } catch (Exception e) {

        }
        return 0;
    }

    public static int strToInt(String str) {
        // Unlike parseStringToInt, empty input (including "null") gives -1 and unparsable text
        // throws NumberFormatException.
        if (StringUtils.isEmpty(str)) {
            return -1;
        }
        return Integer.parseInt(str);
    }

    public static float strToFloat(String str) {
        if (StringUtils.isEmpty(str)) {
            return -1F;
        }
        return Float.parseFloat(str);
    }

    public static double strToDouble(String str) {
        if (StringUtils.isEmpty(str)) {
            // The -1L literal is widened to -1.0.
            return -1L;
        }
        return Double.parseDouble(str);
    }

    /**
     * 判断是否为合法手机号
     *
     * @param phoneStr
     * @return
     */
    public static boolean isRightPhone(Context context, String phoneStr) {
        // A number passes if it fits either the mainland or the Hong Kong rule, with no area code
        // needed. A failure shows R.string.err_phone_msg.
        if (isChinaPhoneLegal(phoneStr) || isHKPhoneLegal(phoneStr)) {
            return true;
        }
        ToastUtil.showToast(context, context.getString(R.string.err_phone_msg));
        return false;
    }

    public static boolean isRightPhone(String phoneStr) {
        if (isChinaPhoneLegal(phoneStr) || isHKPhoneLegal(phoneStr)) {
            return true;
        }
        return false;
    }

    /**
     * 验证电话号码是否合法
     *
     * @param context
     * @param area_code
     * @param telphone
     * @return
     */
    public static boolean isRulePhone(Context context, int area_code, String telphone) {
        // This uses the same rule as the resId overload but always toasts R.string.err_phone_msg
        // on failure.
        if ((0 == area_code && isChinaPhoneLegal(telphone))
                || (1 == area_code && isHKPhoneLegal(telphone))) {
            return true;
        } else {
            ToastUtil.showToast(context, context.getString(R.string.err_phone_msg));
            return false;
        }
    }
}

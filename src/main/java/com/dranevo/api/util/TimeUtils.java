/*
 * Formats, parses and compares date-time strings, and builds start and end bounds of days, weeks
 * and months from the device clock. Every method that parses or formats creates its own
 * SimpleDateFormat, so no formatter is shared between calls, and all of them use the default
 * locale and time zone. Parse failures are caught and printed, and each method falls back to its
 * own sentinel (2, 0, an empty string, the input string or the current time), so a caller cannot
 * always tell a failure from a real result. The bound getters call getTime(Date, String) or format
 * a Calendar directly.
 */
package com.dranevo.api.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {
    public static final String TIME_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_FULL_NO_SS="yyyy-MM-dd HH:mm";

    /**
     * Digits in a pattern are not letters, so 23:59:59 is copied literally: formatting any moment
     * of a day yields that day's date followed by 23:59:59, and DAY_START likewise yields
     * 00:00:00.
     */
    public static final String TIME_FORMAT_DAY_END = "yyyy-MM-dd 23:59:59";
    public static final String TIME_FORMAT_DAY_START = "yyyy-MM-dd 00:00:00";
    public static final int SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * 1000 * 86,400 = 86,400,000 ms; the 1000L literal makes the product a long.
     */
    public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;
    public static final String TIME_FORMAT_XX_XX = "HH:mm";
    public static final String TIME_FORMAT_XXXX_XX_XX = "yyyy-MM-dd";
    /**
     * Holds the same pattern as TIME_FORMAT_XX_XX, and TIME_FORMAT_yyyyMMdd repeats
     * TIME_FORMAT_YYYYMMDD.
     */
    public static final String TIME_FORMAT_HH_MM1 = "HH:mm";
    /**
     * A single M leaves the month unpadded while dd pads the day, so month 8, day 3, 09:05 formats
     * as 8月03日 09:05.
     */
    public static final String TIME_FORMAT_M_DD_HH_MM = "M月dd日 HH:mm";
    public static final String TIME_FORMAT_MM_DD = "MM-dd";

    public static final String TIME_FORMAT_MM_DD1 = "MM月dd日";

    public static final String TIME_FORMAT_M_DD = "M月dd日";
    public static final String TIME_FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String TIME_FORMAT_YYYY_MM_DD_BIRTH = "yyyy年MM月dd日";
    public static final String TIME_FORMAT_YYYY_MM = "yyyy年MM月";
    public static final String TIME_FORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String TIME_FORMAT_yyyyMM = "yyyyMM";
    public static final String TIME_FORMAT_yyyyMMdd = "yyyyMMdd";
    public static final String TIME_FORMAT_yyyyMMddHHmmss = "yyyyMMddHHmmss";

    /**
     * Returns Date.compareTo of now against the parsed time: -1 if now is earlier, 0 if equal, 1
     * if later, and 2 when parsing fails. Fields the pattern lacks default to 1 January 1970, so
     * with HH:mm alone now is after it and the result is 1.
     */
    public static int parserCurTime(String formatter, String strTime) {
        int result = 2;
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date d = new Date(System.currentTimeMillis());
        try {
            result = d.compareTo(sdf.parse(strTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same -1/0/1 result as parserCurTime but between two parsed strings, with 2 when either fails
     * to parse.
     */
    public static int parserTime(String formatter, String strTime, String strTime1) {
        int result = 2;
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        try {
            result = sdf.parse(strTime).compareTo(sdf.parse(strTime1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 取时间，单位分
     *
     * @param formatter
     * @param saveStartTime
     * @param nowTime
     * @return
     */
    public static long beforeTime(String formatter, String saveStartTime,
                                  String nowTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        long second = 0;
        try {
            // Integer division truncates toward zero, so 90 seconds gives 1 minute; the result is
            // negative when nowTime is earlier, and 0 on failure, the same as a real zero gap.
            second = (sdf.parse(nowTime).getTime() - sdf.parse(saveStartTime)
                    .getTime()) / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * 取时间,单位秒、
     *
     * @param formatter
     * @param saveStartTime
     * @param nowTime
     * @return
     */
    public static long beforeTime1(String formatter, String saveStartTime,
                                   String nowTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        long second = 0;
        try {
            // Same as beforeTime but in whole seconds, e.g. 1,500 ms gives 1.
            second = (sdf.parse(nowTime).getTime() - sdf.parse(saveStartTime)
                    .getTime()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * 取时间差，格式为 X小时X分钟X秒
     *
     * @param formatter
     * @param saveStartTime
     * @param nowTime
     * @return
     */
    public static String getBeforeTime(String formatter, String saveStartTime,
                                       String nowTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        long hour = 0;
        long minute = 0;
        long second = 0;
        try {
            // For a 3725-second gap: totalMinute 62, second 5, hour 1, minute 2, giving 1小时2分钟5秒.
            // A negative gap leaves hour and minute not above zero, so only the negative seconds
            // remain, e.g. -3725 s gives -5秒; on failure all stay 0 and 0秒 is returned.
            long totalMinute = (sdf.parse(nowTime).getTime() - sdf.parse(saveStartTime)
                    .getTime()) / (60 * 1000);
            second = (sdf.parse(nowTime).getTime() - sdf.parse(saveStartTime)
                    .getTime()) / 1000 % 60;
            hour = totalMinute / 60;
            minute = totalMinute % 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hour > 0) {
            return hour + "小时" + minute + "分钟" + second + "秒";
        }
        if (minute > 0) {
            return minute + "分钟" + second + "秒";
        }
        return second + "秒";
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getTime() {
        String dateTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(System.currentTimeMillis());
        dateTime = sdf.format(d1);
        return dateTime;
    }

    public static String getCurTime(String formatter) {
        String dateTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date d1 = new Date(System.currentTimeMillis());
        dateTime = sdf.format(d1);
        return dateTime;
    }

    /**
     * millis is an epoch time in milliseconds, rendered in the default time zone.
     */
    public static String getCurTime(String formatter, long millis) {
        String dateTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date d1 = new Date(millis);
        dateTime = sdf.format(d1);
        return dateTime;
    }

    /**
     * 获取未来年份时间
     *
     * @param year    注意这里为正整数表示，X年后，为负整数表示为X年前
     * @param curDate
     */
    public static String getFutureDate(int year, String curDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            // The fixed yyyyMMdd pattern means curDate must be in that form; the result is the
            // empty string on a parse failure.
            Date date = sdf.parse(curDate);
            // Date normalizes out-of-range days, so a 29 February moved to a non-leap year comes
            // out as 1 March.
            date.setYear(date.getYear() + year);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取未来年份时间，按指定格式
     *
     * @param year    注意这里为正整数表示，X年后，为负整数表示为X年前
     * @param curDate
     * @param formatter
     */
    public static String getFutureDate(int year, String curDate, String formatter) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        try {
            Date date = sdf.parse(curDate);
            date.setYear(date.getYear() + year);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 按指定格式格式化日期
     *
     * @param date
     * @param formatter
     * @return
     */
    public static String getTime( Date date,String formatter) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        // date must not be null; the format call receives its epoch milliseconds.
        String dateTime = sdf.format(date.getTime());
        return dateTime;
    }

    public static String getYestTime() {
        Calendar ca = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so on the 1st this lands on the
        // last day of the previous month.
        ca.add(Calendar.DAY_OF_MONTH, -1);// 代表前几天
        String dateTime = getTime(ca.getTime(), TIME_FORMAT_DAY_START);
        return dateTime;
    }

    public static String getLastMonthStartDay() {
        Calendar calendar = Calendar.getInstance();
        // Stepping back a month first clamps the day, e.g. 31 March becomes the last day of
        // February, and the next line then moves to day 1.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        return sdf.format(calendar.getTime()) + " 00:00:00";
    }

    public static String getLastWeekEndDay() {
        Calendar calendar = Calendar.getInstance();
        // With Monday as first day, setting DAY_OF_WEEK to Sunday picks the Sunday that closes the
        // Monday-started week containing the date 7 days back, i.e. the end of last week.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_DAY_END);
        return sdf.format(calendar.getTime());
    }

    public static String getLastMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        int curMonth = calendar.get(Calendar.MONTH);
        calendar.add(Calendar.MONTH, -1);
        // getActualMaximum is read after moving back, so it is the length of the previous month,
        // e.g. 31 for December when run in January.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_DAY_END);
        return sdf.format(calendar.getTime());
    }

    public static String getLastWeekFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        // Picks the Monday opening the Monday-started week that held the date 7 days ago.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        return sdf.format(calendar.getTime()) + " 00:00:00";
    }

    public static String getLastYearDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps an invalid day, so run on 29 February this yields 28 February of the
        // previous year.
        calendar.add(Calendar.YEAR, -1);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_yyyyMMdd);
        return sdf.format(calendar.getTime());
    }

    public static String getTodayTime() {
        return getTime(Calendar.getInstance().getTime(), TIME_FORMAT_DAY_START);
    }

    public static String getTodayEndTime() {
        return getTime(Calendar.getInstance().getTime(), TIME_FORMAT_DAY_END);
    }

    public static String getMonthTime() {
        Calendar calendar = Calendar.getInstance();
        // The first of the current month; only the date part is formatted and the midnight suffix
        // is appended.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        return sdf.format(calendar.getTime()) + " 00:00:00";
    }

    public static String getWeekTime() {
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期天是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
        int mondayPlus;
        if (dayOfWeek == 1) {
            mondayPlus = 0;
        } else {
            // Offset back to Monday, e.g. Wednesday (3) gives -2; Sunday (0) gives +1, which the
            // next check replaces with -6 so Sunday counts as the end of its Monday-first week.
            mondayPlus = 1 - dayOfWeek;
            // 星期天时取前一个礼拜一
            if (mondayPlus > 0) {
                mondayPlus = -6;
            }
        }
        GregorianCalendar currentDate = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        Date monday = currentDate.getTime();
        String preMonday = sdf.format(monday);
        return preMonday + " 00:00:00";
    }

    /**
     * 解析日期字符串，返回当天零点的时间，type 参数未使用
     */
    public static String getTime(String type, String data) {
        // type is not read; an empty or null data yields the empty string.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // new Date(String) uses the legacy Date.parse rules and throws IllegalArgumentException
        // for text it cannot read, which is not caught here.
        Date date = new Date(data);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat sdf1 = new SimpleDateFormat(TIME_FORMAT_DAY_START);
        return sdf1.format(calendar.getTime());
    }

    public static String getDateToString(long time) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_FULL);
        Date d = new Date(time);
        return format.format(d);
    }




    /**
     * @param time 单位 毫秒
     * @return
     */
    public static String getDateToString(long time,String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * 字符串转时间，返回单位 秒
     *
     * @param time
     * @return
     */
    public static long getStringToDate(String time) {
        // date starts as the current time and keeps it when parsing fails, so a bad string returns
        // now in seconds instead of an error.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_FULL);
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (date.getTime() / 1000);
    }

    /**
     * 字符串转时间，返回单位 毫秒
     *
     * @param time
     * @return
     */
    public static long getStringToDate1(String time) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_FULL);
        // As in getStringToDate, a failed parse leaves the current time, returned here in
        // milliseconds.
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (date.getTime());
    }

    public static boolean isSameDayOfMillis(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        // The interval test rejects pairs 24 hours or more apart before the day indices are
        // compared; two local times 23:00 and 01:00 the next day pass it but give different
        // indices, so the result is false.
        return interval < MILLIS_IN_DAY
                && interval > -1L * MILLIS_IN_DAY
                && toDay(ms1) == toDay(ms2);
    }

    private static long toDay(long ms) {
        // Adding the zone offset valid at that instant, daylight saving included, makes the
        // division count local calendar days from the epoch.
        ms += TimeZone.getDefault().getOffset(ms);
        return ms / MILLIS_IN_DAY;
    }

    public static boolean isSameYearAndMonth(long ms1, long ms2) {
        // Each Calendar uses the default zone, so year and month are compared as local calendar
        // fields.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(ms1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(ms2);
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
            return true;
        return false;
    }

    /**
     * @param sendTime 格式 yyyy-MM-dd HH:mm:ss
     * @return
     * @Title: getOrderDataToString
     * @Description: 预约单的返回显示
     */
    public static String getOrderDataToString(String sendTime) {
        // A parse failure makes order_time the current time, which then shows as today's HH:mm.
        long order_time = getStringToDate1(sendTime);
        long currentTime = System.currentTimeMillis();
        // These locals carry the same values as the class constants.
        int SECONDS_IN_DAY = 60 * 60 * 24;
        long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;
        if (isSameDayOfMillis(order_time, currentTime)) {
            return getDateToString(order_time, TIME_FORMAT_XX_XX);
        } else if (isSameDayOfMillis(order_time, currentTime + MILLIS_IN_DAY)) {
            return "明天" + getDateToString(order_time, TIME_FORMAT_XX_XX);
        } else if (isSameDayOfMillis(order_time, currentTime + 2 * MILLIS_IN_DAY)) {
            return "后天" + getDateToString(order_time, TIME_FORMAT_XX_XX);
        }
        return getDateToString(order_time, TIME_FORMAT_M_DD_HH_MM);
    }

    /**
     * @param date
     * @return
     * @Description: 获取日期的 周几
     */
    public static String getWeekOfDate(String mFormat, String date) {
        // Index 0 is Sunday, matching DAY_OF_WEEK minus 1.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sd = new SimpleDateFormat(mFormat);
        Date c = null;
        try {
            c = sd.parse(date);
            cal.setTime(c);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date yields the empty string rather than a weekday.
            return "";
        }

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的字符串转成指定格式
     *
     * @param time
     * @param newFormat
     * @return
     */
    public static String changeTimeFormat(String time, String newFormat) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            // The input must match yyyy-MM-dd HH:mm:ss; if not, the original string is returned
            // unchanged.
            Date date = new SimpleDateFormat(TIME_FORMAT_FULL).parse(time);
            return new SimpleDateFormat(newFormat).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * @param strMonth
     * @return
     * @Description: 字符串的格式化类型，转成当前格式
     */
    public static String initDateFormat(String strMonth, String oldFormat, String neeFormat) {
        if (TextUtils.isEmpty(strMonth)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(oldFormat);
        SimpleDateFormat newFormat = new SimpleDateFormat(neeFormat);
        try {
            Date date = format.parse(strMonth);
            return newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only on a parse failure, so unreadable input comes back as it was given.
        return strMonth;
    }

    /**
     * 20150803--2015-08-03
     *
     * @param strMonth
     * @return
     */
    public static String initDateFormatYYYY_MM_DD(String strMonth) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_yyyyMMdd);
        // Unlike initDateFormat there is no empty check, and a parse failure yields the empty
        // string, not the input.
        SimpleDateFormat newFormat = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        try {
            Date date = format.parse(strMonth);
            return newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 2015年8月3日--20150803
     *
     * @param strMonth
     * @return
     */
    public static String initDateFormatYYYYMMDD(String strMonth) {
        if (TextUtils.isEmpty(strMonth)) {
            return "";
        }
        // Numeric fields parse with fewer digits than the pattern shows, so an unpadded month or
        // day still matches; a failure returns the input.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_YYYY_MM_DD_BIRTH);
        SimpleDateFormat newFormat = new SimpleDateFormat(TIME_FORMAT_yyyyMMdd);
        try {
            Date date = format.parse(strMonth);
            return newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strMonth;
    }

    /**
     * Same conversion as initDateFormat: empty gives the empty string, a parse failure gives
     * payData unchanged.
     */
    public static String getPayCostData(String payData, String oldFormat, String neeFormat) {
        if (TextUtils.isEmpty(payData)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(oldFormat);
        SimpleDateFormat newFormat = new SimpleDateFormat(neeFormat);
        try {
            Date date = format.parse(payData);
            return newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return payData;
    }

    public static String yesterdayLastTime() {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DAY_OF_MONTH, -1);// 代表前几天
        // Like getYestTime, but the literal 23:59:59 in the pattern gives yesterday's end instead
        // of its start.
        String dateTime = getTime(ca.getTime(), "yyyy-MM-dd 23:59:59");
        return dateTime;
    }
}

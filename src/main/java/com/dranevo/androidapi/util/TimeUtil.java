/*
 * Date and time helpers for formatting, parsing, relative labels and calendar boundaries, all
 * driven by SimpleDateFormat patterns and Calendar arithmetic in the default locale and time zone.
 * Each method builds its own SimpleDateFormat and Calendar, so calls share no mutable state and
 * need no particular order. Most helpers catch parse errors, print the stack trace and fall back
 * to a value: the input string, an empty string, 0, 2 or the current time, depending on the
 * method. Several methods feed others, for example getTimeSpace2 into getTimeSpace into
 * getStringToDateSF, and getTimed into beforeTime1 and getTime.
 */
package com.dranevo.androidapi.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 时间格式常用常量类 时间格式转换统一类
 */
public class TimeUtil {

    /**
     * Default pattern assumed for input by changeTimeFormat(time, outFormat), getStringToDate,
     * getStringToDateSF, isToday and getToDayOrTomorrowOrOtherData.
     */
    public static final String TIME_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";       // 常用日期格式
    /**
     * Digits are not pattern letters, so "00:00:00" is copied literally: formatting any instant of
     * a day yields that day at midnight; the 23:59:59 pattern below works the same way.
     */
    public static final String TIME_FORMAT_DAY_START = "yyyy-MM-dd 00:00:00";  // 天开始时间
    public static final String TIME_FORMAT_DAY_END = "yyyy-MM-dd 23:59:59";   // 天结束时间
    public static final String TIME_FORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String TIME_FORMAT_XXXX_XX = "yyyy-MM";
    public static final String TIME_FORMAT_XXXX_XX_XX = "yyyy-MM-dd";
    public static final String TIME_FORMAT_XX_XX = "HH:mm";
    public static final String TIME_FORMAT_SF = "yyyy-MM-dd HH:mm";                   //时分
    public static final String TIME_FORMAT_YYYY_MM_DD_HH_mm_ss = "yyyyMMddHHmmss";
    public static final String TIME_FORMAT_MM_DD_HH_mm = "MM-dd HH:mm";
    public static final String TIME_FORMAT_MM_DD = "MM-dd";
    /**
     * Only ASCII letters are pattern letters, so the Chinese characters are emitted as literal
     * text around the numbers.
     */
    public static final String TIME_FORMAT_YYYY_MM_DD_HH_mm_ss2 = "yyyy年MM月dd日 HH:mm:ss";       // 常用日期格式
    public static final String TIME_FORMAT_MM_DD_HH_mm_ss2 = "MM月dd日 HH:mm:ss";       // 常用日期格式
    public static final String TIME_FORMAT_YYYYMMDDHHmmss = "yyyyMMddHHmmss";
    public static final String TIME_FORMAT_YYYY_MM_DD_ORDRER_CANCEL = "yyyy.MM.dd HH:mm";
    public static final int SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * The 1000L makes the product long; the value is 86,400,000.
     */
    public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;


    /**
     * 改变时间格式
     */
    public static String changeTimeFormat(String time, String outFormat) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            // The input must match TIME_FORMAT_FULL; on a ParseException the original text is
            // returned unchanged rather than an empty string.
            SimpleDateFormat inputFormat = new SimpleDateFormat(TIME_FORMAT_FULL);
            Date originTime = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outFormat);
            return outputFormat.format(originTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 将时间从指定格式转换为另一种格式
     */
    public static String changeTimeFormat(String time, String fromFormat, String outFormat) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            // Same contract as the two-argument overload, but the caller supplies the input
            // pattern, e.g. "yyyyMMdd" to TIME_FORMAT_XXXX_XX_XX.
            SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat);
            Date originTime = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outFormat);
            return outputFormat.format(originTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    // 获取当前时间字符串yyyy-MM-dd HH:mm:ss
    public static String getTime() {
        return getCurTime(TIME_FORMAT_FULL);
    }

    // 获取当前时间字符串yyyy-MM-dd HH:mm
    public static String getTime1() {
        return getCurTime(TIME_FORMAT_SF);
    }


    /**
     * 获取当前时间
     *
     * @param format 时间格式
     */
    public static String getCurTime(String format) {
        // Reads the clock once; the pattern decides the detail, e.g. TIME_FORMAT_XX_XX gives only
        // hour and minute.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 获取yyyy-MM-dd HH:mm:ss
     */
    public static String getDateToString(long time) {
        // time is epoch milliseconds, rendered in the default time zone.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(TIME_FORMAT_FULL);
        return sf.format(d);
    }

    /**
     * 获取yyyy-MM-dd HH:mm
     */
    public static String getDateToStringSF(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(TIME_FORMAT_SF);
        return sf.format(d);
    }

    /**
     * 获取HH:mm
     */
    public static String getDateToStringXX_XX(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(TIME_FORMAT_XX_XX);
        return sf.format(d);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 时间字符串转秒数
     */
    public static long getStringToDate(String time) {
        // If parsing fails, d keeps the current time from new Date(), so the result is the current
        // second instead of an error value.
        SimpleDateFormat sf = new SimpleDateFormat(TIME_FORMAT_FULL);
        Date d = new Date();
        try {
            d = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops the milliseconds, e.g. 1,500,999 ms becomes 1,500 s.
        return d.getTime() / 1000;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 时间字符串转毫秒数
     */
    public static long getStringToDateSF(String time) {
        SimpleDateFormat sf = new SimpleDateFormat(TIME_FORMAT_FULL);
        Date d = new Date();
        try {
            d = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Same fallback as above: an unparsable string yields the current time in milliseconds.
        return d.getTime();
    }

    public static String getTime(String rq, String timeFormat) {
        // An empty pattern returns "" before rq is read, so no exception is raised in that case.
        if (TextUtils.isEmpty(timeFormat)) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        Date d1;
        // rq is read by the Date(String) constructor, which throws IllegalArgumentException on
        // text it cannot read; timeFormat is the pattern of the result.
        d1 = new Date(rq);
        cal.setTime(d1);
        return format.format(cal.getTime());
    }

    /**
     * 返回当前的午日的日期
     * <p> 格式为yyyy-MM-dd 00:00:00
     *
     * @return 当前的午时的日期
     */
    public static String getTodayTime() {
        // With the literal time part, this gives the current date at midnight regardless of the
        // current hour.
        return getTime(Calendar.getInstance().getTime(), "yyyy-MM-dd 00:00:00");
    }

    /**
     * 返回当前的午夜的日期
     * <p> 格式为yyyy-MM-dd 23:59:59
     *
     * @return 当前的午夜的日期
     */
    public static String getTodayEndTime() {
        return getTime(Calendar.getInstance().getTime(), "yyyy-MM-dd 23:59:59");
    }

    /**
     * 返回昨天的日期
     * <p> 格式为yyyy-MM-dd 00:00:00
     *
     * @return 当前日期的前一天的日期
     */
    public static String getYestTime() {
        Calendar cal = Calendar.getInstance();
        // Adding to DATE rolls the month and year as needed, so the first of a month steps back to
        // the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        return getTime(cal.getTime(), "yyyy-MM-dd 00:00:00");
    }

    /**
     * 返回昨天的年月日
     * <p> 格式为yyyy-MM-dd
     */
    public static String getYesterDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return getTime(cal.getTime(), "yyyy-MM-dd");
    }

    /**
     * 返回明天的年月日
     * <p> 格式为yyyy-MM-dd
     */
    public static String getTomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        return getTime(cal.getTime(), "yyyy-MM-dd");
    }

    /**
     * 返回后天的年月日
     * <p> 格式为yyyy-MM-dd
     */
    public static String getDayAfterTomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 2);
        return getTime(cal.getTime(), "yyyy-MM-dd");
    }

    /**
     * 返回今天的年月日
     * <p> 格式为yyyy-MM-dd
     */
    public static String getToday() {
        return getTime(Calendar.getInstance().getTime(), "yyyy-MM-dd");
    }

    /**
     * 返回昨天的午夜时间
     */
    public static String yesterdayLastTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return getTime(cal.getTime(), "yyyy-MM-dd 23:59:59");
    }

    /**
     * 返回上个月的起始时间
     */
    public static String getLastMonthStartDay() {
        Calendar cal_1 = Calendar.getInstance(); // 获取当前日期
        // Subtracting a month first and then setting day 1 gives the first of the previous month,
        // even when today's day number does not exist there.
        cal_1.add(Calendar.MONTH, -1);
        cal_1.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号,即上个月第一天
        String firstDay = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX).format(cal_1.getTime());
        return firstDay + " 00:00:00";
    }

    /**
     * 返回上个月的结束时间
     */
    public static String getLastMonthEndDay() {
        Calendar cale = Calendar.getInstance();
        cale.get(Calendar.MONTH);
        // If today is the 31st and last month has 30 days, add clamps to the 30th;
        // getActualMaximum then reads that month's length and sets the day to it.
        cale.add(Calendar.MONTH, -1);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat s = new SimpleDateFormat(TIME_FORMAT_DAY_END);
        return s.format(cale.getTime());
    }

    /**
     * 返回上个月的起始时间
     */
    public static String getLastMonthStartDay2() {
        Calendar cal_1 = Calendar.getInstance(); // 获取当前日期
        cal_1.add(Calendar.MONTH, -1);
        cal_1.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号,即上个月第一天
        String firstDay = new SimpleDateFormat(TIME_FORMAT_YYYYMMDD).format(cal_1.getTime());
        return firstDay;
    }

    /**
     * 返回上个月的结束时间
     */
    public static String getLastMonthEndDay2() {
        Calendar cale = Calendar.getInstance();
        cale.get(Calendar.MONTH);
        cale.add(Calendar.MONTH, -1);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Same last-day-of-previous-month logic as getLastMonthEndDay, formatted as yyyyMMdd with
        // no time part.
        SimpleDateFormat s = new SimpleDateFormat(TIME_FORMAT_YYYYMMDD);
        return s.format(cale.getTime());
    }

    /**
     * 本月开始时间
     */
    public static String getMonthTime2() {
        Calendar cal_1 = Calendar.getInstance(); // 获取当前日期
        // Only the day changes; the year and month stay, so the result is the first of the current
        // month.
        cal_1.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号,当前日期既为本月第一天
        String firstDay = new SimpleDateFormat(TIME_FORMAT_YYYYMMDD).format(cal_1.getTime());
        return firstDay;
    }

    /**
     * 本月结束时间
     */
    public static String getMonthEndTime2() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Trace from the 15th of a 31-day month: day 1, plus one month gives the 1st of next
        // month, minus one day gives the 31st.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT_YYYYMMDD);
        return f.format(cal.getTime());
    }

    /**
     * 上一周开始时间
     */
    public static String getLastWeekFirstDay() {
        Calendar cal_1 = Calendar.getInstance(); // 获取当前日期
        // With Monday as first day of week, setting DAY_OF_WEEK after going back 7 days picks a
        // day inside last week's Monday-to-Sunday span.
        cal_1.setFirstDayOfWeek(Calendar.MONDAY);
        cal_1.add(Calendar.DATE, -7);
        cal_1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // 设置为上一周的星期一
        String firstDay = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX).format(cal_1.getTime());
        return firstDay + " 00:00:00";
    }

    /**
     * 上一周结束时间
     */
    public static String getLastWeekEndDay() {
        Calendar cal_1 = Calendar.getInstance(); // 获取当前日期
        cal_1.setFirstDayOfWeek(Calendar.MONDAY);
        cal_1.add(Calendar.DATE, -7);
        // Because the week starts on Monday, SUNDAY resolves to the end of last week rather than
        // its start.
        cal_1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); // 设置为上一周的星期日
        SimpleDateFormat s = new SimpleDateFormat(TIME_FORMAT_DAY_END);
        return s.format(cal_1.getTime());
    }

    /**
     * 本周开始时间
     */
    public static String getWeekTime() {
        int mondayPlus = 0;
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
        // dayOfWeek here is 0 for Sunday through 6 for Saturday, so Monday needs no shift.
        if (dayOfWeek == 1) {
            mondayPlus = 0;
        } else {
            // For Tuesday (2) the shift is -1, for Saturday (6) it is -5; Sunday (0) gives +1,
            // which the next check replaces.
            mondayPlus = 1 - dayOfWeek;
        }
        if (mondayPlus > 0) {       // 星期日时回退到本周一
            // On Sunday the week is treated as ending today, so the date moves back six days to
            // its Monday.
            mondayPlus = -6;
        }
        GregorianCalendar currentDate = new GregorianCalendar();
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        Date monday = currentDate.getTime();
        String beginDate = f.format(monday);
        return beginDate + " 00:00:00";
    }

    /**
     * 本周结束时间
     */
    public static String getWeekEndTime() {
        int mondayPlus = 0;
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
        // Sunday (0) is already the last day of the week, so no shift is applied.
        if (dayOfWeek == 0) {
            mondayPlus = 0;
        } else {
            // Monday (1) moves forward 6 days and Saturday (6) forward 1, both landing on the
            // coming Sunday.
            mondayPlus = -dayOfWeek + 7;    //7为星期天 本周结束时间
        }
        GregorianCalendar currentDate = new GregorianCalendar();
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        Date monday = currentDate.getTime();
        String beginDate = f.format(monday);
        return beginDate + " 23:59:59";
    }

    /**
     * 本月结束时间
     */
    public static String getMonthEndTime() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Same month-end trace as getMonthEndTime2, but formatted yyyy-MM-dd with a literal
        // 23:59:59 appended.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        return f.format(cal.getTime()) + " 23:59:59";
    }

    /**
     * 本月开始时间
     */
    public static String getMonthTime() {
        Calendar cal_1 = Calendar.getInstance(); // 获取当前日期
        cal_1.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号,当前日期既为本月第一天
        String firstDay = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX).format(cal_1.getTime());
        return firstDay + " 00:00:00";
    }

    /**
     * 两个日期相差多少分钟
     *
     * @param firstDate
     * @param secondDate
     * @param format
     */
    public static long beforeTime(String format, String firstDate, String secondDate) {
        // Both strings must match format; any exception, including a null argument, leaves result
        // at 0, which matches the result for equal times.
        SimpleDateFormat inputFormat = new SimpleDateFormat(format);
        long result = 0;
        try {
            Date d1 = inputFormat.parse(firstDate);
            Date d2 = inputFormat.parse(secondDate);
            // Positive when secondDate is later; division truncates toward zero, so 90 seconds
            // apart gives 1 and -90 seconds gives -1.
            result = (d2.getTime() - d1.getTime()) / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 两个日期相差多少秒
    public static long beforeTime1(String format, String firstDate, String secondDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(format);
        long result = 0;
        try {
            Date d1 = inputFormat.parse(firstDate);
            Date d2 = inputFormat.parse(secondDate);
            // Same as beforeTime but in whole seconds, e.g. 2,500 ms apart gives 2.
            result = (d2.getTime() - d1.getTime()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 两个日期相差多少分钟, 出错时返回空字符串
     */
    public static String getBeforeTime(String format, String firstDate, String secondDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(format);
        String result;
        try {
            Date d1 = inputFormat.parse(firstDate);
            Date d2 = inputFormat.parse(secondDate);
            // Minutes as text; unlike beforeTime, a failure is reported as "" rather than 0.
            result = String.valueOf((d2.getTime() - d1.getTime()) / (60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * @param time
     */
    public static long getBeforeTime(String time) {
        long result = 0;
        try {
            Date d2 = new Date(System.currentTimeMillis());//当前的时间
            // time must be epoch milliseconds as decimal text; non-numeric text throws
            // NumberFormatException and the result stays 0.
            Date d1 = new Date(Long.valueOf(time));//服务器响应时间
            // Positive when time is in the past: elapsed minutes from time to now, truncated.
            result = (d2.getTime() - d1.getTime()) / (60 * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param time
     * @param format
     */
    public static long getBeforeTime(String format, String time) {
        SimpleDateFormat f = new SimpleDateFormat(format);
        long result = 0;
        try {
            Date d2 = new Date(System.currentTimeMillis());//当前的时间
            // Parses time with the given pattern; on failure result stays 0. The result is minutes
            // from time to now.
            Date d1 = f.parse(time);//服务器响应时间
            result = (d2.getTime() - d1.getTime()) / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param d2
     */
    public static long getTimeSpace(long d2) {
        long result = 0;
        try {
            // Reversed order from getBeforeTime: positive when d2 is in the future, e.g. d2 two
            // hours ahead gives 120.
            result = (d2 - System.currentTimeMillis()) / (60 * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param time
     */
    public static long getTimeSpace(String time) {
        long result = 0;
        try {
            // An unparsable string yields the current time here, so the result is then 0.
            long d2 = getStringToDateSF(time);
            result = (d2 - System.currentTimeMillis()) / (60 * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean getTimed(String putOutTime) {
        // beforeTime1 returns seconds, so the threshold 24 * 60 * 60 = 86,400 seconds means true
        // only when putOutTime is more than a full day before now; unparsable input gives 0 and
        // false.
        long minute = TimeUtil.beforeTime1("yyyy-MM-dd HH:mm:ss", putOutTime, TimeUtil.getTime());
        return minute > 24 * 60 * 60;
    }

    /**
     * 二十分钟前
     */
    public static String getTwentyMinutesAgo(String time) {
        // Subtracts 1,200,000 ms and keeps only HH:mm, e.g. 10:05:00 gives 09:45.
        long longTime = getStringToDateSF(time) - 1000 * 60 * 20;
        return getDateToStringXX_XX(longTime);
    }

    /**
     * @param time
     */
    public static long getTimeSpace2(String time) {
        long result;
        // A value ending in 10:30:00 becomes 10:30:59, moving the target 59 seconds later before
        // the minute difference is taken.
        if (time.endsWith("00")) {    //兼容 ：00分了
            time = time.substring(0, time.length() - 2) + "59";
        }
        result = getTimeSpace(time);
        return result;
    }

    public static String getThisYear() {
        Calendar cd = Calendar.getInstance();
        cd.setFirstDayOfWeek(Calendar.SUNDAY);
        Date curDate = cd.getTime();// 获取本时间点;
        // Only the "yyyy" field is formatted, so the week setting above does not affect the
        // result.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return formatter.format(curDate);
    }

    public static String getWeekOfDate(String dt) {
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT_XXXX_XX_XX);
        String weekOfDate = "";
        try {
            Date d1 = formatter.parse(dt);
            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // Sunday-first array from 0 to 6.
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0)
                w = 0;
            weekOfDate = weekDays[w];
        } catch (ParseException e) {
            // On a parse failure weekOfDate stays "", which is what callers receive.
            e.printStackTrace();
        }
        return weekOfDate;

    }

    /**
     * Same lookup as the one-argument overload, but with a caller-supplied pattern and short day
     * names.
     */
    public static String getWeekOfDate(String format, String dt) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String weekOfDate = "";
        try {
            Date d1 = formatter.parse(dt);
            String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0)
                w = 0;
            weekOfDate = weekDays[w];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekOfDate;

    }

    /**
     * 获取对应格式的时间的毫秒数 即 String 转long
     */
    public static long getTimeData(String time, String format) {

        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date d = new Date();
        try {
            // On a parse failure d keeps the current time, so callers cannot tell bad input from
            // now.
            d = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 根据日期的毫秒数 转换为指定格式的日期
     */
    public static String getTime(Date date, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        // date.getTime() is a long; DateFormat.format accepts a Number and treats it as epoch
        // milliseconds.
        return sf.format(date.getTime());
    }

    //判断是否是今天
    public static boolean isToday(String time3){

        // The string must be in TIME_FORMAT_FULL; unparsable input falls back to now and so
        // reports true.
        long time2 = TimeUtil.getStringToDateSF(time3);
        return isSameDayOfMillis(time2, System.currentTimeMillis());
    }

    //获取日期
    public static String getOldDate(String time, int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        try {
            // On a parse failure the start date stays today, so the offset is applied to the
            // current date.
            beginDate = dft.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // The lenient Calendar rolls overflow into the next month, e.g. day 30 plus 5 in a 31-day
        // month gives the 4th; a negative distanceDay moves backward the same way.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // The format-then-parse round trip drops the time of day, leaving midnight of the
            // shifted date.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    public static String getToDayOrTomorrowOrOtherData(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        Calendar todayCalendar = Calendar.getInstance();
        Calendar orderCalendar = Calendar.getInstance();
        orderCalendar.setTimeInMillis(getTimeData(time, TIME_FORMAT_FULL));
        // Both calendars are cut to midnight so the difference counts whole calendar days, not
        // 24-hour spans from the current clock time.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        orderCalendar.set(Calendar.HOUR_OF_DAY, 0);
        orderCalendar.set(Calendar.MINUTE, 0);
        orderCalendar.set(Calendar.SECOND, 0);
        orderCalendar.set(Calendar.MILLISECOND, 0);
        // Cast after division truncates toward zero, e.g. an order two midnights ahead gives 2;
        // past days give negative values and fall to the MM-dd branch.
        int diffDay = (int) ((orderCalendar.getTimeInMillis() - todayCalendar.getTimeInMillis()) / MILLIS_IN_DAY);
        if (0 == diffDay) {
            return "今天";
        } else if (1 == diffDay) {
            return "明天";
        } else if (2 == diffDay) {
            return "后天";
        } else {
            // Any other difference, including earlier days, is shown as month and day.
            return changeTimeFormat(time, TIME_FORMAT_MM_DD);
        }
    }

    // 这个用来判断给定的两个毫秒数是否是同一天，毫秒数是正数
    public static boolean isSameDayOfMillis(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        // The range check rejects pairs 24 hours or more apart, and toDay compares local day
        // numbers; both must hold for true.
        return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY && toDay(ms1) == toDay(ms2);
    }

    private static long toDay(long ms) {

        // Adding the zone offset at that instant shifts UTC milliseconds to local wall time before
        // dividing, so at +8 hours an instant 20:00 UTC counts toward the next local day.
        return (ms + TimeZone.getDefault().getOffset(ms)) / MILLIS_IN_DAY;
    }

    /**
     * 比较时间
     *
     * @return 1  firstTime > secondTime  ||  2error 0  firstTime = secondTime  ||  -1 firstTime < secondTime
     */
    public static int parserTime(String format, String firstTime, String secondTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        int result = 2;
        try {
            Date d1 = sdf1.parse(firstTime);
            Date d2 = sdf1.parse(secondTime);
            // Date.compareTo gives -1, 0 or 1; the initial 2 survives only when parsing throws a
            // ParseException.
            result = d1.compareTo(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int parserYMTime(String format, String firstTime, String secondTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        // 2 is returned when either string fails to parse with format.
        int result = 2;
        try {
            Date d1 = sdf1.parse(firstTime);
            Date d2 = sdf1.parse(secondTime);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(d1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(d2);
            // The day is reset to 1 and the time of day to 00:00:00.000, so two values in the same
            // month compare as equal.
            cal1.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), 1, 0, 0, 0);
            cal2.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), 1, 0, 0, 0);
            cal1.set(Calendar.MILLISECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            // Compares year and month only: values in the same month give 0, an earlier month -1,
            // a later one 1.
            result = cal1.compareTo(cal2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 与当前时间比较
     *
     * @return 1  当前时间 > firstTime  ||  2error 0  当前时间 = firstTime  ||  -1 当前时间 < firstTime
     */
    public static int parserCurTime(String format, String firstTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        int result = 2;
        try {
            Date d = new Date(System.currentTimeMillis());//当前的时间
            // Now comes first in the comparison, so 1 means firstTime is already past; 2 remains
            // on a parse failure.
            result = d.compareTo(sdf1.parse(firstTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}

/*
 * Static helpers that convert between date-time strings, Date objects and epoch milliseconds, and
 * derive relative values from them: minute, second and day differences, week and month boundaries,
 * weekday names and labels such as 3小时前 or 明天. The class holds no mutable state; every
 * SimpleDateFormat and Calendar is local to a call and uses the device's default time zone and
 * locale. Many methods chain into others: getAfterTime parses through getTimeMils and formats
 * through getCurTime, and isToday goes through getStringToDateSF into isSameDayOfMillis and toDay.
 * Most parse failures are caught rather than thrown. The fallback differs per method: 0, 2, the
 * current time, an empty string, null or the input unchanged.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 时间相关工具类
 */
public class TimeUtil {


    /**
     * 时间格式：包括：年月日时分秒
     */
    public static final String TIME_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * Seconds in a 24-hour day, 86400; getTimed compares against the same product written out.
     */
    public static final int SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * Milliseconds in a 24-hour day, 86,400,000; the long literal keeps the arithmetic in long,
     * and toDay, getTimeDifference and getToDayOrTomorrowOrOtherData divide or scale by it.
     */
    public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;

    public static final String TIME_FORMAT_SF = "yyyy-MM-dd HH:mm";
    public static final String TIME_FORMAT_MM_DD_HH_mm = "MM-dd HH:mm";
    public static final String TIME_FORMAT_YYYY_MM_DD_ORDRER_CANCEL = "yyyy.MM.dd HH:mm";
    public static final String TIME_FORMAT_XX_XX = "HH:mm";
    public static final String TIME_FORMAT_MM_DD = "MM-dd";
    public static final String TIME_FORMAT_XXXX_XX_XX = "yyyy-MM-dd";
    public static final String TIME_FORMAT_HHmmss = "HH:mm:ss";
    public static final String TIME_FORMAT_XXXX_XX = "yyyy-MM";
    /**
     * Same pattern as TIME_FORMAT_YYYY_MM_DD_HH_mm_ss: fourteen digits with no separators.
     */
    public static final String TIME_FORMAT_YYYYMMDDHHmmss = "yyyyMMddHHmmss";
    public static final String TIME_FORMAT_DOT_YYYY_MM_DD = "yyyy.MM.dd";
    public static final String TIME_FORMAT_YYYY_MM_DD_HH_mm_ss = "yyyyMMddHHmmss";
    public static final String TIME_FORMAT_yyyyMMdd = "yyyyMMdd";
    /**
     * The Chinese year, month and day markers are not ASCII pattern letters, so SimpleDateFormat
     * prints them literally.
     */
    public static final String TIME_FORMAT_YYYY_MM_DD_HH_mm_ss2 = "yyyy年MM月dd日 HH:mm:ss";
    public static final String TIME_FORMAT_MM_DD_HH_mm_ss2 = "MM月dd日 HH:mm:ss";

    /**
     * Digits and colons are not pattern letters, so these patterns print the date of the value
     * followed by fixed clock text; any moment of a day becomes that day plus 00:00:00. Parsing
     * with them expects that exact text.
     */
    public static final String TIME_FORMAT_DAY_START = "yyyy-MM-dd 00:00:00";
    public static final String TIME_FORMAT_DAY_END = "yyyy-MM-dd 23:59:59";
    public static final String TIME_FORMAT_DAY_END2 = "yyyy-MM-dd 23:55:59";
    /**
     * Same pattern as TIME_FORMAT_yyyyMMdd.
     */
    public static final String TIME_FORMAT_YYYYMMDD = "yyyyMMdd";


    /**
     * 将1970到现在的毫秒数换算为本地时区下的天数
     *
     * @param tm1 毫秒数
     * @return 天数
     */
    private static long toDay(long tm1) {
        // Shifts UTC epoch millis by the default zone's offset at that instant, then
        // integer-divides by a day, giving a local day number. With a +8 h offset, 20:00 UTC maps
        // to the next local day number.
        return (tm1 + TimeZone.getDefault().getOffset(tm1)) / MILLIS_IN_DAY;
    }

    /**
     * 是否同一天
     *
     * @param yesterday 当日时间
     * @param today     判断时间
     * @return true：为同一天
     */
    public static boolean isSameDayOfMillis(final long yesterday, final long today) {
        final long INTERVAL_SPACE = yesterday - today;
        // True only when the instants are less than one day apart and share a local day number.
        // 23:59 and 00:01 of the next day are two minutes apart but differ in day number, so the
        // result is false.
        boolean isSameDay = INTERVAL_SPACE < MILLIS_IN_DAY && INTERVAL_SPACE > -1 * MILLIS_IN_DAY && toDay(yesterday) == toDay(today);
        return isSameDay;

    }

    /**
     * @param format string 类型时间格式
     * @param date   传入的参数
     * @return 返回Long时间格式
     */
    public static long getTimeMils(String format, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // 0 is the result on a ParseException, the same value as the epoch instant itself;
        // getAfterTime adds its offset to that.
        long timeMils = 0L;
        try {
            timeMils = simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            return timeMils;
        }
        return timeMils;
    }

    /**
     * 是否是同年 由时间戳计算是否是同一年
     *
     * @param millisSecond long时间戳
     * @return boolean
     */
    public static boolean isSameYear(long millisSecond) {
        boolean b = false;
        try {
            //当下时间
            Calendar currentTime = Calendar.getInstance();
            Calendar nowTime = Calendar.getInstance();
            nowTime.setTimeInMillis(millisSecond);

            // Date.getYear returns the year minus 1900 in the default zone; both sides use it, so
            // equal values mean the same calendar year. Any exception makes the method return
            // false.
            if (Integer.parseInt(currentTime.getTime().getYear() + "") ==
                    Integer.parseInt(nowTime.getTime().getYear() + "")) {
                b = true;
            } else {
                b = false;
            }
        } catch (Exception e) {
            return false;
        }
        return b;
    }

    /**
     * 输入与当前的对比
     *
     * @param format  string 类型时间格式
     * @param curTime string 类型时间
     * @return 0代表时间相同 1代表curTime大，尚未到来    -1代表curTime小,已过    2代表解析失败
     */
    public static int parserCurTime(String format, String curTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        //当前系统时间
        Date cuurTimeDate = new Date(System.currentTimeMillis());
        try {
            //输入时间
            Date inputTimeDate = simpleDateFormat.parse(curTime);
            // Date.compareTo gives zero when equal, a negative value when the parsed time is
            // earlier than now, and a positive value when later. With format yyyy-MM-dd, today's
            // date parses to midnight and so compares as earlier than now. The value 2 is reached
            // only through a ParseException.
            return inputTimeDate.compareTo(cuurTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * @param format string 类型时间格式
     * @param time1  string 类型时间
     * @param time2  string 类型时间
     * @return 0代表时间相同 1代表time1晚于time2    -1代表time1早于time2    2代表解析失败
     */
    public static int parserTime(String format, String time1, String time2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date date = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);
            // Both strings use the same pattern; the first ParseException skips the comparison and
            // yields 2.
            return date.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * 只比较年和月
     *
     * @param format string 类型时间格式
     * @param time1  string 类型时间
     * @param time2  string 类型时间
     * @return 0代表同年同月 1代表time1晚于time2    -1代表time1早于time2    2代表解析失败
     */
    public static int parserYMTime(String format, String time1, String time2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Stays 2 if either parse fails, since the assignment from compareTo is never reached.
        int result = 2;
        try {
            Date date = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            // The day of month is pinned to 1 on both sides, so different days in one month
            // compare equal. The time of day is reset to 00:00:00.000 on both sides as well.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
            cal2.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), 1, 0, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            // The sign follows year then month. The 31st of one month against the 1st of the next
            // gives a negative result.
            result = cal.compareTo(cal2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取指定格式的后某时间
     *
     * @param curTime     当前时间
     * @param timeInMills 指定的
     * @param format      格式
     * @return 时间
     */
    public static String getAfterTime(String curTime, long timeInMills, String format) {
        // Round trip through epoch millis: parse with the format, add the offset, format with the
        // same pattern, so fields the pattern lacks are dropped. With HH:mm, 10:30 plus 3,600,000
        // gives 11:30.
        return getCurTime(format, getTimeMils(format, curTime) + timeInMills);
    }

    /**
     * 计算 time2 - time1 的时间差，以分钟为单位
     *
     * @param format 时间格式
     * @return 相差的分钟数，解析失败返回 ""
     */
    public static String getBeforeTime(String format, String time1, String time2) {
        // The empty string is the failure result. Any exception thrown while parsing lands in the
        // catch below.
        String temp = "";

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        try {
            long l1 = sdf.parse(time2).getTime() - sdf.parse(time1).getTime();
            // Integer division truncates toward zero, so 90 seconds gives 1 and minus 90 seconds
            // gives -1.
            temp = String.valueOf(l1 / (60 * 1000));
        } catch (Exception e) {

            e.printStackTrace();
        }
        return temp;
    }

    /***
     * 根据时间取得与当前时间的时间差，以分钟为单位
     *
     * @param Format
     *            要使用的时间格式:如"yyyy-MM-dd HH:mm:ss"
     * @return 给定时间减去当前时间的分钟数，解析失败返回0
     */
    public static long getBeforeTime(String Format, String time1) {
        // 0 is returned both on failure and when the given time is less than a minute away in
        // either direction.
        long l1 = 0l;

        SimpleDateFormat sdf = new SimpleDateFormat(Format);

        long l2 = System.currentTimeMillis();
        try {
            // Positive when time1 lies in the future and negative when past. This is the opposite
            // sign from the single-argument overload below, which returns now minus time1.
            l1 = sdf.parse(time1).getTime() - l2;
            l1 = l1 / (60 * 1000);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return l1;
    }

    /**
     * Takes epoch millis as a decimal string and returns the whole minutes elapsed since then. A
     * value 150,000 ms old gives 2, and a non-numeric string gives 0.
     */
    public static long getBeforeTime(String time1) {
        long l2 = System.currentTimeMillis();
        long te = 0;
        try {
            te = (l2 - Long.valueOf(time1)) / (60 * 1000);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return te;
    }

    /**
     * Formats epoch millis with the TIME_FORMAT_FULL pattern in the default zone.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }


    /**
     * 获取时间
     *
     * @return 时间
     */
    public static String getTime() {
        // Current time in the TIME_FORMAT_FULL pattern; getTimed measures elapsed seconds against
        // this string.
        return getCurTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 按指定格式格式化日期
     *
     * @param date   日期
     * @param format 格式
     * @return 时间
     */
    public static String getTime(Date date, String format) {
        // Date.getTime hands a Long to Format.format, which DateFormat accepts as epoch millis.
        return new SimpleDateFormat(format).format(date.getTime());
    }

    /**
     * 获取明天时间
     *
     * @return 明天时间
     */
    public static String getTomorrow() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so on the last day of a month this yields
        // the 1st of the next.
        cal.add(Calendar.DATE, 1);
        return getTime(cal.getTime(), "yyyy-MM-dd");
    }

    /**
     * 获取后天时间
     *
     * @return 后天时间
     */
    public static String getDayAfterTomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 2);
        return getTime(cal.getTime(), "yyyy-MM-dd");
    }

    /**
     * Same arithmetic as the three-argument getBeforeTime, time2 minus time1 in truncated minutes.
     * It returns a long, with 0 on failure.
     */
    public static long beforeTime(String form, String time1, String time2) {
        long l1 = 0l;

        SimpleDateFormat sdf = new SimpleDateFormat(form);

        try {
            l1 = sdf.parse(time2).getTime() - sdf.parse(time1).getTime();
            l1 = l1 / (60 * 1000);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return l1;
    }


    /**
     * Whole seconds from time1 to time2, truncated toward zero, with 0 on failure. getTimed calls
     * it with the current time as time2.
     */
    public static long beforeTime1(String form, String time1, String time2) {
        long l1 = 0l;

        SimpleDateFormat sdf = new SimpleDateFormat(form);

        try {
            l1 = sdf.parse(time2).getTime() - sdf.parse(time1).getTime();
            l1 = l1 / (1000);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return l1;
    }

    /**
     * 取得本周一的开始时间
     *
     * @return 本周一 00:00:00
     */
    public static String getWeekTime() {

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this maps Sunday to 0, Monday to 1 and
        // Saturday to 6.
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int monDay = 0;
        if (day_of_week == 1) {
            monDay = 0;
        } else {
            // Days back to Monday: Wednesday (3) gives -2. Sunday (0) gives 1, which points
            // forward, so it is replaced by -6 to reach the Monday before.
            monDay = 1 - day_of_week;
            if (monDay > 0) {
                monDay = -6;
            }
        }

        GregorianCalendar gc = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Field 5 is Calendar.DATE. The calendar starts at the current moment, and the yyyy-MM-dd
        // formatter keeps only the date before the fixed midnight text is appended.
        gc.add(5, monDay);
        String day = df.format(gc.getTime());
        return day + " 00:00:00";
    }

    /**
     * 取得本周日的结束时间
     *
     * @return 本周日 23:59:59
     */
    public static String getWeekEndTime() {
        int day_of_week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // 周日按一周的第7天计算
        int dayIndex = day_of_week == 0 ? 7 : day_of_week;

        GregorianCalendar gc = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Adds 7 minus dayIndex days. Wednesday (3) moves 4 days to Sunday, and Sunday itself
        // moves 0.
        gc.add(Calendar.DATE, -dayIndex + 7);
        return df.format(gc.getTime()) + " 23:59:59";
    }


    /**
     * 获取本月末日期
     *
     * @return 本月最后一天 23:59:59
     */
    public static String getMonthEndTime() {
        String date = "";
        // 当前时间
        Date now = new Date();

        // 得到本月的一号
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Going to the 1st, then adding one month and subtracting one day, lands on this month's
        // last day whatever its length. Adding a month from the 31st directly would clamp to a
        // shorter month's end first.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // 得到本月的最后一天
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String lastDay = df.format(calendar.getTime());
        date = lastDay + " 23:59:59";
        return date;
    }

    /**
     * 获取本月末日期
     *
     * @return 本月最后一天，格式 yyyyMMdd
     */
    public static String getMonthEndTime2() {
        // 当前时间
        Date now = new Date();

        // 得到本月的一号
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Same steps as getMonthEndTime, formatted as yyyyMMdd without a time part.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // 得到本月的最后一天
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(calendar.getTime());
    }


    /**
     * 获取本月开始时间
     *
     * @return 本月一号 00:00:00
     */
    public static String getMonthTime() {
        Calendar c = Calendar.getInstance();
        // Only the day changes. The formatter drops the time of day, and the fixed 00:00:00 is
        // appended afterwards.
        c.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String starDay = df.format(c.getTime());
        String day = starDay + " 00:00:00";
        return day;
    }

    /**
     * 获取本月开始日期
     *
     * @return 本月一号，格式 yyyyMMdd
     */
    public static String getMonthTime2() {
        Calendar c = Calendar.getInstance();
        // Same steps as getMonthTime, formatted as yyyyMMdd.
        c.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(c.getTime());
    }


    /**
     * 获取本年
     *
     * @return 当前年份
     */
    public static String getThisYear() {
        String year;
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // Four-digit calendar year of the current moment in the default zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String frist = df.format(calendar.getTime());
        year = frist;
        return year;
    }

    /**
     * 获取上周的第一天（周一）日期
     *
     * @return 上周的第一天
     */
    public static String getLastWeekFirstDay() {

        String date = "";
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day, setting DAY_OF_WEEK moves within the Monday-to-Sunday week
        // that holds the date. Stepping back 7 days first therefore selects last week. On a
        // Sunday, 7 days back is the previous Sunday, whose Monday is 6 days before that.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.DAY_OF_MONTH, -7);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//1表示周日，2表示周一
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(cal.getTime());
        return date + " 00:00:00";
    }

    public static String getOldDate(String date, int day) {

        // On a ParseException, myDate keeps the current date, so the offset is applied to today.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        Date myDate = new Date();

        try {
            myDate = formater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(myDate);
        // Calendar.getInstance is lenient, so a day outside the month rolls over. The 30th plus 5
        // in a 31-day month becomes the 4th of the next month, and negative results move into
        // earlier months.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + day);

        Date newDate = null;
        try {
            // Formatting and parsing again gives midnight of the shifted day, which is then
            // formatted as yyyy-MM-dd.
            newDate = formater.parse(formater.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formater.format(newDate);
    }

    /**
     * 将时间从源格式转换为新格式
     *
     * @param date         时间
     * @param formatSource 源格式
     * @param formatNew    新格式
     * @return 转换后的时间，解析失败返回原时间
     */
    public static String getPayCostData(String date, String formatSource, String formatNew) {
        // Null or empty input gives an empty string; input that does not parse is returned
        // unchanged.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat sdfSource = new SimpleDateFormat(formatSource);
        SimpleDateFormat sdfNew = new SimpleDateFormat(formatNew);
        try {
            return sdfNew.format(sdfSource.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 获取上月的第一天日期带（00:00:00）
     *
     * @return 上月的第一天
     */
    public static String getLastMonthStartDay() {

        String date = "";
        Calendar cal = Calendar.getInstance();
        // Stepping back a month and then setting the 1st means day clamping never affects the
        // result.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(cal.getTime());
        return date + " 00:00:00";
    }

    /**
     * 获取上月的第一天日期
     *
     * @return 上月的第一天
     */
    public static String getLastMonthStartDay2() {

        String date = "";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        date = df.format(cal.getTime());
        return date;
    }

    /**
     * 获取上月的最后一天日期带（23:59:59）
     *
     * @return 上月的最后一天
     */
    public static String getLastMonthEndDay() {

        String date = "";
        Calendar cal = Calendar.getInstance();
        int m = cal.get(Calendar.MONTH);
        cal.add(Calendar.MONTH, -1);
        // add(MONTH, -1) clamps the day when the previous month is shorter, so the 31st becomes
        // the 30th. getActualMaximum then moves to that month's true last day, including 28 or 29
        // for February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(cal.getTime());
        return date + " 23:59:59";
    }

    /**
     * 获取上月的最后一天日期
     *
     * @return 上月的最后一天
     */
    public static String getLastMonthEndDay2() {

        String date = "";
        Calendar cal = Calendar.getInstance();
        int m = cal.get(Calendar.MONTH);
        cal.add(Calendar.MONTH, -1);
        // Same steps as getLastMonthEndDay, formatted as yyyyMMdd.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        date = df.format(cal.getTime());
        return date;
    }

    /**
     * 获取上一年日期
     *
     * @return 上一年的日期
     */
    public static String getLastYearDay() {
        String date = "";
        Calendar cal = Calendar.getInstance();
        // Same month and day one year earlier. From the 29th of February, add clamps to the 28th.
        cal.add(Calendar.YEAR, -1);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        date = df.format(cal.getTime());
        return date;
    }

    /**
     * 获取星期
     *
     * @param Format 时间格式
     * @param sdate  时间
     * @return 星期，解析失败返回 ""
     */
    public static String getWeekOfDate(String Format, String sdate) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        SimpleDateFormat sdf = new SimpleDateFormat(Format);

        Date date = null;
        try {
            date = sdf.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string gives an empty string rather than a weekday.
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Subtracting 1 from DAY_OF_WEEK (Sunday=1 to Saturday=7) indexes weekDays with Sunday at
        // 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    /**
     * Same lookup as the overload above, with the fixed yyyy-MM-dd pattern and the 星期 labels.
     */
    public static String getWeekOfDate(String sdate) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    /**
     * 获取上周的最后一天（周日）日期
     *
     * @return 上周的最后一天日期
     */
    public static String getLastWeekEndDay() {
        String date = "";
        Calendar cal = Calendar.getInstance();
        // As in getLastWeekFirstDay, the Monday-first week makes DAY_OF_WEEK=SUNDAY pick that
        // week's last day. Going 7 days back and then to Sunday gives the Sunday just before the
        // current Monday-to-Sunday week.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.DAY_OF_MONTH, -7);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//1表示周日，2表示周一
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(cal.getTime());
        return date + " 23:59:59";
    }


    /**
     * 得到指定时间 的00:00:00
     *
     * @param Format 未使用
     * @param time   可被 {@link Date#Date(String)} 解析的时间
     * @return date 当天 00:00:00
     */
    public static String getTime(String Format, String time) {

        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String timeAll = "";
        Calendar cal = Calendar.getInstance();
        // Date(String) parses in the local zone and throws IllegalArgumentException on text it
        // cannot read. The pattern below keeps only the date and prints 00:00:00 literally.
        Date todate = new Date(time);
        cal.setTime(todate);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        timeAll = df.format(cal.getTime());
        return timeAll;

    }

    public static String getYestTime() {
        String yestTime = "";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's date with the literal midnight clock text.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        yestTime = df.format(cal.getTime());
        return yestTime;
    }

    public static String yesterdayLastTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's date followed by the literal text 23:59:59.
        return getTime(cal.getTime(), "yyyy-MM-dd 23:59:59");
    }

    public static String getTodayTime() {
        String todayTime = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // The clock digits in the pattern are literal, so the result is today's date at 00:00:00
        // whatever the current time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        todayTime = df.format(cal.getTime());
        return todayTime;
    }

    public static String getTodayEndTime() {
        String todayTime = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // Today's date followed by the literal 23:59:59.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        todayTime = df.format(cal.getTime());
        return todayTime;
    }

    public static String getYesterDay() {
        String yestTime = "";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        yestTime = df.format(cal.getTime());
        return yestTime;
    }

    public static String getToday() {
        return getTime(Calendar.getInstance().getTime(), "yyyy-MM-dd");
    }

    /**
     * 获得指定时间 毫秒数，解析失败返回当前时间
     *
     * @param time   时间
     * @param format 时间格式
     */
    public static long getTimeData(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Starts as now, so an unparseable time returns the current millis instead of failing.
        // getMidTime and getToDayOrTomorrowOrOtherData inherit this fallback.
        Date date = new Date();

        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeMills = date.getTime();
        return timeMills;
    }

    /**
     * 按指定格式获得当前时间
     */
    public static String getCurTime(String format) {
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获得当前时间戳 毫秒数  转换为时间
     *
     * @param millisTime 时间戳
     */
    public static String getCurTime(String format, long millisTime) {
        // getAfterTime and getMidTime format their computed millis through this.
        return new SimpleDateFormat(format).format(new Date(millisTime));
    }

    /**
     * 获取两个时间相差的天数（time2 - time1）
     */
    public static String twoTimeBeTweenDay(String format, String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long time = 0;
        String days = "";
        try {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);
            // Integer division truncates to whole days toward zero, so 36 hours gives 1 and minus
            // 36 hours gives -1. A ParseException leaves the empty string.
            time = (d2.getTime() - d1.getTime()) / 24 / 60 / 60 / 1000;
            days = time + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    public static String getDateToStringSF(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }


    /**
     * 根据时间获取距当前的距离,规则如下：
     * 1.一分钟内以 秒 显示；
     * 2.一小时内以 分钟 显示；
     * 3.半天内以 小时 显示；
     * 4.超过半天显示具体时间  以 月-日 时:分 来显示
     *
     * @param context 未使用
     * @param time    格式 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm
     * @return 距离时间 如：3小时前；无法解析时返回原时间
     */
    public static String getTimeDifference(Context context, String time) {

        if (time == null) {
            return "";
        }
        Date date = new Date();
        Date date2;
        // The pattern with seconds is tried first, then the one without; text matching neither is
        // returned as is.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date2 = sf.parse(time);

        } catch (ParseException e) {
            sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                date2 = sf.parse(time);
            } catch (ParseException e1) {
                return time;
            }

        }
        // Milliseconds elapsed since the given time. A future time is negative: it falls through
        // every branch to the seconds case and is clamped to 0, reading 0秒前.
        long DatePoor = date.getTime() - date2.getTime();
        // Over 12 hours ago. Calendar.MONTH is 0-based, hence the +1, and the fields are not
        // zero-padded, so 9:05 prints as 9:5.
        if (MILLIS_IN_DAY * 0.5 < DatePoor) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date2);
            return (ca.get(Calendar.MONTH) + 1) + "-" + ca.get(Calendar.DATE) + " "
                    + ca.get(Calendar.HOUR_OF_DAY) + ":" + ca.get(Calendar.MINUTE);
        } else if (MILLIS_IN_DAY * 0.5 >= DatePoor && DatePoor >= 3600000) {
            //判断是否小于半天加一个等于半天的，但是只能取大于1小时的，再判断小时
            DatePoor = DatePoor / (3600000);
            if (DatePoor < 0) {
                DatePoor = 0;
            }

            // Whole hours truncated, covering 1 to 12 hours inclusive. 2 h 30 min ago gives 2小时前.
            return DatePoor + "小时前";
        } else if (3600000 > DatePoor && DatePoor >= 60000) {
            //判断是否小于1时 取大于1分钟的，在判断分钟
            DatePoor = DatePoor / (60000);
            if (DatePoor < 0) {
                DatePoor = 0;
            }
            // From 1 minute up to just under 1 hour, truncated; 150 seconds gives 2分钟前.
            return DatePoor + "分钟前";
        }
        //不到一分钟 直接显示几秒前
        DatePoor = DatePoor / 1000;
        if (DatePoor < 0) {
            DatePoor = 0;
        }
        return DatePoor + "秒前";

    }

    /**
     * 获得当前时间
     *
     * @return 当前时间，格式 yyyy-MM-dd HH:mm
     */
    public static String getTime1() {
        String time = getCurTime("yyyy-MM-dd HH:mm");
        return time;
    }

    /**
     * 获得当前时间
     *
     * @return 当前日期，格式 yyyy-MM-dd
     */
    public static String getTime2() {
        String time = getCurTime("yyyy-MM-dd");
        return time;
    }


    public static Date doStrToDate(String dateStr, String format) {

        SimpleDateFormat simple = new SimpleDateFormat(format);

        try {
            // Any exception, ParseException included, makes the method return null.
            return simple.parse(dateStr);
        } catch (Exception e) {
        }
        return null;

    }

    public static String changeDateFormat(Date date,
                                          String pattern) {
        // A null date gives an empty string.
        if (null == date) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);

    }

    /**
     * 将 {@link #TIME_FORMAT_FULL} 格式的时间转成给定格式
     *
     * @param time   {@link #TIME_FORMAT_FULL} 格式的时间
     * @param format 格式
     * @return 转换后的时间，解析失败返回原时间
     */
    public static String changeTimeFormat(String time, String format) {
        try {
            // Null or empty gives an empty string. Input not in TIME_FORMAT_FULL reaches the catch
            // and is returned unchanged.
            if(TextUtils.isEmpty(time)) return "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT_FULL);
            Date date = simpleDateFormat.parse(time);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format);
            return simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将源格式的时间转成新格式
     *
     * @param time         时间
     * @param formatSource 源格式
     * @param formatNew    格式
     * @return 转换后的时间，解析失败返回原时间
     */
    public static String changeTimeFormat(String time, String formatSource, String formatNew) {
        try {
            // Same behaviour as the overload above, but parsed with formatSource instead of
            // TIME_FORMAT_FULL.
            if(TextUtils.isEmpty(time)) return "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatSource);
            Date date = simpleDateFormat.parse(time);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(formatNew);
            return simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 判断时间是否超过一天
     *
     * @param time 格式 yyyy-MM-dd HH:mm:ss
     * @return true代表超过一天
     */
    public static boolean getTimed(String time) {
        // True when more than 86,400 whole seconds separate time from now; exactly one day is
        // false. An unparseable time gives 0 seconds from beforeTime1 and so false.
        return TimeUtil.beforeTime1("yyyy-MM-dd HH:mm:ss", time, TimeUtil.getTime()) > 60 * 60 * 24;
    }

    /**
     * 传入毫秒数
     *
     * @param time 毫秒数
     * @return HH:mm 格式的时间
     */
    public static String getDateToStringXX_XX(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }

    /**
     * 给定时间与当前时间的差（给定时间减去当前时间），以分钟为单位
     *
     * @param time 格式 yyyy-MM-dd HH:mm:ss
     * @return 相差的分钟数
     */
    public static long getTimeSpace(String time) {
        long diff = 0;
        try {
            long l2 = System.currentTimeMillis();
            // getStringToDateSF falls back to now on a bad string, so such input yields 0 rather
            // than an exception. The catch here covers NumberFormatException only.
            diff = (getStringToDateSF(time) - l2) / (60 * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * 给定毫秒数与当前时间的差（给定时间减去当前时间），以分钟为单位
     *
     * @param time 毫秒数
     * @return 相差的分钟数
     */
    public static long getTimeSpace(long time) {
        long diff = 0;
        try {
            long l2 = System.currentTimeMillis();
            // Positive for a future instant. Division truncates, so anything less than a minute
            // away gives 0.
            diff = (time - l2) / (60 * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为秒数，解析失败返回当前时间
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole epoch seconds, milliseconds dropped. A bad string gives the current second.
        return date.getTime() / 1000;
    }

    /**
     * Millisecond form of getStringToDate, with the same fallback to the current time.
     */
    public static long getStringToDateSF(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Shares its name with the two-argument overload but uses the fixed TIME_FORMAT_SF pattern.
     */
    public static String getDateToStringSF(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }

    /**
     * 获取给定时间二十分钟前的时间
     *
     * @param data 时间字符串，格式 yyyy-MM-dd HH:mm:ss
     * @return HH:mm 格式的时间字符串
     */
    public static String getTwentyMinutesAgo(String data) {
        long now = getStringToDateSF(data);
        // 20 minutes is 1,200,000 ms, so 10:05:00 becomes 09:45. The HH:mm output drops the date,
        // so crossing midnight shows only the earlier clock time.
        long agomin = 20 * 60 * 1000;
        long nowAgo = now - agomin;

        String ago = getDateToStringXX_XX(nowAgo);
        return ago;
    }

    /**
     * 根据传入的日期判断是否是“今天”
     *
     * @param date 格式 yyyy-MM-dd HH:mm:ss
     * @return true代表是“今天”
     */
    public static boolean isToday(String date) {
        boolean isToday = true;

        long today = System.currentTimeMillis();
        long ago = getStringToDateSF(date);

        // An unparseable date falls back to now in getStringToDateSF, so it counts as today.
        isToday = isSameDayOfMillis(ago, today);

        return isToday;
    }

    public static long getTimeSpace2(String time) {
        // A trailing 00, the seconds in yyyy-MM-dd HH:mm:ss, becomes 59, moving the target 59
        // seconds later before the truncated minute difference. At 10:00:30, a 10:05:00 target
        // gives 4 minutes as is but 5 as 10:05:59.
        if (time.endsWith("00")) {
            time = time.substring(0, time.length() - 2) + "59";
        }
        return getTimeSpace(time);
    }


    /**
     * @param date 输入的 时间 ，时间格式 yyyy-MM-dd HH:mm:ss
     * @return 今天，返回 今天 ； 如果是明天 返回 明天 ； 如果是后天 返回 后天，其余 以 MM-dd 显示
     */
    public static String getToDayOrTomorrowOrOtherData(String date) {
        if(TextUtils.isEmpty(date)){
            return "";
        }
        Calendar todayCalendar = Calendar.getInstance();
        Calendar calendarInput = Calendar.getInstance();

        // getTimeData falls back to now, so unparseable text is labelled 今天.
        calendarInput.setTimeInMillis(getTimeData(date, "yyyy-MM-dd HH:mm:ss"));
        // Both calendars are cut to local midnight so the difference below is a whole number of
        // days.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);

        calendarInput.set(Calendar.HOUR_OF_DAY, 0);
        calendarInput.set(Calendar.MINUTE, 0);
        calendarInput.set(Calendar.SECOND, 0);
        calendarInput.set(Calendar.MILLISECOND, 0);


        // this time of inputDate - today

        int retrun = (int) ((calendarInput.getTimeInMillis() - todayCalendar
                .getTimeInMillis()) / MILLIS_IN_DAY);
        // 0, 1 and 2 days ahead get labels. Past days, and days 3 or more ahead, fall through to
        // MM-dd.
        switch (retrun) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                break;
        }


        // changeTimeFormat parses with TIME_FORMAT_FULL, the same pattern used for date above.
        return changeTimeFormat(date, "MM-dd");

    }

    /**
     * 计算两个时间段的中间时间
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param timeFormat 时间格式
     * @return 中间时间
     */
    public static String getMidTime(String startTime, String endTime, String timeFormat){
        long startTimeMill = getTimeData(startTime,timeFormat);
        long endTimeMill = getTimeData(endTime,timeFormat);
        // Half the absolute gap is added to the start, so 10:00 to 12:00 gives 11:00. The result
        // uses the same pattern, and an unparseable input counts as now through getTimeData.
        long timeTemp = Math.abs(startTimeMill-endTimeMill);
        startTimeMill = startTimeMill +timeTemp/2;
        String timeResult = TimeUtil.getCurTime(timeFormat,startTimeMill);
        return timeResult;
    }
}

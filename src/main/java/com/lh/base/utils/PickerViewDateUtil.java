/*
 * Builds the text lists for a day-picker wheel and turns picked labels or stored appointment
 * strings back into dates, timestamps or relative display text. Each list builder reads the
 * current time once and resets a Calendar to it for every index. It adds the index in days and
 * uses a relative label for the first three offsets and a month-day label after that. The first
 * entry is skipped late in the 23 o'clock hour. The display helpers cut the appointment and today
 * down to midnight and label the whole-day gap between them. getTimeData and getWeekName supply
 * the shared padding and weekday names, and no state is kept between calls.
 */
package com.lh.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lh.base.R;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerViewDateUtil {
    /**
     * 获取时间列表
     *
     * @param context
     * @param dayCount        天数
     * @param cutOffPointTime 一个小时的剩余时间 10,50分之后算第二天
     * @return
     */
    public static List<String> getDateList(Context context, int dayCount, int cutOffPointTime) {
        // Passes isHasNow as true, so the returned list begins with the "use now" entry and then
        // the day labels.
        return getDateList(context, dayCount, cutOffPointTime, true);
    }

    public static List<String> getDateList(Context context, int dayCount, int cutOffPointTime, boolean isHasNow) {
        List<String> pvTimeList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Now is read once and reused by every loop pass, so all offsets count from the same
        // instant and a tick past midnight during the loop cannot shift them.
        long startTime = System.currentTimeMillis();
        if (isHasNow) {//是否显示当前时间
            pvTimeList.add(context.getString(R.string.pickerview_now_use_car));
        }
        for (int i = 0; i < dayCount; i++) {
            // The calendar is reset before each add, so offset i is i days from the start and not
            // the sum of all earlier adds.
            c.setTimeInMillis(startTime);
            c.add(Calendar.DAY_OF_MONTH, i);
            switch (i) {
                case 0:
                    // Cutoff example: with cutOffPointTime 10 the threshold is 60 - 10 - 10 = 40,
                    // so from 23:40 on the today entry is skipped. With 50 the threshold is 0, so
                    // the whole 23 o'clock hour skips it, and a larger value also skips it for the
                    // whole hour. Later indexes keep their labels, so the list then starts with
                    // tomorrow.
                    if (c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= 60 - cutOffPointTime - 10) {
                    } else {
                        pvTimeList.add(context.getString(R.string.pickerview_today, getWeekName(c.get(Calendar.DAY_OF_WEEK))));
                    }
                    break;
                case 1:
                    pvTimeList.add(context.getString(R.string.pickerview_tomorrow, getWeekName(c.get(Calendar.DAY_OF_WEEK))));
                    break;
                case 2:
                    pvTimeList.add(context.getString(R.string.pickerview_the_day_after_tomorrow, getWeekName(c.get(Calendar.DAY_OF_WEEK))));
                    break;
                default:
                    // From the fourth day on, Calendar.MONTH is zero-based, hence the +1, and the
                    // month and day number fill the date resource.
                    pvTimeList.add(context.getString(R.string.pickerview_date, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                    break;
            }
        }
        return pvTimeList;
    }

    /**
     * Works like getDateList but has no "now" entry, and it passes an empty string where the
     * weekday name would go in the relative labels.
     */
    public static List<String> getDateListNew(Context context, int dayCount, int cutOffPointTime) {
        List<String> pvTimeList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < dayCount; i++) {
            c.setTimeInMillis(startTime);
            c.add(Calendar.DAY_OF_MONTH, i);
            switch (i) {
                case 0:
                    if (c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= 60 - cutOffPointTime - 10) {
                    } else {
                        pvTimeList.add(context.getString(R.string.pickerview_today, ""));
                    }
                    break;
                case 1:
                    pvTimeList.add(context.getString(R.string.pickerview_tomorrow, ""));
                    break;
                case 2:
                    pvTimeList.add(context.getString(R.string.pickerview_the_day_after_tomorrow, ""));
                    break;
                default:
                    pvTimeList.add(context.getString(R.string.pickerview_date, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                    break;
            }
        }
        return pvTimeList;
    }


    /**
     * 获取时间列表
     *
     * @param context
     * @param dayCount        天数
     * @param cutOffPointTime 一个小时的剩余时间 10,50分之后算第二天
     * @return
     */
    public static List<String> getModifyList(Context context, int dayCount, int cutOffPointTime) {
        List<String> pvTimeList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < dayCount; i++) {
            c.setTimeInMillis(startTime);
            c.add(Calendar.DAY_OF_MONTH, i);
            // date1 is formatted for every index. The relative days put the day word after it
            // here, while getFastbusDateList puts the day word first.
            String date1 = context.getString(R.string.pickerview_date_1, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            switch (i) {
                case 0:
                    // Same late-night rule as getDateList: with cutOffPointTime 10, from 23:40 on
                    // there is no today entry.
                    if (c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= 60 - cutOffPointTime - 10) {
                    } else {
                        pvTimeList.add(StringUtils.jointStr(date1, context.getString(R.string.today)));
                    }
                    break;
                case 1:
                    pvTimeList.add(StringUtils.jointStr(date1, context.getString(R.string.tomorrow)));
                    break;
                case 2:
                    pvTimeList.add(StringUtils.jointStr(date1, context.getString(R.string.the_day_after_tomorrow)));
                    break;
                default:
                    // Days after the third show only the month-day text, with no relative word.
                    pvTimeList.add(date1);
                    break;
            }
        }
        return pvTimeList;
    }

    /**
     * 获取快巴时间列表
     *
     * @param context
     * @param dayCount        天数
     * @param cutOffPointTime 一个小时的剩余时间 10,50分之后算第二天
     * @return
     */
    public static List<String> getFastbusDateList(Context context, int dayCount, int cutOffPointTime) {
        List<String> pvTimeList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < dayCount; i++) {
            c.setTimeInMillis(startTime);
            c.add(Calendar.DAY_OF_MONTH, i);
            String date1 = context.getString(R.string.pickerview_date_1, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            switch (i) {
                case 0:
                    if (c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= 60 - cutOffPointTime - 10) {
                    } else {
                        // The order is reversed from getModifyList: the today, tomorrow or
                        // day-after word comes before date1.
                        pvTimeList.add(StringUtils.jointStr(context.getString(R.string.today), date1));
                    }
                    break;
                case 1:
                    pvTimeList.add(StringUtils.jointStr(context.getString(R.string.tomorrow), date1));
                    break;
                case 2:
                    pvTimeList.add(StringUtils.jointStr(context.getString(R.string.the_day_after_tomorrow), date1));
                    break;
                default:
                    pvTimeList.add(date1);
                    break;
            }
        }
        return pvTimeList;
    }

    /**
     * 获取时间列表
     *
     * @param dayCount
     * @return
     */
    public static List<String> getDateListNewRange(Context context, int dayCount, String startTime, boolean isHasNow) {
        List<String> pvTimeList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // If parserCurTime returns 1 for startTime under this pattern, or isHasNow is set, the
        // days count from the parsed startTime. Otherwise they count from the current time.
        int point = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm", startTime);
        long startTimeCur = 0;
        if (point == 1 || isHasNow) {
            startTimeCur = TimeUtil.getStringToDateSF(startTime);
        } else {
            startTimeCur = System.currentTimeMillis();
        }
        for (int i = 0; i < dayCount; i++) {
            c.setTimeInMillis(startTimeCur);
            c.add(Calendar.DAY_OF_MONTH, i);
            String dayCur = TimeUtil.changeDateFormat(c.getTime(), "yyyy-MM-dd");
            String time2 = TimeUtil.getTime2();
            String dayDefalut = "yyyy-MM-dd";
            // The label comes from the day count between getTime2() and the stepped day, both read
            // as yyyy-MM-dd, and not from the loop index. So if that count is 2 for the first day,
            // the list opens with the day-after-tomorrow label.
            String twoTimeDay = TimeUtil.twoTimeBeTweenDay(dayDefalut, time2, dayCur);
            // An empty day count ends the loop early, so the list can hold fewer than dayCount
            // entries.
            if (TextUtils.isEmpty(twoTimeDay)) {
                break;
            }
            // parseInt is not guarded here, so a count that is not a number throws out of the
            // method.
            int parseInt = Integer.parseInt(twoTimeDay);
            switch (parseInt) {
                case 0:
                    pvTimeList.add(context.getString(R.string.pickerview_today, ""));
                    break;
                case 1:
                    pvTimeList.add(context.getString(R.string.pickerview_tomorrow, ""));
                    break;
                case 2:
                    pvTimeList.add(context.getString(R.string.pickerview_the_day_after_tomorrow, ""));
                    break;
                default:
                    pvTimeList.add(context.getString(R.string.pickerview_date, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                    break;
            }
        }
        return pvTimeList;
    }

    public static String getAppointTimeDate(Context context, String appointTime) {
        // An empty string or either "now" label becomes the current time as yyyy-MM-dd HH:mm:ss.
        // Any other string is returned unchanged, not reformatted.
        if (TextUtils.isEmpty(appointTime) || appointTime.equals(context.getString(R.string.pickerview_now_use_car)) || appointTime.equals(context.getString(R.string.pickerview_now_take_thing))) {
            appointTime = TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss");
        }
        return appointTime;
    }

    public static String getAppointTimeDate(Context context, String appointTime, String context_hint) {
        String time = "";
        // Only the use-car "now" label counts as now here, not the take-thing label. Both now and
        // any other string come out in the pattern passed in as context_hint.
        if (TextUtils.isEmpty(appointTime) || appointTime.equals(context.getString(R.string.pickerview_now_use_car))) {
            time = TimeUtil.getCurTime(context_hint);
        } else
            time = TimeUtil.changeTimeFormat(appointTime, context_hint);
        return time;
    }

    public static long getAppointTimeTimestamp(Context context, String appointTime) {
        if (TextUtils.isEmpty(appointTime) || appointTime.equals(context.getString(R.string.pickerview_now_use_car))) {
            // Both branches return seconds, because the millisecond values are divided by 1000.
            return System.currentTimeMillis() / 1000;
        } else {
            return TimeUtil.getStringToDate(appointTime) / 1000;
        }
    }

    /**
     * Turns a picker label back into year-MM-dd. The relative labels are tested with contains, in
     * the order today, tomorrow, day after.
     */
    public static String onTimeFormat(Context context, String onTime) {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int year = calendar.get(Calendar.YEAR);
        String date = "";
        // The "now" label is returned as it is, with no year or date added.
        if (onTime.equals(context.getString(R.string.pickerview_now_use_car))) {
            return onTime;
        } else {
            if (onTime.contains(context.getString(R.string.today))) {
                date = getTimeData(calendar.get(Calendar.MONTH) + 1) + "-" + getTimeData(calendar.get(Calendar.DAY_OF_MONTH));
            } else if (onTime.contains(context.getString(R.string.tomorrow))) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // The year is read again after adding days, so on the last day of the year,
                // tomorrow gives next year's January date.
                year = calendar.get(Calendar.YEAR);
                date = getTimeData(calendar.get(Calendar.MONTH) + 1) + "-" + getTimeData(calendar.get(Calendar.DAY_OF_MONTH));
            } else if (onTime.contains(context.getString(R.string.the_day_after_tomorrow))) {
                calendar.add(Calendar.DAY_OF_MONTH, 2);
                year = calendar.get(Calendar.YEAR);
                date = getTimeData(calendar.get(Calendar.MONTH) + 1) + "-" + getTimeData(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                try {
                    // Month-day labels carry no year. A month earlier than the current one is
                    // taken as next year, so picking a January date in December gives next year.
                    int month = Integer.parseInt(onTime.split(context.getString(R.string.month))[0]);
                    if (month < calendar.get(Calendar.MONTH) + 1) {
                        year = year + 1;
                    }
                    // The text before the day marker is split on the month marker to give the
                    // month and day, each padded to two digits. If parsing fails, the trace is
                    // printed and date stays empty, so the result is only the year and a dash.
                    String d = onTime.split(context.getString(R.string.day))[0];
                    String[] split1 = d.split(context.getString(R.string.month));
                    date = getTimeData(Integer.parseInt(split1[0])) + "-" + getTimeData(Integer.parseInt(split1[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return year + "-" + date;
    }

    /**
     * Does the same date conversion as the two-argument onTimeFormat, then adds the hour and
     * minute as given, with no padding, and fixed seconds of 00. The "now" label still comes back
     * without a time.
     */
    public static String onTimeFormat(Context context, String onTime, String time, String minute) {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int year = calendar.get(Calendar.YEAR);
        String date = "";
        if (onTime.equals(context.getString(R.string.pickerview_now_use_car))) {
            return onTime;
        } else {
            if (onTime.contains(context.getString(R.string.today))) {
                date = getTimeData(calendar.get(Calendar.MONTH) + 1) + "-" + getTimeData(calendar.get(Calendar.DAY_OF_MONTH));
            } else if (onTime.contains(context.getString(R.string.tomorrow))) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                year = calendar.get(Calendar.YEAR);
                date = getTimeData(calendar.get(Calendar.MONTH) + 1) + "-" + getTimeData(calendar.get(Calendar.DAY_OF_MONTH));
            } else if (onTime.contains(context.getString(R.string.the_day_after_tomorrow))) {
                calendar.add(Calendar.DAY_OF_MONTH, 2);
                year = calendar.get(Calendar.YEAR);
                date = getTimeData(calendar.get(Calendar.MONTH) + 1) + "-" + getTimeData(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                try {
                    int month = Integer.parseInt(onTime.split(context.getString(R.string.month))[0]);
                    if (month < calendar.get(Calendar.MONTH) + 1) {
                        year = year + 1;
                    }
                    String d = onTime.split(context.getString(R.string.day))[0];
                    String[] split1 = d.split(context.getString(R.string.month));
                    date = getTimeData(Integer.parseInt(split1[0])) + "-" + getTimeData(Integer.parseInt(split1[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: the tomorrow label with "08" and "30" gives tomorrow's year-MM-dd followed by
        // 08:30:00.
        return year + "-" + date + " " + time + ":" + minute + ":00";
    }

    public static String getTimeData(int time) {
        // Pads to at least two digits with zeros: 5 gives "05" and 12 stays "12".
        return String.format("%02d", time);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Any value outside that range
     * gives an empty string.
     */
    public static String getWeekName(int dayOfWeek) {
        String week = "";
        switch (dayOfWeek) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

    /**
     * 获取预约时间显示的时间
     *
     * @param context
     * @param appointTime
     * @return
     */
    public static String getAppointTimeToPageShow(Context context, String appointTime) {
        String startTime = "";
        // An empty string or the "now" label shows as the "now" label. Anything else is parsed
        // with getStringToDate, where the other display variants use getStringToDateSF.
        if (TextUtils.isEmpty(appointTime) || context.getString(R.string.pickerview_now_use_car).equals(appointTime)) {
            startTime = context.getString(R.string.pickerview_now_use_car);
        } else {
            Calendar c = Calendar.getInstance();
            long startTimeCur = System.currentTimeMillis();
            c.setTimeInMillis(startTimeCur);
            Calendar c1 = Calendar.getInstance();
            long startTime1 = TimeUtil.getStringToDate(appointTime);
            c1.setTimeInMillis(startTime1);
            int dayOfWeek = c1.get(Calendar.DAY_OF_WEEK);
            String weekName = getWeekName(dayOfWeek);
            // The time of day is taken before the calendar is cut down, because the sets below set
            // the hour and minute to zero.
            String order_time = getTimeData(c1.get(Calendar.HOUR_OF_DAY)) + ":" + getTimeData(c1.get(Calendar.MINUTE));
            // Both calendars are cut to midnight, and their milliseconds are dropped by the
            // division by 1000, so the difference is whole days counted in seconds.
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c1.set(Calendar.HOUR_OF_DAY, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            String order_date = "";
            // Example: an appointment tomorrow at 08:30 gives 86400, which is day 1, so the result
            // is the tomorrow label, the weekday in brackets and then 08:30.
            long time = c1.getTimeInMillis() / 1000 - c.getTimeInMillis() / 1000;
            // A gap of up to one day before today's midnight shows as yesterday. Earlier days,
            // and days 3 or more ahead, show month and day.
            if (time < 0 && time >= -86400) {
                order_date = context.getString(R.string.yesterday);
            } else {
                // Integer division rounds toward zero. A gap of -172800 gives day -2, which falls
                // to the month-day label, and so does any gap of three or more days.
                int day = (int) (time / 86400);
                switch (day) {
                    case 0:
                        order_date = context.getString(R.string.today);
                        break;
                    case 1:
                        order_date = context.getString(R.string.tomorrow);
                        break;
                    case 2:
                        order_date = context.getString(R.string.the_day_after_tomorrow);
                        break;
                    default:
                        order_date = getTimeData(c1.get(Calendar.MONTH) + 1) + context.getString(R.string.month) + getTimeData(c1.get(Calendar.DAY_OF_MONTH)) + context.getString(R.string.day);
                        break;
                }
            }
            startTime = order_date + "(" + weekName + ") " + order_time;
        }
        return startTime;
    }

    /**
     * 获取预约时间显示的时间
     *
     * @param context
     * @param appointTime
     * @return
     */
    public static String getAppointTimeToPageShowNoWeek(Context context, String appointTime) {
        String startTime = "";
        if (TextUtils.isEmpty(appointTime) || context.getString(R.string.pickerview_now_use_car).equals(appointTime)) {
            startTime = context.getString(R.string.pickerview_now_use_car);
        } else {
            Calendar c = Calendar.getInstance();
            long startTimeCur = System.currentTimeMillis();
            c.setTimeInMillis(startTimeCur);
            Calendar c1 = Calendar.getInstance();
            // Same day logic as getAppointTimeToPageShow, but it parses with getStringToDateSF and
            // the output has no weekday: the day label, a space and then HH:mm.
            long startTime1 = TimeUtil.getStringToDateSF(appointTime);
            c1.setTimeInMillis(startTime1);

            int dayOfWeek = c1.get(Calendar.DAY_OF_WEEK);
            String weekName = getWeekName(dayOfWeek);
            String order_time = getTimeData(c1.get(Calendar.HOUR_OF_DAY)) + ":" + getTimeData(c1.get(Calendar.MINUTE));
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c1.set(Calendar.HOUR_OF_DAY, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            String order_date = "";
            long time = c1.getTimeInMillis() / 1000 - c.getTimeInMillis() / 1000;
            if (time < 0 && time >= -86400) {
                order_date = context.getString(R.string.yesterday);
            } else {
                int day = (int) (time / 86400);
                switch (day) {
                    case 0:
                        order_date = context.getString(R.string.today);
                        break;
                    case 1:
                        order_date = context.getString(R.string.tomorrow);
                        break;
                    case 2:
                        order_date = context.getString(R.string.the_day_after_tomorrow);
                        break;
                    default:
                        order_date = getTimeData(c1.get(Calendar.MONTH) + 1) + context.getString(R.string.month) + getTimeData(c1.get(Calendar.DAY_OF_MONTH)) + context.getString(R.string.day);
                        break;
                }
            }
            // Example: an appointment today at 09:05 shows as the today label, then a space, then
            // 09:05.
            startTime = order_date + " " + order_time;
        }
        return startTime;
    }

    /**
     * 获取预约时间显示的时间
     *
     * @param context
     * @param orderCancelTime
     * @param relativityTime
     * @return
     */
    public static String getAppointLastTimeToPageShowNoWeek(Context context, String orderCancelTime, String relativityTime) {
        String startTime = "";
        // If parserTime returns 0 for the two strings under yyyy-MM-dd, only the HH:mm of
        // relativityTime is shown. Otherwise the relative day and time come from the one-argument
        // display method.
        if (TimeUtil.parserTime("yyyy-MM-dd", orderCancelTime, relativityTime) == 0) {
            startTime = TimeUtil.changeTimeFormat(relativityTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } else {
            startTime = getAppointTimeToPageShowNoWeek(relativityTime);
        }
        return startTime;
    }

    /**
     * 指定时间的 天数日期显示
     *
     * @param appointTime
     * @return
     */
    public static String getAppointTimeToPageDayShowNoWeek(String appointTime) {
        // Gives only the day label, such as 今天, 明天 or MM月dd日, and it uses fixed Chinese text
        // rather than resources. An empty input gives an empty string.
        String startTime = "";
        if (TextUtils.isEmpty(appointTime)) {
            return startTime;
        } else {
            Calendar c = Calendar.getInstance();
            long startTimeCur = System.currentTimeMillis();
            c.setTimeInMillis(startTimeCur);
            Calendar c1 = Calendar.getInstance();
            long startTime1 = TimeUtil.getStringToDateSF(appointTime);
            c1.setTimeInMillis(startTime1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c1.set(Calendar.HOUR_OF_DAY, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            String order_date = "";
            // Both sides were cut to midnight above, so the gap is a whole number of days in
            // seconds. One day ahead is 86400, which gives 明天.
            long time = c1.getTimeInMillis() / 1000 - c.getTimeInMillis() / 1000;
            if (time < 0 && time >= -86400) {
                order_date = "昨天";
            } else {
                int day = (int) (time / 86400);
                switch (day) {
                    case 0:
                        order_date = "今天";
                        break;
                    case 1:
                        order_date = "明天";
                        break;
                    case 2:
                        order_date = "后天";
                        break;
                    default:
                        order_date = getTimeData(c1.get(Calendar.MONTH) + 1) + "月" + getTimeData(c1.get(Calendar.DAY_OF_MONTH)) + "日";
                        break;
                }
            }
            startTime = order_date;
        }
        return startTime;
    }

    /**
     * 获取预约时间显示的时间
     *
     * @param args ，格式 2018-01-01 01:01:00
     * @return
     */
    public static String getAppointTimeToPageShowNoWeek(String args) {
        // Uses the same midnight cut and labels as getAppointTimeToPageDayShowNoWeek, then adds a
        // space and HH:mm taken before the cut. An empty input gives an empty string.
        String startTime = "";
        if (TextUtils.isEmpty(args)) {
            return startTime;
        } else {
            Calendar c = Calendar.getInstance();
            long startTimeCur = System.currentTimeMillis();
            c.setTimeInMillis(startTimeCur);
            Calendar c1 = Calendar.getInstance();
            long startTime1 = TimeUtil.getStringToDateSF(args);
            c1.setTimeInMillis(startTime1);
            String order_time = getTimeData(c1.get(Calendar.HOUR_OF_DAY)) + ":" + getTimeData(c1.get(Calendar.MINUTE));
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c1.set(Calendar.HOUR_OF_DAY, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            String order_date = "";
            long time = c1.getTimeInMillis() / 1000 - c.getTimeInMillis() / 1000;
            if (time < 0 && time >= -86400) {
                order_date = "昨天";
            } else {
                int day = (int) (time / 86400);
                switch (day) {
                    case 0:
                        order_date = "今天";
                        break;
                    case 1:
                        order_date = "明天";
                        break;
                    case 2:
                        order_date = "后天";
                        break;
                    default:
                        order_date = getTimeData(c1.get(Calendar.MONTH) + 1) + "月" + getTimeData(c1.get(Calendar.DAY_OF_MONTH)) + "日";
                        break;
                }
            }
            startTime = order_date + " " + order_time;
        }
        return startTime;
    }


    /**
     * 小时列表
     */
    public static final String[] hourStrs = new String[]{"0点", "1点", "2点", "3点",
            "4点", "5点", "6点", "7点", "8点", "9点", "10点", "11点", "12点", "13点", "14点", "15点", "16点",
            "17点", "18点", "19点", "20点", "21点", "22点", "23点"};


    /**
     * 获取小时格式 小于10追加 0
     *
     * @param hour
     * @return
     */
    public static String getHourFormate(String hour) {
        // Removes the 点 suffix and left-pads one character with a zero: "7点" gives "07", and empty
        // gives "00". Strings of two or more characters are kept after the suffix is removed.
        if (TextUtils.isEmpty(hour)) {
            return "00";
        } else {
            if (hour.contains("点")) {
                hour = hour.replace("点", "");
            }
            if (hour.length() < 2) {
                hour = "0" + hour;
            }
        }
        return hour;
    }

    /**
     * Same rule with the 分 suffix: "5分" gives "05", "30分" gives "30", and empty gives "00".
     */
    public static String getMinuteFormate(String minutes) {
        if (TextUtils.isEmpty(minutes)) {
            return "00";
        } else {
            if (minutes.contains("分")) {
                minutes = minutes.replace("分", "");
            }
            if (minutes.length() < 2) {
                minutes = "0" + minutes;
            }
        }
        return minutes;
    }

}

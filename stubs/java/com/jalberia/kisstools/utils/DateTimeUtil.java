// Stand-in for kisstools DateTimeUtil: date formatting, parsing ("yyyy-MM-dd HH:mm:ss", fields
// may be unpadded) and calendar fields of the default time zone; months and days are 1-based.
package com.jalberia.kisstools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    private static final String WEEK = "日一二三四五六";

    private static Calendar calendar(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    public static Date getNowDateTime() {
        return new Date();
    }

    public static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" ("2024-3-5 9:7:00" too); null when the text does not fit. */
    public static Date getDate(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getMillis(Date d) {
        return d.getTime();
    }

    public static Date getDateFromMillis(long ms) {
        return new Date(ms);
    }

    public static int getYear() {
        return getYear(getNowDateTime());
    }

    public static int getYear(Date d) {
        return calendar(d).get(Calendar.YEAR);
    }

    public static int getMonth() {
        return calendar(getNowDateTime()).get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return getDay(getNowDateTime());
    }

    public static int getDay(Date d) {
        return calendar(d).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        return calendar(getNowDateTime()).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return getMinute(getNowDateTime());
    }

    public static int getMinute(Date d) {
        return calendar(d).get(Calendar.MINUTE);
    }

    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday as a Chinese numeral: "一".."六", and "日" for Sunday. */
    public static String getWeek(Date d) {
        int i = calendar(d).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return WEEK.substring(i, i + 1);
    }

    /** A friendly description of a past moment: 刚刚, N分钟前, N小时前, else the date and time. */
    public static String getTheTimeDesc(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff >= 0 && diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return format(getDateFromMillis(millis), "yyyy-MM-dd HH:mm");
    }
}

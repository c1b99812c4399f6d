/*
 * Converts between millisecond timestamps, date strings and Dates, using a fresh SimpleDateFormat
 * in the China locale on each call, and counts calendar days between two Dates. ymdFormat chains
 * strToDate and stampToTime to cut a time string down to its date. strToDate turns parse failures
 * into null, and ymdFormat then hands the input back unchanged.
 */
package com.galsalia.qbh_mall.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * Minute-precision pattern to pass to stampToTime.
     */
    public static final String patternYyyymmddhhmm = "yyyy-MM-dd HH:mm";

    /**
     * 时间字符串只取日期，如 "2020-01-05 10:00:00" -> "2020-01-05"；不是这种格式时原样返回
     */
    public static String ymdFormat(String time) {
        // parse 只解析开头的日期部分，后面的时分秒被忽略
        Date date = strToDate(time, "yyyy-MM-dd");
        return date == null ? time : stampToTime(date.getTime(), "yyyy-MM-dd");
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String stampToTime(long time, String pattern) {
        // A new formatter on each call means no SimpleDateFormat is shared, since that class is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 按 pattern 解析日期，解析失败返回 null
     */
    public static Date strToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 两个日期相差的天数（只看年月日），如 1 月 1 日 15:00 到 1 月 6 日 00:00 为 5
     */
    public static int daysBetween(Date smallDate, Date bigDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Formatting and then re-parsing drops the time of day, leaving midnight of each date.
        long small = format.parse(format.format(smallDate)).getTime();
        long big = format.parse(format.format(bigDate)).getTime();
        // Rounding instead of truncating absorbs a one-hour shift across a daylight-saving change,
        // for example 119 h / 24 = 4.96, which becomes 5.
        return (int) Math.round((big - small) / (1000d * 3600 * 24));
    }
}

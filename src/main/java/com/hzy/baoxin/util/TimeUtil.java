/*
 * Converts between Unix timestamps in seconds, passed as strings, and formatted date strings.
 * Formatting uses Locale.CHINA and the default time zone.
 */
package com.hzy.baoxin.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（秒）与日期字符串的转换
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 时间戳（秒）转日期字符串
     *
     * @param seconds 秒数
     * @param format  如 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String seconds, String format) {
        // Empty input or the text "null" returns an empty string, as does any value that is not a
        // whole number.
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            // Seconds are scaled to milliseconds for Date, so "1500000000" becomes 1500000000000.
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 日期字符串转时间戳（秒）
     *
     * @param date   日期字符串
     * @param format 日期格式
     */
    public static String date2TimeStamp(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return "0";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            // Milliseconds are divided back into whole seconds. An unparseable date gives "0".
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }

    /** 当天日期 yyyy-MM-dd */
    public static String GetNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}

/*
 * Parses date strings by trying strict patterns from the most to the least detailed, and counts
 * calendar days between two dates. getGapCount moves both dates to local midnight before
 * subtracting, so the time of day does not change the count.
 */
package com.hzy.treasure.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Longest first matters: parse accepts trailing text, so the day-only pattern tried first
     * would silently drop the time part of a full timestamp.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 把服务器返回的时间字符串（yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd）转成 Date，无法识别时返回 null
     */
    public static Date getDate(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
                // into the next year.
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
                // 试下一种格式
            }
        }
        return null;
    }

    /**
     * 两个日期之间相差的天数（按日历日计算，endDate 早于 startDate 时为负数），任一为空时返回 0
     */
    public static int getGapCount(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return 0;
        }
        Calendar from = toDayStart(startDate);
        Calendar to = toDayStart(endDate);
        long gap = to.getTimeInMillis() - from.getTimeInMillis();
        // Rounding rather than truncating absorbs a 23- or 25-hour day across a daylight-saving
        // change, e.g. a gap of 47 hours gives 1.96, which rounds to 2.
        return (int) Math.round(gap / (1000.0 * 60 * 60 * 24));
    }

    private static Calendar toDayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}

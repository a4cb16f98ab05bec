/*
 * Parses server date strings into Date values and formats Date values back, and also does day
 * arithmetic and builds relative labels. Loose parsing goes through transToDate, which tries a
 * fixed list of patterns in order through ConverToDate. Nearly every formatter goes through
 * ConverToString(date, pattern), which turns a null date into an empty string. Each call builds
 * its own SimpleDateFormat with the China locale, so no formatter object is shared between calls.
 * Calendar arithmetic goes through the private add helper, which treats a null date as now.
 */
package com.cn.mitebex.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：解析、格式化服务器的日期字符串（"yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd"），以及日期计算
 */
public class DateUtil {
    /**
     * The order matters. Parsing accepts a matching prefix and ignores trailing text, so the
     * longest forms come first. If a date-only pattern came first, a full date-time string would
     * parse as midnight and lose its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd"};

    /**
     * A new formatter is built per call because SimpleDateFormat keeps mutable parse state, so
     * instances are not reused.
     */
    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 按常见的几种格式解析，无法解析时返回null
     */
    public static Date transToDate(String date) {
        // Null, blank and the literal text "null" all give null, as decided by StringUtil.isEmpty.
        if (StringUtil.isEmpty(date)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            // The input is trimmed before each attempt. The first pattern that parses wins, and
            // null means none did.
            Date d = ConverToDate(date.trim(), pattern);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    public static Date ConverToDate(String date) {
        return transToDate(date);
    }

    public static Date ConverToDate(String date, String pattern) {
        if (StringUtil.isEmpty(date)) {
            return null;
        }
        try {
            SimpleDateFormat format = sdf(pattern);
            // Strict mode rejects out-of-range fields, such as day 30 of February or month 13,
            // instead of rolling them into the next month.
            format.setLenient(false);
            // Any ParseException becomes null, so callers test for null instead of catching.
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String ConverToString(Date date) {
        return ConverToString(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String ConverToString(Date date, String pattern) {
        // A null date formats as an empty string, and the display helpers below rely on this.
        return date == null ? "" : sdf(pattern).format(date);
    }

    public static String ConverToStringDate(Date date) {
        return ConverToString(date, "yyyy-MM-dd");
    }

    /**
     * 跨年时显示的长格式
     */
    public static String ConverToStringDateString(Date date) {
        return ConverToString(date, "yyyy.MM.dd");
    }

    /**
     * 同一年内显示的短格式
     */
    public static String ConverToStringDateStringTwo(Date date) {
        return ConverToString(date, "MM.dd");
    }

    public static String format(Date date, String pattern) {
        return ConverToString(date, pattern);
    }

    public static String formatDateStr(String date, String pattern) {
        return format(transToDate(date), pattern);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // A null date means the current moment. Calendar.add carries overflow into larger fields,
        // so adding one day to a month's last day lands on the first of the next month.
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static Date addDay(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date reduceMin(Date date, int minutes) {
        return add(date, Calendar.MINUTE, -minutes);
    }

    public static Date reduceMonth(Date date, int months) {
        return add(date, Calendar.MONTH, -months);
    }

    public static Date getYesterday() {
        return addDay(new Date(), -1);
    }

    /**
     * 两个日期相差的天数(type为1)、小时(2)或分钟(3)，用于剩余有效期
     */
    public static String dateDiff(String start, String end, String pattern, int type) {
        // The explicit pattern is tried first, with transToDate as the fallback for each end. If
        // either end still fails, the result is an empty string instead of a number.
        Date s = ConverToDate(start, pattern);
        Date e = ConverToDate(end, pattern);
        if (s == null) {
            s = transToDate(start);
        }
        if (e == null) {
            e = transToDate(end);
        }
        if (s == null || e == null) {
            return "";
        }
        long diff = e.getTime() - s.getTime();
        // Any type other than 2 or 3 counts days. Integer division truncates toward zero: a
        // 36-hour gap gives 1 for type 1, 36 for type 2 and 2160 for type 3. A negative gap gives
        // a negative count.
        long unit = type == 2 ? 3600000L : type == 3 ? 60000L : 86400000L;
        return String.valueOf(diff / unit);
    }

    /**
     * field为1取年，2取月，3取日
     */
    public static String getCanlenderDate(int field, Date date) {
        // Any field other than 1 or 2 gives the day of the month.
        String pattern = field == 1 ? "yyyy" : field == 2 ? "MM" : "dd";
        return ConverToString(date, pattern);
    }

    public static String getDayOrYearOrMonth(Date date, String pattern) {
        return ConverToString(date, pattern);
    }

    /**
     * 今天、昨天、明天，其他显示日期
     */
    public static String getFriendDate(Date date) {
        return getFriendDate(date, "yyyy-MM-dd");
    }

    public static String getFriendDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        Date now = new Date();
        // Days are compared as formatted yyyy-MM-dd strings, so the time of day is ignored. Today
        // is checked before yesterday and tomorrow.
        if (isSameDate(date, now, "yyyy-MM-dd")) {
            return "今天";
        }
        if (isSameDate(date, addDay(now, -1), "yyyy-MM-dd")) {
            return "昨天";
        }
        if (isSameDate(date, addDay(now, 1), "yyyy-MM-dd")) {
            return "明天";
        }
        return ConverToString(date, pattern);
    }

    /**
     * 今天、明天，同一年显示月日，否则显示年月日
     */
    public static String getFriendDateTwo(Date date) {
        if (date == null) {
            return "";
        }
        Date now = new Date();
        if (isSameDate(date, now, "yyyy-MM-dd")) {
            return "今天";
        }
        if (isSameDate(date, addDay(now, 1), "yyyy-MM-dd")) {
            return "明天";
        }
        // The year test formats both dates as yyyy, so a date in the current year drops its year.
        return ConverToString(date, isSameDate(date, now, "yyyy") ? "MM月dd日" : "yyyy年MM月dd日");
    }

    public static String getHM(String dateTime) {
        return ConverToString(transToDate(dateTime), "HH:mm");
    }

    public static String getHourAndMin(Date date) {
        return ConverToString(date, "HH:mm");
    }

    public static String getHourMin(String dateTime, String pattern) {
        Date date = ConverToDate(dateTime, pattern);
        return ConverToString(date == null ? transToDate(dateTime) : date, "HH:mm");
    }

    public static String getNow() {
        return ConverToString(new Date(), "yyyy-MM-dd HH:mm");
    }

    public static String getNowDate() {
        return ConverToString(new Date(), "yyyy-MM-dd");
    }

    public static String getNowFormat(String pattern) {
        return ConverToString(new Date(), pattern);
    }

    public static String getNowMonth() {
        return ConverToString(new Date(), "yyyy-MM");
    }

    /**
     * 当前时间加上months个月后的年(field为1)、月(field为2)或日(field为3)
     */
    public static int getSomeMonthLater(int field, int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day when the target month is shorter, so one month after a 31st
        // lands on that month's last day.
        calendar.add(Calendar.MONTH, months);
        // Calendar.MONTH counts from 0, hence the +1. Any field other than 1 or 2 returns the day
        // of the month.
        return field == 1 ? calendar.get(Calendar.YEAR)
                : field == 2 ? calendar.get(Calendar.MONTH) + 1 : calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getStrDate(String date, String pattern) {
        return ConverToString(transToDate(date), pattern);
    }

    public static String getYearMonthDay(String date, String pattern) {
        return ConverToString(transToDate(date), pattern);
    }

    /**
     * today不早于date时为true（生日不能晚于当前日期）
     */
    public static boolean isDate2Bigger(String date, String today) {
        Date d = transToDate(date);
        Date t = transToDate(today);
        // Equal dates give true. If either string cannot be parsed, the result is false.
        return d != null && t != null && !t.before(d);
    }

    /**
     * date不在start和end之间时为true（超过范围）
     */
    public static boolean isDateOneBigger(String start, String date, String end) {
        Date s = transToDate(start);
        // The date is reformatted to yyyy-MM-dd and parsed again, which drops its time. So when
        // end is a bare day, a time later on that day still falls inside the range.
        Date d = transToDate(getStrDate(date, "yyyy-MM-dd"));
        Date e = transToDate(end);
        // Anything that cannot be parsed counts as out of range.
        if (s == null || d == null || e == null) {
            return true;
        }
        // Both bounds are inclusive, so a date equal to start or end returns false.
        return d.before(s) || d.after(e);
    }

    public static boolean isSameDate(Date a, Date b, String pattern) {
        // A null on either side is never the same date.
        if (a == null || b == null) {
            return false;
        }
        return ConverToString(a, pattern).equals(ConverToString(b, pattern));
    }

    /**
     * start减去end的毫秒数：start早于end时为负数
     */
    public static long timeDifferent(String start, String end, String pattern) {
        Date s = ConverToDate(start, pattern);
        Date e = ConverToDate(end, pattern);
        if (s == null) {
            s = transToDate(start);
        }
        if (e == null) {
            e = transToDate(end);
        }
        // Input that cannot be parsed returns 0, the same value as two equal times.
        if (s == null || e == null) {
            return 0;
        }
        return s.getTime() - e.getTime();
    }
}

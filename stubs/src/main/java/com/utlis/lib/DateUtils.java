/*
 * Stand-in for com.utlis.lib's DateUtils (the maker's library is not served): converts between
 * timestamps (millisecond or second numbers, given as text) and date texts with
 * java.text.SimpleDateFormat in the device's time zone. Text that is not a number or does not fit
 * the pattern gives "" (date texts) or 0 (timestamps).
 */
package com.utlis.lib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static Long toLong(String number) {
        if (number == null) {
            return null;
        }
        try {
            return Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String formatMillis(String millis, String pattern) {
        Long value = toLong(millis);
        return value == null ? "" : format(value, pattern);
    }

    private static String formatSeconds(String seconds, String pattern) {
        Long value = toLong(seconds);
        return value == null ? "" : format(value * 1000L, pattern);
    }

    /** Millisecond timestamp -> "yyyy-MM-dd HH:mm". */
    public static String timedate(String millis) {
        return formatMillis(millis, "yyyy-MM-dd HH:mm");
    }

    /** Millisecond timestamp -> "yyyy-MM-dd". */
    public static String timeYMD(String millis) {
        return formatMillis(millis, "yyyy-MM-dd");
    }

    /** Millisecond timestamp -> "yyyy.MM.dd". */
    public static String timeYMD2(String millis) {
        return formatMillis(millis, "yyyy.MM.dd");
    }

    /** Second timestamp (level 2 system data) -> "yyyy-MM-dd". */
    public static String timesTwo(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /** Second timestamp -> "yyyy-MM-dd HH:mm:ss". */
    public static String secondtimeDate(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** Second timestamp -> date text in the given pattern. */
    public static String timeStamp2Date(String seconds, String pattern) {
        return formatSeconds(seconds, pattern);
    }

    /** Millisecond timestamp -> date text in the given pattern. */
    public static String getDateTimeByMillisecond(String millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /** Date text in the given pattern -> millisecond timestamp; 0 when it does not fit. */
    public static long getTimeStamp(String date, String pattern) {
        if (date == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Date text in the given pattern -> millisecond timestamp as text; "" when it does not fit. */
    public static String date2TimeStamp(String date, String pattern) {
        long millis = getTimeStamp(date, pattern);
        return millis == 0L ? "" : String.valueOf(millis);
    }

    /**
     * Millisecond timestamp of a time given either as a millisecond number or as a date text
     * ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); 0 when it is neither.
     */
    public static long getTimesTamp(String time) {
        Long value = toLong(time);
        if (value != null) {
            return value;
        }
        if (time == null) {
            return 0L;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(time.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0L;
    }

    /**
     * The time from start to end (millisecond timestamps) as {hours, minutes, seconds}, hours not
     * capped at 24; null when end is before start.
     */
    public static int[] getTimeDifference(long start, long end) {
        long diff = end - start;
        if (diff < 0) {
            return null;
        }
        long totalSeconds = diff / 1000L;
        return new int[]{(int) (totalSeconds / 3600L), (int) (totalSeconds % 3600L / 60L), (int) (totalSeconds % 60L)};
    }

    /** The current year, e.g. 2024. */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}

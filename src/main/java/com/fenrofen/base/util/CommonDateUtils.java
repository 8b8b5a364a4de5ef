package com.fenrofen.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown in lists.
 */
public class CommonDateUtils {

    /**
     * Now, as the "last updated" label of a pull-to-refresh header.
     */
    public static String getRefreshDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** The day of a time in milliseconds, as the album shows it (yyyy-MM-dd). */
    public static String paserTimeToYMD(android.content.Context context, long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Whether two times in seconds (as text) fall on the same day. */
    public static boolean isSameData(String seconds1, String seconds2) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return day.format(new Date(Long.parseLong(seconds1) * 1000)).equals(day.format(new Date(Long.parseLong(seconds2) * 1000)));
    }
    /** The day of the month of a time in milliseconds ("18"). */
    public static String parseTimeToDay(android.content.Context context, long timeMillis) {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The month of a time in milliseconds, by name ("Dec"). */
    public static String parseTimeToMonth(android.content.Context context, long timeMillis) {
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The weekday of a time in milliseconds, by name ("Friday"). */
    public static String parseTimeToWeek(android.content.Context context, long timeMillis) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The time of day of a time in milliseconds ("HH:mm"). */
    public static String parseTimeToHM(long timeMillis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
    /** Milliseconds as mm:ss (or h:mm:ss from an hour on). */
    public static String formatTime(int millis) {
        int seconds = Math.max(0, millis / 1000);
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(java.util.Locale.US, "%02d:%02d", m, s);
    }
}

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

    // ---- part C ----
    /** The day of a time in milliseconds, as the album shows it (yyyy-MM-dd). */
    public static String paserTimeToYMD(android.content.Context context, long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }
    // ---- end part C ----
}

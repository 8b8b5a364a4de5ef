/*
 * Static helpers that turn epoch times into display strings, parse formatted strings back into
 * times, and read the current clock. Most methods take milliseconds, but
 * getCalendarShowTime(String) and toYR take seconds, and getCurrentSeconds and getStartTime return
 * seconds. The two relative-day helpers count calendar days between a time and now, across year
 * boundaries, and use that count to choose a clock time, yesterday, a weekday or a full date. Each
 * call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.text.format.Time;

import com.fenrofen.base.R;
import com.fenrofen.sdk.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static String TAG = "TimeUtil";

    /**
     * Whole seconds; integer division drops the milliseconds.
     */
    public static long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The pattern uses colons as separators, so the result has three parts: the year, the month as
     * short month text in the CHINA locale, and the day without padding.
     */
    public static String[] getCalendarShowTime(long dateTime) {
        String time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MMM:d", Locale.CHINA);
        time = format.format(new Date(dateTime));
        try {
            return time.split(":");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The string holds seconds and is multiplied by 1000 before formatting. Text that is not a
     * number is logged and gives null.
     */
    public static String[] getCalendarShowTime(String timestamp) {
        try {
            long timestampLong = Long.valueOf(timestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestampLong * 1000L);
            return getCalendarShowTime(cal.getTimeInMillis());
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Formats the current moment with the caller's pattern in the CHINA locale.
     */
    public static String getDate(String format) {
        String time = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        time = simpleDateFormat.format(new Date());
        return time;
    }

    /**
     * 转换成时间表示
     * */
    public static String getCustomerTimeDesc(long time, Context context) {
        // Counts calendar days back from today. For example, 30 December 2023 (day 364) seen on 2
        // January 2024 (day 2) gives 2 - 364 = -362; adding 2023's 365 days gives 3, which falls
        // in the weekday branch.
        Calendar curCal = Calendar.getInstance();
        Calendar itemCal = Calendar.getInstance();
        itemCal.setTime(new Date(time));
        int offsetDay = curCal.get(Calendar.DAY_OF_YEAR) - itemCal.get(Calendar.DAY_OF_YEAR);
        int curYear = curCal.get(Calendar.YEAR);
        // Each whole year before the current one adds its own length, so leap years count 366
        // days.
        if (itemCal.get(Calendar.YEAR) < curYear) {
            do {
                offsetDay += itemCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                itemCal.add(Calendar.YEAR, 1);
            } while (itemCal.get(Calendar.YEAR) != curYear);
        }
        // Zero or a negative count, meaning today or a time later in the year, shows only HH:mm in
        // the default locale.
        if (offsetDay < 1) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        } else if (offsetDay == 1) {
            return context.getString(R.string.com_customer_yesterday);
        } else if(offsetDay == 2){
            return context.getString(R.string.com_customer_the_day_before_yesterday);
        }else if (offsetDay < 7) {
            return new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(time));
        } else {
            return new SimpleDateFormat(context.getString(R.string.com_format_time), Locale.getDefault()).format(new Date(time));
        }
    }


    /**
     * Uses the same day count as getCustomerTimeDesc, but appends HH:mm to every branch and
     * formats in the CHINA locale.
     */
    public static String getCustomerHisTimeDesc(long time,Context context) {
        Calendar curCal = Calendar.getInstance();
        Calendar itemCal = Calendar.getInstance();
        itemCal.setTime(new Date(time));
        int offsetDay = curCal.get(Calendar.DAY_OF_YEAR)-itemCal.get(Calendar.DAY_OF_YEAR);
        int curYear = curCal.get(Calendar.YEAR);
        if (itemCal.get(Calendar.YEAR) < curYear) {
            do {
                offsetDay += itemCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                itemCal.add(Calendar.YEAR , 1);
            } while (itemCal.get(Calendar.YEAR) != curYear);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",Locale.CHINA);
        if (offsetDay < 1) {
            return simpleDateFormat.format(new Date(time));
        } else if (offsetDay == 1) {
            return context.getString(R.string.com_customer_yesterday)+" "+simpleDateFormat.format(new Date(time));
        } else if(offsetDay == 2){
            return context.getString(R.string.com_customer_the_day_before_yesterday)+" "+simpleDateFormat.format(new Date(time));
        }else if (offsetDay < 7) {
            return new SimpleDateFormat("EEE", Locale.CHINA).format(new Date(time))+" "+simpleDateFormat.format(new Date(time));
        } else {
            return new SimpleDateFormat(context.getString(R.string.com_format_time),Locale.CHINA).format(new Date(time))+" "+simpleDateFormat.format(new Date(time));
        }
    }


    /**
     * 获取当天的开始时间
     */
    public static long getStartTime() {
        // Formats today's date, appends midnight and parses it back, which gives local midnight in
        // the default time zone, returned in seconds.
        return dateToStamp(toNYR(System.currentTimeMillis()) + " 00:00:00") / 1000L;
    }

    /**
     * 获取当前时间，小时制
     *
     * @return 0-23
     */
    public static int getCurrentHours() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        return t.hour; // 0-23
    }

    /**
     * 获取当前日
     *
     * @return 1-31
     */
    public static int getCurrentDate() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        return t.monthDay;
    }

    /**
     * 获取当前周中的天
     *
     * @return 0-6
     */
    public static int getWeekDay() {
        // 0 is Sunday.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        return t.weekDay; // 0-6
    }

    /**
     * 将时间转换为时间戳
     * s    "yyyy-MM-dd HH:mm:ss"格式的字符串
     * return   毫秒时间戳
     */
    public static long dateToStamp(String s) {
        // Parsed in the default time zone, so the same text gives different millisecond values on
        // devices in different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 将时间转换为时间戳
     * s    "yyyy-MM-dd"格式的字符串
     * return   毫秒时间戳
     */
    public static long dateToStampNYR(String s) {
        // The time of day is midnight in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Minutes are shown only when there is at least one, and leftover seconds are dropped once a
     * minute is reached. For example, 3725 gives 1 hour 2 minutes, and 45 gives 45 seconds, with
     * the unit text coming from resources.
     */
    public static String timeToHour(int seconds, Context context) {
        StringBuilder stringBuffer = new StringBuilder();
        int hour, minute;
        hour = seconds / (60 * 60);
        minute = seconds % (60 * 60) / 60;
        if (hour > 0) {
            stringBuffer.append(hour);
            stringBuffer.append(context.getResources().getString(R.string.com_hour));
            stringBuffer.append(minute);
            stringBuffer.append(context.getResources().getString(R.string.com_minute));
        } else {
            if (minute > 0) {
                stringBuffer.append(minute);
                stringBuffer.append(context.getResources().getString(R.string.com_minute));
            } else {
                stringBuffer.append(seconds);
                stringBuffer.append(context.getResources().getString(R.string.com_second));
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 将long 类型的时间毫秒数变成yyyy-MM-dd HH:mm:ss
     */
    public static String toNYRSFM(long timeStamp) {
        // '01、02、03、04、05......'样式
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 将long 类型的时间毫秒数变成yyyy-MM-dd
     */
    public static String toNYR(long timeStamp) {
        // '01、02、03、04、05......'样式
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 将long 类型的时间秒数变成MM-dd
     */
    public static String toYR(Long timeStamp) {
        // '01、02、03、04、05......'样式
        Date date = new Date(timeStamp * 1000L);
        // The argument is in seconds, unlike toNYR and toNYRSFM, and is multiplied by 1000 before
        // formatting.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    /**
     * Milliseconds in any pattern, using the default locale and time zone.
     */
    public static String toFormat(long timeStamp, String format) {
        // '01、02、03、04、05......'样式
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }


    /**
     * 将时间转换为时间戳
     * s    表示"年月日时分秒"等字符串
     * format  s 的格式，例如"yyyy/MM/dd HH:mm:ss"或"yyyy/MM/dd"...等
     * return   毫秒时间戳
     */
    public static long dateToLong(String s, String format) {
        // The format must match s; the result is in milliseconds, in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 将Media 播放时间转换为 时：分：秒 格式
     *
     * @param time 播放时间，毫秒
     * @return 播放时间 08:23
     */
    public static String formatMediaTime(int time) {
        if (time < 0) {
            return "00:00";
        }
        // For example, 3,723,000 ms gives 3723 s, hour 1, minute (3,723,000 - 3,600,000) / 60,000
        // = 2 and second 3, which is shown as "01:02:03". Under an hour, the hour part is left
        // out.
        int alltime = time / 1000;
        int hour = alltime / 60 / 60;
        int minute = (time - hour * 60 * 60 * 1000) / 1000 / 60;
        int second = alltime % 60;
        String h = hour < 10 ? "0" + hour : hour + "";
        String m = minute < 10 ? "0" + minute : minute + "";
        String s = second < 10 ? "0" + second : second + "";
        String resultTime = "";
        if (hour > 0) {
            resultTime = h + ":" + m + ":" + s;
        } else {
            resultTime = m + ":" + s;
        }
        return resultTime;
    }


    /** A pet's age on the day now holds, from its birthday: "2 years 3 months", or days when under a month. */
    public static String getPetAge(android.content.Context context, Calendar now, int year, int month, int day) {
        // Calendar.MONTH is 0-based, hence the +1, while the month argument is 1-based. For
        // example, now 10 May 2024 with a birthday of 15 February 2022 gives 24 + 5 - 2 - 1 = 26
        // months, which is 2 years 2 months.
        int months = (now.get(Calendar.YEAR) - year) * 12 + now.get(Calendar.MONTH) + 1 - month
                - (now.get(Calendar.DAY_OF_MONTH) < day ? 1 : 0);
        if (months <= 0) {
            Calendar birth = Calendar.getInstance();
            birth.set(year, month - 1, day);
            // Under a month, whole days are counted from the millisecond difference. A birthday
            // after now gives 0.
            long days = Math.max(0, (now.getTimeInMillis() - birth.getTimeInMillis()) / 86400000L);
            return context.getString(com.fenrofen.base.R.string.pet_age_days, days);
        }
        return context.getString(com.fenrofen.base.R.string.pet_age_years_months, months / 12, months % 12);
    }
    /** A time in milliseconds as a date of the given pattern ("yyyy/MM/dd"). */
    public static String toNYR(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(timeStamp));
    }

    /** Whether a time in milliseconds falls on today. */
    public static boolean isToday(long timeStamp) {
        // Compares local calendar dates, so any two times on the same date match whatever their
        // hour.
        return toNYR(timeStamp, "yyyyMMdd").equals(toNYR(System.currentTimeMillis(), "yyyyMMdd"));
    }

    /** The time left until an offer ends ("2d 03:04:05", or "03:04:05" on its last day). */
    public static String formatCouponTime(android.content.Context context, long endTime) {
        long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
        // For example, 183,845 s left gives 51 % 24 = 3 hours, 3064 % 60 = 4 minutes and 5
        // seconds, and 183,845 / 86,400 = 2 days, which is shown as "2d 03:04:05". A past end time
        // gives "00:00:00".
        String clock = String.format(java.util.Locale.US, "%02d:%02d:%02d", left / 3600 % 24, left / 60 % 60, left % 60);
        return left >= 86400 ? left / 86400 + "d " + clock : clock;
    }
    /** A time in milliseconds in the given pattern ("yyyyMMddHHmmss"). */
    public static String timestampToTime(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /** A time of the given pattern in milliseconds; 0 when it does not parse. */
    public static long timeToTimestamp(String time, String pattern) {
        try {
            // A null time makes parse throw NullPointerException, which is caught, so it also
            // gives 0.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** formatMediaTime for a time in milliseconds held as a long. */
    public static String formatMediaTime(long time) {
        // Values up to Integer.MAX_VALUE milliseconds, about 24.8 days, pass through the cast
        // unchanged.
        return formatMediaTime((int) time);
    }

    /** The seconds between two time-lapse shots of an interval code (2 20 s ... 7 60 min). */
    public static int formatInterval(int interval) {
        // For example, code 5 gives 300 seconds; codes outside 2 to 7 give 0.
        switch (interval) {
            case 2: return 20;
            case 3: return 30;
            case 4: return 60;
            case 5: return 300;
            case 6: return 600;
            case 7: return 3600;
            default: return 0;
        }
    }

    /** Seconds as hours, minutes and seconds, leaving out the leading zero parts ("1 Minute 5 Second"). */
    public static String formatStringTime(Context context, int seconds) {
        StringBuilder time = new StringBuilder();
        // For example, 3725 gives "1 hour 2 minute 5 second" with the resource texts. Exactly 3600
        // still shows 0 minutes and 0 seconds, because the minute part appears for any value of at
        // least 60 and the seconds always appear.
        if (seconds >= 3600) time.append(seconds / 3600).append(' ').append(context.getString(R.string.com_hour)).append(' ');
        if (seconds >= 60) time.append(seconds % 3600 / 60).append(' ').append(context.getString(R.string.com_minute)).append(' ');
        return time.append(seconds % 60).append(' ').append(context.getString(R.string.com_second)).toString();
    }
}

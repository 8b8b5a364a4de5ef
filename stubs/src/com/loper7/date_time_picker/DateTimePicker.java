// Stand-in for the date-time picker library (com.loper7:date_time_picker, not served by the registry):
// the year / month / day wheels of the platform's DatePicker in spinner mode; labels, text sizes and
// colours are not applied.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;

    /** Hears the picked day, as milliseconds at its start in the phone's time zone. */
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millisecond);
    }

    private final DatePicker picker;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        addView(picker);
    }

    public void setDisplayType(int[] types) {
    }

    public void showLabel(boolean show) {
    }

    public void setWrapSelectorWheel(boolean wrap) {
    }

    public void setTextSize(int normal, int selected) {
    }

    public void setThemeColor(int color) {
    }

    public void setMaxMillisecond(long millisecond) {
        picker.setMaxDate(millisecond);
    }

    public void setDefaultMillisecond(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The listener hears the picker's day at once, as the library tells it, and then each change. */
    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        DatePicker.OnDateChangedListener told = (view, year, month, day) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            listener.onDateTimeChanged(calendar.getTimeInMillis());
        };
        picker.setOnDateChangedListener(told);
        told.onDateChanged(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    }
}

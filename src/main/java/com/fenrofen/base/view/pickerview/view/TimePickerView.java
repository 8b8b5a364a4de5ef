/*
 * Wraps one platform DatePickerDialog built in the constructor, so show, dismiss and isShowing all
 * act on that same dialog and a reopened picker still holds its last day. OK reads the
 * DatePicker's year, month and day and hands them to the listener as a Date; cancel only
 * dismisses.
 */
package com.fenrofen.base.view.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenrofen.base.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A date picker within a range; OK hands the picked day to the listener. Reopening keeps the last pick. */
public class TimePickerView {
    private final DatePickerDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, String cancelText, String submitText,
                          Calendar startDate, Calendar endDate, Calendar date) {
        // With no date given, the wheels open on today.
        Calendar start = date == null ? Calendar.getInstance() : date;
        dialog = new DatePickerDialog(context, null, start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                start.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, (d, which) -> {
            Calendar picked = Calendar.getInstance();
            // Only year, month and day are set, so the Date keeps the current time of day;
            // DatePicker months start at 0 like Calendar.MONTH, so March arrives as 2 and needs no
            // shift.
            picked.set(dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth(),
                    dialog.getDatePicker().getDayOfMonth());
            listener.onTimeSelect(picked.getTime(), dialog.getDatePicker());
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> d.dismiss());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

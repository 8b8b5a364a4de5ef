/*
 * Shows one month as a grid of seven Sunday-first columns, where only days inside minDate and
 * maxDate can be tapped. initCustomDialog sets the picked day and the month to show, and through
 * updateDotList it draws the grid. The constructor does not draw, so the grid stays empty until
 * one of those two is called. The arrows call turnMonth, which refuses months wholly outside the
 * bounds, redraws and tells the host. A tap on a day stores it in selected, hands it to onConfirm
 * and dismisses the dialog. All drawing goes through showMonth, which rebuilds every row from
 * shownMonth, selected, the bounds and dotList.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar to pick one day: the days between the given first and last dates can be picked,
 * the days in the dot list ("yyyyMMdd", e.g. days with records) are marked, and the picked day is
 * handed to the host, then the calendar closes. Turning to another month tells the host, which may
 * hand back that month's marked days with updateDotList.
 */
public class CalendarDialogNew extends Dialog {

    public interface CalendarDayInterface {
        void onConfirm(Date date);

        void onMonthChanged(Calendar calendar, List<String> currentDotList);
    }

    private final CalendarDayInterface dayInterface;
    /**
     * After initCustomDialog this holds midnight on the first day of the shown month, and
     * turnMonth only adds whole months to it, so it stays on day 1. showMonth depends on that for
     * the weekday offset.
     */
    private final Calendar shownMonth = Calendar.getInstance();
    /**
     * The picked day at midnight, compared only by year and day of year.
     */
    private final Calendar selected = Calendar.getInstance();
    /**
     * A null bound means no limit on that side, both in turnMonth and in showMonth.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * The dialog's own copy, so the host cannot change the marks without calling updateDotList.
     */
    private List<String> dotList = new ArrayList<>();
    private final TextView tvMonth;
    private final LinearLayout llDays;

    public CalendarDialogNew(Context context, CalendarDayInterface dayInterface) {
        super(context);
        this.dayInterface = dayInterface;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calendar_new);
        tvMonth = findViewById(R.id.tv_calendar_month);
        llDays = findViewById(R.id.ll_calendar_days);
        // Each arrow steps one month back or forward, if turnMonth allows it.
        findViewById(R.id.tv_calendar_last).setOnClickListener(v -> turnMonth(-1));
        findViewById(R.id.tv_calendar_next).setOnClickListener(v -> turnMonth(1));
    }

    /** month is 1-based; the calendar opens on that day's month with the day picked. */
    public void initCustomDialog(Calendar minDate, Calendar maxDate, int year, int month, int day, List<String> dotList) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        // clear() zeroes the time fields, so both calendars sit at midnight and the whole-day
        // range checks in showMonth work.
        selected.clear();
        selected.set(year, month - 1, day);
        shownMonth.clear();
        shownMonth.set(year, month - 1, 1);
        // This also draws the month, so initCustomDialog ends with a full redraw.
        updateDotList(dotList);
    }

    /** The marked days ("yyyyMMdd"); the shown month is drawn again. */
    public void updateDotList(List<String> dotList) {
        // A null list means no marked days.
        this.dotList = dotList == null ? new ArrayList<>() : new ArrayList<>(dotList);
        showMonth();
    }

    /**
     * month is the candidate first day, and lastDay is the first day of the month after it, i.e.
     * where the candidate ends. The candidate is refused if it ends at or before minDate or starts
     * after maxDate. For example, with minDate at 10:00 on the 15th, the month before ends at
     * midnight on the 1st, which is not after minDate, so the arrow does nothing.
     */
    private void turnMonth(int step) {
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, step);
        Calendar lastDay = (Calendar) month.clone();
        lastDay.add(Calendar.MONTH, 1);
        if ((minDate != null && !lastDay.after(minDate)) || (maxDate != null && month.after(maxDate))) {
            return;
        }
        // The time is copied in rather than the object swapped, because shownMonth is final and
        // shared with showMonth.
        shownMonth.setTimeInMillis(month.getTimeInMillis());
        showMonth();
        // The host gets copies, so changing them leaves the dialog unchanged; it hands new marks
        // back through updateDotList.
        dayInterface.onMonthChanged((Calendar) shownMonth.clone(), new ArrayList<>(dotList));
    }

    private void showMonth() {
        tvMonth.setText(new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(shownMonth.getTime()));
        llDays.removeAllViews();
        // The array is indexed by Calendar.SUNDAY through SATURDAY (1 to 7), which is why the loop
        // starts at SUNDAY and not at 0.
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout row = newRow();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            row.addView(newCell(weekdays[i], Color.GRAY));
        }
        // A fixed locale keeps the key in the same digits as the "yyyyMMdd" entries whatever the
        // device locale.
        String monthKey = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(shownMonth.getTime());
        // These are the blank cells before day 1. For a month starting on Wednesday, DAY_OF_WEEK
        // is 4, so 4 - 1 = 3 blanks.
        int offset = shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Cells are counted from 0 in rows of 7. With an offset of 3 and 30 days there are 33
        // cells, and rows start at 0, 7, 14, 21 and 28. The last row gets 5 cells, and the loop
        // after this one pads it to 7 with blanks.
        for (int cell = 0; cell < offset + days; cell++) {
            // The weekday header row is already full, so cell 0 always opens a new row.
            if (cell % 7 == 0) row = newRow();
            if (cell < offset) {
                row.addView(newCell("", Color.TRANSPARENT));
                continue;
            }
            int day = cell - offset + 1;
            Calendar date = (Calendar) shownMonth.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            // The day spans from date to nextDay, both at midnight.
            Calendar nextDay = (Calendar) date.clone();
            nextDay.add(Calendar.DAY_OF_MONTH, 1);
            // A day is pickable if it ends after minDate and starts no later than maxDate, so a
            // bound falling anywhere inside a day keeps that whole day pickable.
            boolean inRange = (minDate == null || nextDay.after(minDate)) && (maxDate == null || !date.after(maxDate));
            boolean isSelected = date.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && date.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
            // The key is yyyyMM plus a two-digit day, e.g. day 5 adds "05".
            boolean hasDot = dotList.contains(monthKey + (day < 10 ? "0" + day : String.valueOf(day)));
            // Out of range wins over a dot: such days are light grey even when marked.
            TextView tv = newCell(String.valueOf(day), !inRange ? Color.LTGRAY : hasDot ? 0xFFFF8A65 : Color.DKGRAY);
            if (isSelected) tv.setBackgroundColor(0xFFBBDEFB);
            if (inRange) {
                // Only in-range days listen for taps. Each listener holds its own date clone, so
                // every cell reports its own day.
                tv.setOnClickListener(v -> {
                    selected.setTimeInMillis(date.getTimeInMillis());
                    dayInterface.onConfirm(date.getTime());
                    dismiss();
                });
            }
            row.addView(tv);
        }
        while (row.getChildCount() < 7) row.addView(newCell("", Color.TRANSPARENT));
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        llDays.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // A minimum height of 40dp, converted to pixels with the screen density.
        tv.setMinHeight((int) (40 * getContext().getResources().getDisplayMetrics().density));
        // A width of 0 with weight 1 splits every row into seven equal columns.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }
}

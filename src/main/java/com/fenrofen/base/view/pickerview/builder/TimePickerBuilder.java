/*
 * Collects a time picker's options through chained setters and hands them to TimePickerView in
 * build. Only the cancel and submit texts, the date range and the start date are stored. The other
 * setters return the builder without keeping their arguments. Any value that was never set reaches
 * the picker as null.
 */
package com.fenrofen.base.view.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.fenrofen.base.view.pickerview.listener.OnTimeSelectListener;
import com.fenrofen.base.view.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView. The look setters (texts, colours, sizes, labels) are kept for the
 * caller's chain; the picker takes the range, the start date and the buttons' texts.
 */
public class TimePickerBuilder {
    /**
     * These fields are package-visible, and build reads them.
     */
    final Context context;
    final OnTimeSelectListener listener;
    String cancelText;
    String submitText;
    Calendar startDate;
    Calendar endDate;
    Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    /**
     * Returns the builder so the chain can continue; the colour is not kept.
     */
    public TimePickerBuilder setSubmitColor(int color) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    /**
     * Stores both Calendar objects themselves, and build passes them on unchanged.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    /**
     * The date the picker starts on, kept as the same Calendar object.
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        // Each call makes a new picker from the current values, so one builder can build several
        // pickers.
        return new TimePickerView(context, listener, cancelText, submitText, startDate, endDate, date);
    }
}

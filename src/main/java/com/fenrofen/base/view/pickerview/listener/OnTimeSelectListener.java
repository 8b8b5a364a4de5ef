package com.fenrofen.base.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Hears the date the user confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

package com.fenrofen.base.view;

import java.util.ArrayList;

/**
 * The month calendar of recordings; its host tells which days of a month have recordings and
 * hears when the user turns to another month.
 */
public class CalendarDialog {

    public interface CalendarDayInterface {
        /** The days (1..31) of the month that have recordings. */
        ArrayList<Integer> getDaysOfMonth(int year, int month);

        /** The user turned to this month: look its recordings up. */
        void searchVideoByMonth(int year, int month);
    }
}

package com.fenrofen.base.view.widget.gridpagersnaphelper;

import android.content.Context;
import android.content.res.Configuration;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontal grid (row x column cells a page) to whole pages, as a pager does; it keeps
 * the page size and the screen's orientation for the grid's adapter.
 */
public class GridPagerSnapHelper extends PagerSnapHelper {
    private int row = 1;
    private int column = 1;
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    public GridPagerSnapHelper(Context context) {
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setCurrentOrientation(int orientation) {
        currentOrientation = orientation;
    }

}

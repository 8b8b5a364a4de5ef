package com.dormelin.weeye.view;

/** Told whether any row of a multi-select list is selected. */
public interface OnSelectListener {
    void onExistSelected(boolean existSelected);
}

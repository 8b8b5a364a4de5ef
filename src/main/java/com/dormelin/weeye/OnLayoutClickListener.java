package com.dormelin.weeye;

/** Hears a tap on a layout named by the UI configuration. */
public interface OnLayoutClickListener {
    void onClick(String layoutName);
}

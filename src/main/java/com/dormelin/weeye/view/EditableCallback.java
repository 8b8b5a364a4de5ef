package com.dormelin.weeye.view;

/** Told whether a list has rows that can be edited. */
public interface EditableCallback {
    void callback(boolean isEditable);
}

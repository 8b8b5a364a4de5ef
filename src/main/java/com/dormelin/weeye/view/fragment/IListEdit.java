package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.EditableCallback;
import com.dormelin.weeye.view.OnSelectListener;

/**
 * A message page that can be edited from its host: show or hide the multi-select UI, select or
 * clear every row, delete the selection, and report whether it has rows to edit or has a selection.
 */
public interface IListEdit {
    void showHideEditUI(boolean show);

    void selectOrUnselectAll(boolean select, boolean notify);

    void setEditableCallback(EditableCallback callback);

    default void setSelectListener(OnSelectListener listener) {
    }

    default void delete() {
    }

    default boolean checkExistUnread() {
        return false;
    }

    default void read() {
    }
}

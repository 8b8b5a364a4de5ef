/*
 * Wraps one SystemMessage for multi-select lists; the superclass holds the item and, with the
 * second constructor, its initial selected state.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.SystemMessage;

/** A selectable row holding one SystemMessage. */
public class SystemMsgForMultiSelect extends BaseMultiSelectBean<SystemMessage> {
    public SystemMsgForMultiSelect(SystemMessage data) {
        super(data);
    }

    public SystemMsgForMultiSelect(SystemMessage data, boolean isSelected) {
        super(data, isSelected);
    }
}

/*
 * Wraps one DevicesWithNewestMsg entry for multi-select lists; the superclass keeps the item and,
 * through the two-argument constructor, whether it starts selected.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

/** A selectable row holding one DevicesWithNewestMsg. */
public class DevicesWithNewestMsgForMultiSelect extends BaseMultiSelectBean<DevicesWithNewestMsg> {
    public DevicesWithNewestMsgForMultiSelect(DevicesWithNewestMsg data) {
        super(data);
    }

    public DevicesWithNewestMsgForMultiSelect(DevicesWithNewestMsg data, boolean isSelected) {
        super(data, isSelected);
    }
}

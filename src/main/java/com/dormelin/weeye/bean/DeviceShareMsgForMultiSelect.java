/*
 * Wraps one ShareMessage for multi-select lists; the superclass holds the item and, with the
 * second constructor, its initial selected state.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.ShareMessage;

/** A selectable row holding one ShareMessage. */
public class DeviceShareMsgForMultiSelect extends BaseMultiSelectBean<ShareMessage> {
    public DeviceShareMsgForMultiSelect(ShareMessage data) {
        super(data);
    }

    public DeviceShareMsgForMultiSelect(ShareMessage data, boolean isSelected) {
        super(data, isSelected);
    }
}

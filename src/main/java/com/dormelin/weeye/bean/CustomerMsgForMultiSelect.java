/*
 * Wraps one CustomerMessage for multi-select lists; the superclass holds the item and, with the
 * second constructor, its initial selected state.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.CustomerMessage;

/** A selectable row holding one CustomerMessage. */
public class CustomerMsgForMultiSelect extends BaseMultiSelectBean<CustomerMessage> {
    public CustomerMsgForMultiSelect(CustomerMessage data) {
        super(data);
    }

    public CustomerMsgForMultiSelect(CustomerMessage data, boolean isSelected) {
        super(data, isSelected);
    }
}

/*
 * Wraps one FamilyShareMsg for multi-select lists; the superclass holds the item and, with the
 * second constructor, its initial selected state.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.FamilyShareMsg;

/** A selectable row holding one FamilyShareMsg. */
public class HomeShareMsgForMultiSelect extends BaseMultiSelectBean<FamilyShareMsg> {
    public HomeShareMsgForMultiSelect(FamilyShareMsg data) {
        super(data);
    }

    public HomeShareMsgForMultiSelect(FamilyShareMsg data, boolean isSelected) {
        super(data, isSelected);
    }
}

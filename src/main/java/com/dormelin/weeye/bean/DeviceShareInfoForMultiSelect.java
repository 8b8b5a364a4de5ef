package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.ShareUserInfo;

/** A selectable row holding one user a device is shared with. */
public class DeviceShareInfoForMultiSelect extends BaseMultiSelectBean<ShareUserInfo> {
    public DeviceShareInfoForMultiSelect(ShareUserInfo data) {
        super(data);
    }
}

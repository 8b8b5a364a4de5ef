package com.dormelin.weeye.utils;

import com.dormelin.weeye.R;
import com.fenrofen.base.common.CommonData;

/** The name a family without a name of its own is shown under: its owner's home. */
public class DefaultFamilyNameCreator {
    public static String getDefaultFamilyName(String ownerName) {
        return CommonData.mNowContext.getString(R.string.family_default_name, ownerName == null ? "" : ownerName);
    }
}

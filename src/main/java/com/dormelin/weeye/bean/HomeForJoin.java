package com.dormelin.weeye.bean;

import com.fenrofen.sdk.bean.FenrofenFamily;

/** A family that may be asked to join, and whether it is picked. */
public class HomeForJoin {
    public final FenrofenFamily data;
    public boolean isSelected;

    public HomeForJoin(FenrofenFamily data) {
        this.data = data;
    }
}

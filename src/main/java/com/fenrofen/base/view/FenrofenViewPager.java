package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

/** The pager of the alarm pictures' full-screen preview: the picture-preview pager under the name the message screens use. */
public class FenrofenViewPager extends MyViewPager {
    public FenrofenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

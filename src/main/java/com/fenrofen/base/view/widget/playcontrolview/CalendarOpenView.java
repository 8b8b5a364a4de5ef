/*
 * Builds the playback-calendar button. initView chooses the icon and text color list from the bar
 * background and the view style, sets the label, and routes clicks to the PlayControlImp to open
 * the calendar. Unlike the alarm and humiture buttons, it enables itself at the end of initView,
 * so it is usable without waiting for activationView.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

/**
 * @category 日历
 */

public class CalendarOpenView extends BasePlayControlView {
    public CalendarOpenView(Context mContext, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.CALENDAR, viewStyle, playControlImp);
        initView();
    }

    public void initView() {
        int normal;
        int baby;
        ColorStateList normalTextCo;
        ColorStateList babyTextCo;

        // All four color lists are fetched here, index 1 or 3 on a black bar and 0 or 2 otherwise,
        // so the later style check only has to choose between them.
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            normal = R.drawable.btn_style_calendar_w;
            baby = R.drawable.btn_style_baby_calendar_w;
            normalTextCo = CommonUtils.getColorStateList(getContext(), 1);
            babyTextCo = CommonUtils.getColorStateList(getContext(), 3);
        } else {
            normal = R.drawable.btn_style_calendar;
            baby = R.drawable.btn_style_baby_calendar;
            normalTextCo = CommonUtils.getColorStateList(getContext(), 0);
            babyTextCo = CommonUtils.getColorStateList(getContext(), 2);
        }

        Drawable drawable;
        tvPlayControl.setText(getContext().getString(R.string.device_playback_calendar));
        if (getViewStyleType() == ViewStyle.NORMAL) {
            tvPlayControl.setTextColor(normalTextCo);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), normal, null);
        } else {
            tvPlayControl.setTextColor(babyTextCo);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), baby, null);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setEnabled(true);

        // With no PlayControlImp the click is ignored.
        tvPlayControl.setOnClickListener(view -> {
            if (null != getPlayControlImp()) {
                getPlayControlImp().showCalendarView();
            }
        });
    }
}

/*
 * Builds the hunting page's calendar button; a tap asks the host's PlayControlImp to show the
 * calendar, and does nothing without one.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * @category 日历 (hunting camera): opens the recording calendar; usable before anything plays.
 */
public class HuntCalendarOpenView extends BaseHuntPlayControlView {

    public HuntCalendarOpenView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, CALENDAR, viewStyle, playControlImp);
        tvPlayControl.setText(context.getString(R.string.device_playback_calendar));
        // Enabled here, right after the base constructor, so this button does not wait for
        // activationView as the other controls do.
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener(v -> {
            if (getPlayControlImp() != null) {
                getPlayControlImp().showCalendarView();
            }
        });
    }
}

/*
 * Builds the alarm-event button for the play-control bar. The base class inflates the layout and
 * provides tvPlayControl, and initView then sets its label, text colors and top icon. It uses the
 * white variants when the control bar has a black background, and the baby-monitor icon for any
 * style other than NORMAL. A click forwards to the PlayControlImp to show the alarm event list.
 * The button stays disabled from the base class until activationView is called.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

/**
 * @category 报警事件
 */

public class AlarmEventView extends BasePlayControlView {

    public AlarmEventView(Context mContext, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.ALARM_EVENT, viewStyle, playControlImp);
        initView();
    }

    public void initView() {
        int normal;
        int baby;
        ColorStateList colorStateList;

        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            normal = R.drawable.btn_alarm_w;
            baby = R.drawable.btn_baby_alarm_w;
            colorStateList = CommonUtils.getColorStateList(getContext(), 1);
        } else {
            normal = R.drawable.btn_alarm;
            baby = R.drawable.btn_baby_alarm;
            colorStateList = CommonUtils.getColorStateList(getContext(), 0);
        }

        tvPlayControl.setText(getContext().getString(R.string.device_alarm));
        tvPlayControl.setTextColor(colorStateList);

        Drawable drawable;
        if (getViewStyleType() == ViewStyle.NORMAL) {
            drawable = getContext().getResources().getDrawable(normal);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            drawable = getContext().getResources().getDrawable(baby);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        // The null check lets the button be built without a PlayControlImp; a click then does
        // nothing.
        tvPlayControl.setOnClickListener(view -> {
            if (null != getPlayControlImp()) {
                getPlayControlImp().showAlarmEventList();
            }
        });
    }
}

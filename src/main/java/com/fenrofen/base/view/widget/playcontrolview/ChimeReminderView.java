/*
 * Chime-reminder on/off toggle. showCheckView draws it as disabled, off or on, and keeps the on
 * state both as the TextView's selected flag and as a Boolean tag. A click reads the tag, redraws
 * with the opposite state, then sends that new state to the PlayControlImp, so the view changes
 * even when no PlayControlImp is set. activationView resets the toggle to off and enabled, and
 * invalidate resets it to off and disabled.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class ChimeReminderView extends BasePlayControlView {

    public ChimeReminderView(Context mContext, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.CHIME_REMINDER, viewStyle, playControlImp);
        // initView runs showCheckView before the listener is added, so the tag already holds false
        // when the first click reads it.
        initView();
        addClickListener();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_setting_chime_reminder));
        showCheckView(false, false);
    }

    public void showCheckView(boolean isCheck, boolean select) {
        tvPlayControl.setEnabled(isCheck);
        tvPlayControl.setSelected(select);
        tvPlayControl.setTag(select);

        int resId;
        int colorId;

        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            resId = R.drawable.ic_charm_w;
            colorId = R.color.font_white;
        } else {
            resId = R.drawable.ic_charm_n;
            colorId = R.color.font_dark;
        }


        if (isCheck) {
            // When on, both styles use the same pressed icon and differ only in text color. The
            // off state follows the bar background instead.
            if (select) {
                if (getViewStyleType() == ViewStyle.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.color_baby_monitor_main));
                }
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , colorId));
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.light_gray));
        }
    }

    private void addClickListener() {
        tvPlayControl.setOnClickListener(view -> {
            boolean show = (boolean) view.getTag();
            showCheckView(true, !show);
            if (null != getPlayControlImp()) {
                getPlayControlImp().sendChimeReminderData(!show);
            }
        });
    }

    @Override
    public void activationView() {
        super.activationView();
        showCheckView(true, false);
    }

    /**
     * Because this overrides the View redraw request, every invalidate() call also disables the
     * toggle and clears its on state.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        showCheckView(false, false);
    }
}

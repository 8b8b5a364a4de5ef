/*
 * A motion-detection alarm toggle button for the play-control row. Its on/off state is a Boolean
 * stored in the button's tag. showCheckView writes that tag, and the click listener reads it. A
 * click only asks the PlayControlImp to switch to the opposite state. The button's look changes
 * only when showCheckView is called again.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class PirAlarmView extends BasePlayControlView {

    public PirAlarmView(Context context, ViewStyle viewStyle, PlayControlImp listener) {
        super(context, "PirAlarmView", viewStyle, listener);
        // Starts disabled and unchecked, which also stores a Boolean tag before any click can read
        // it.
        showCheckView(false,false);
        addClickListener();
    }

    private void addClickListener() {
        tvPlayControl.setOnClickListener(v -> {
            // The unboxing cast relies on showCheckView having set the tag, which the constructor
            // guarantees.
            boolean isOpen = (Boolean) tvPlayControl.getTag();
            if(getPlayControlImp()!=null){
                // Sends the requested new state, for example true when the tag says false. The
                // button's look is left unchanged until showCheckView runs again.
                getPlayControlImp().sendPirAlarmData(!isOpen);
            }
        });
    }

    /**
     * Picks one of four looks: disabled (ic_alarms_d, light gray), enabled and off (theme icon and
     * font colour from the black-background check), on in NORMAL style (ic_alarms_p, color_main),
     * or on in any other style (baby icon and colour).
     */
    public void showCheckView(boolean enabled, boolean checked) {
        int icon = 0;
        int textColor = 0;
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            icon = R.drawable.ic_alarms_w;
            textColor = R.color.font_white;
        } else {
            icon = R.drawable.ic_alarms_n;
            textColor = R.color.font_dark;
        }

        tvPlayControl.setEnabled(enabled);
        tvPlayControl.setTag(checked);
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));
        if (enabled) {
            if (!checked) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(icon), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), textColor));
            } else {
                if(getViewStyleType() == ViewStyle.NORMAL){
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
                }
                else{
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_baby_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_baby_monitor_main));
                }
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        }
    }


    /**
     * Runs the parent's invalidate, which this class's own invalidate() skips, and then resets the
     * button to disabled and off.
     */
    public void invalidate2(){
        super.invalidate();
        showCheckView(false,false);
    }

    /**
     * Left empty, so calling invalidate() on this view keeps its current state and look.
     */
    @Override
    public void invalidate() {

    }
}

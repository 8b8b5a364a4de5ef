/*
 * Motion-detection toggle whose state is kept in the label's tag. A tap only asks the controller
 * for the opposite state; the view does not redraw itself, so showCheckView must be called with
 * the result. invalidate is left empty, while invalidate2 runs the base invalidate and then resets
 * the view to disabled and off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class MotionAlarmView extends BasePlayControlView {
    public MotionAlarmView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"MotionAlarmView",viewStyleTyle,playViewController);
        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));
        showCheckView(false,false);
        // With a null controller a tap changes nothing, since the look changes only through
        // showCheckView.
        tvPlayControl.setOnClickListener(view -> {
            boolean tag = (boolean) view.getTag();
            if(getPlayControlImp()!=null){
                getPlayControlImp().setMotionAlarm(!tag);
            }
        });
    }



    /**
     * Disabled shows ic_alarms_d in light_gray. Enabled and unselected uses the theme icon and
     * font colour. Enabled and selected uses ic_alarms_p with color_main for NORMAL, and
     * ic_alarms_baby_p with color_baby_monitor_main for any other style.
     */
    public void showCheckView(boolean isEnable, boolean isSelect) {
        int alarm_icon_res;
        int color_res;
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            alarm_icon_res = R.drawable.ic_alarms_w;
            color_res = R.color.font_white;
        }else{
            alarm_icon_res = R.drawable.ic_alarms_n;
            color_res = R.color.font_dark;
        }
        tvPlayControl.setEnabled(isEnable);
        tvPlayControl.setTag(isSelect);
        if (isEnable) {
            if(!isSelect){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(alarm_icon_res), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),color_res));
            }else{
                if(getViewStyleType() == ViewStyle.NORMAL){
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.color_main));
                }else{
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_baby_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.color_baby_monitor_main));
                }
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.light_gray));
        }
    }

    public void invalidate2() {
        super.invalidate();
        showCheckView(false, false);
    }

    /**
     * Left empty, so invalidate() on this view neither calls the base version nor resets the
     * state. invalidate2 is the path that does both.
     */
    @Override
    public void invalidate() {

    }
}

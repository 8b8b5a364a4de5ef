/*
 * A toggle button for the sound-and-light alarm. setSoundLightAlarmSwitchView keeps the on state
 * in the view tag and picks a disabled, on or off icon and text colour. A tap asks the
 * PlayControlImp for the opposite of the tag. The button changes look only when the caller reports
 * the new state back through setSoundLightAlarmSwitchView. invalidate2 resets it to disabled and
 * off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;

public class SoundLightAlarmSwitchView extends BasePlayControlView {

    public SoundLightAlarmSwitchView(Context context, ViewStyle viewType, PlayControlImp playControlImp) {
        super(context,"SoundLightAlarmView",viewType, playControlImp);
        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_setting_audio_light_warning));
        // The tag must exist before the listener is added, because the listener unboxes it.
        setSoundLightAlarmSwitchView(false,false);
        tvPlayControl.setOnClickListener((View view) -> {
            // Example: a tag of false (off) sends true.
            boolean tag = (boolean)view.getTag();
            if(getPlayControlImp() != null) {
                getPlayControlImp().setSoundLightAlarmSwitch(!tag);
            }
        });

    }

    public void setSoundLightAlarmSwitchView(boolean enable, boolean on){
        tvPlayControl.setTag(on);
        tvPlayControl.setEnabled(enable);
        // Disabled overrides on; the label is never changed in this method, only the icon and
        // colour.
        if(!enable){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_gray),null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.light_gray));
        }else if(on){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_sound_light_main_clolor), null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.btn_light_on));
        }else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_sound_light_black), null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.btn_com_tools));
        }
    }

    public void invalidate2() {
        super.invalidate();
        setSoundLightAlarmSwitchView(false,false);
    }
}

/*
 * Flight-light toggle whose on/off state is kept in the label's tag as a Boolean. A tap asks the
 * controller to switch to the opposite state and redraws only if that call reports success. A
 * failed call, or a missing controller, leaves the old look. The view starts disabled and off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;

public class LightSwitchView extends BasePlayControlView {

    public LightSwitchView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"LightSwitchView",viewStyleTyle,playViewController);
        initView();
    }

    private void initView() {
        setLightSwitchView(false,false);
        tvPlayControl.setOnClickListener(view -> {
            // The cast relies on the Boolean tag that setLightSwitchView stores, and initView sets
            // that tag before attaching this listener.
            boolean tag = (boolean) view.getTag();
            boolean isSendCommandSuccess = false;
            if(getPlayControlImp()!=null){
                isSendCommandSuccess = getPlayControlImp().setFlightSwitch(!tag);
            }
            // With no controller, isSendCommandSuccess stays false and nothing changes. On success
            // the view is enabled and flipped; for example, tag false becomes selected with the
            // btn_flight_on icon and color_main text.
            if(isSendCommandSuccess){
                setLightSwitchView(true,!tag);
            }
        });
    }


    /**
     * Disabled wins over selected: isEnable false always shows ic_flight_d in light_gray, whatever
     * isSelect is, though the tag still records isSelect.
     */
    public void setLightSwitchView(boolean isEnable , boolean isSelect) {
        tvPlayControl.setTag(isSelect);
        tvPlayControl.setEnabled(isEnable);
        tvPlayControl.setText(getContext().getString(R.string.device_preview_flight_light));
        if(!isEnable){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_flight_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.light_gray));
        }else if(isSelect){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_flight_on), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.color_main));
        }else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_flight_off), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.font_dark));
        }

    }

    /**
     * Runs the base invalidate, then forces the disabled, off state.
     */
    public void invalidate2() {
        super.invalidate();
        setLightSwitchView(false, false);
    }
}

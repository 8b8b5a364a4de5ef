/*
 * A play-control button for an RGB light switch. It has three looks: disabled, on and off.
 * setRgbLightSwitchView stores the requested on state as the button's view tag and picks the icon
 * and text colour. A tap reads that tag and asks the PlayControlImp for the opposite value. The
 * button does not redraw itself on a tap, so its look changes only when a caller passes the new
 * state back through setRgbLightSwitchView. invalidate2 returns it to disabled and off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;

public class RgbLightSwitchView extends BasePlayControlView {

    public RgbLightSwitchView(Context context, ViewStyle viewType, PlayControlImp playControlImp) {
        super(context,"RgbLightSwitchView",viewType, playControlImp);
        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
        // Sets the Boolean tag before the listener exists, because the listener unboxes getTag()
        // and needs a value there.
        setRgbLightSwitchView(false,false);
        tvPlayControl.setOnClickListener((View view) -> {
            // Example: a tag of true means the light is shown as on, so a tap requests false.
            boolean tag = (boolean)view.getTag();
            if(getPlayControlImp() != null) {
                getPlayControlImp().setRgbLightSwitch(!tag);
            }
        });

    }

    public void setRgbLightSwitchView(boolean enable ,boolean on){
        tvPlayControl.setTag(on);
        tvPlayControl.setEnabled(enable);
        // Disabled takes priority over on: with enable false, the on flag only reaches the tag and
        // the label is left untouched.
        if(!enable){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_d),null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.light_gray));
        }else if(on){
            tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_rgb_light_on), null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.btn_light_on));
        }else {
            tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_rgb_light_off), null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.btn_com_tools));
        }
    }

    public void invalidate2() {
        super.invalidate();
        setRgbLightSwitchView(false,false);
    }
}

/*
 * Label button that opens the light-brightness control through the controller when tapped. Icon
 * and text colour come only from the background theme, with no view-style variant.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class LightBrightnessView extends BasePlayControlView {

    public LightBrightnessView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"LightBrightnessView",viewStyleTyle,playViewController);
        initView();
    }

    private void initView() {

        int light_brightness_icon_res;
        ColorStateList colorStateList;
        // A black background gives the _w icon with colour list 1, otherwise the plain icon with
        // list 0.
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            light_brightness_icon_res = R.drawable.btn_light_brightness_w;
            colorStateList = CommonUtils.getColorStateList(getContext(), 1);
        }else{
            light_brightness_icon_res = R.drawable.btn_light_brightness;
            colorStateList = CommonUtils.getColorStateList(getContext(), 0);
        }

        tvPlayControl.setText(getContext().getString(R.string.device_setting_light_adjust));
        tvPlayControl.setTextColor(colorStateList);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(light_brightness_icon_res), null, null);
        // When the controller is null, a tap does nothing.
        tvPlayControl.setOnClickListener(view -> {
            if(getPlayControlImp()!=null){
                getPlayControlImp().showLightBrightnessView();
            }
        });
    }


}

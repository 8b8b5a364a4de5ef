/*
 * Label button that starts the light schedule through the controller when tapped. Its icon and
 * colour list depend only on the background theme. Both view-style branches set the same icon, so
 * ViewStyle does not change its look.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class LightScheduleView extends BasePlayControlView {
    public LightScheduleView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"LightScheduleView",viewStyleTyle,playViewController);
        initView();
    }

    /**
     * Public, but the constructor already calls it. A second call sets the text, colour and icon
     * again and replaces the click listener.
     */
    public void initView() {
        int  light_schedule_icon_res;
        ColorStateList colorStateList;
        // A black background gives the _w icon with colour list 1, otherwise the plain icon with
        // list 0.
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            light_schedule_icon_res = R.drawable.btn_light_schedule_w;
            colorStateList = CommonUtils.getColorStateList(getContext(), 1);
        }else{
            light_schedule_icon_res = R.drawable.btn_light_schedule;
            colorStateList = CommonUtils.getColorStateList(getContext(), 0);
        }

        tvPlayControl.setText(getContext().getString(R.string.device_setting_light));
        tvPlayControl.setTextColor(colorStateList);
        if(getViewStyleType() == ViewStyle.NORMAL){
            Drawable drawable = getContext().getResources().getDrawable(light_schedule_icon_res);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(light_schedule_icon_res), null, null);
        }
        // A tap has no effect when the controller is null.
        tvPlayControl.setOnClickListener(view -> {
            if(getPlayControlImp()!=null){
                getPlayControlImp().startLightSchedule();
            }
        });
    }



}

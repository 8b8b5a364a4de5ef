/*
 * A one-click patrol button that calls setPatrol on the PlayControlImp when tapped. initView sets
 * the label, colour list 0 and an icon chosen by view style. setTourView and invalidate2
 * afterwards only toggle the enabled state.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;

//巡航按钮
public class TourView extends BasePlayControlView {

    public TourView(Context context, ViewStyle viewStyle, PlayControlImp imp) {
        super(context,"ScreenshotView", viewStyle, imp);
        initView();
    }
    public void initView(){
        int btn_play_tour=R.drawable.btn_play_tour;
        ColorStateList colorStateList= CommonUtils.getColorStateList(getContext(),0);
        Drawable drawable;
        int btn_tour_w = R.drawable.btn_tour_w;
        tvPlayControl.setText(getContext().getString(R.string.device_patrol_one_click));
        tvPlayControl.setTextColor(colorStateList);
        // NORMAL uses btn_play_tour; any other style uses btn_tour_w.
        if(this.getViewStyleType()== BasePlayControlView.ViewStyle.NORMAL){
            drawable=this.getContext().getResources().getDrawable(btn_play_tour);
        }else {
            drawable =  getContext().getResources().getDrawable(btn_tour_w);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        // Starts enabled. invalidate2 disables it and setTourView(true) enables it again.
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener((View view) -> {
            if(getPlayControlImp() !=null){
                getPlayControlImp().setPatrol();
            }
        });
    }
    public void setTourView(boolean state){
        tvPlayControl.setEnabled(state);
    }

    public void invalidate2() {
        super.invalidate();
        tvPlayControl.setEnabled(false);
    }
}

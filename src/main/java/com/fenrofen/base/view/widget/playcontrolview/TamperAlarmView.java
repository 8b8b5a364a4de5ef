/*
 * A tamper-alarm toggle button. showCheckView stores the checked state in the view tag and chooses
 * an icon and text colour from three inputs: enabled, checked, and whether CustomUiManager reports
 * a black background. A tap sends the opposite of the tag to the PlayControlImp and at once
 * redraws the button as enabled with that value, without waiting for a reply. invalidate() is
 * overridden to do nothing. invalidate2 still calls the base-class invalidate and then resets to
 * disabled and unchecked.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class TamperAlarmView extends BasePlayControlView {

    public TamperAlarmView(Context context, ViewStyle viewType, PlayControlImp playControlImp) {
        super(context,"TamperAlarmView",viewType, playControlImp);
        // Sets the Boolean tag before the listener that unboxes it is attached.
        showCheckView(false,false);
        addClickListener();
    }

    @Override
    public void invalidate() {
    }

    private void addClickListener(){
        tvPlayControl.setOnClickListener((View view) -> {
            // Example: a tag of false sends true and then redraws the button as checked.
            boolean tag = (boolean)view.getTag();
            if(getPlayControlImp() != null) {
                getPlayControlImp().sendTamperAlarmData(!tag);
            }
                // Runs even when no implementation is present, so the look can flip without
                // anything being sent.
                showCheckView(true,!tag);
        });
    }

    public void showCheckView(boolean enable ,boolean check){
        int tamper_n_id=R.drawable.ic_tamper_n;
        int font_id=R.color.font_dark;

        // The background only affects the unchecked icon and the font colour used by both enabled
        // branches.
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            tamper_n_id=R.drawable.ic_tamper_w;
            font_id=R.color.font_white;
        }
        tvPlayControl.setEnabled(enable);
        tvPlayControl.setTag(check);
        tvPlayControl.setText(getContext().getString(R.string.device_setting_tamper_alarm));
        if(enable){
            if(!check){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(tamper_n_id),null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),font_id));
            }else if(this.getViewStyleType() == ViewStyle.NORMAL){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_tamper_p),null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),font_id));
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_tamper_p),null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),font_id));
            }
        }else {
            // When disabled, the checked flag reaches only the tag, not the look.
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_tamper_d),null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.light_gray));
        }
    }

    public void invalidate2() {
        super.invalidate();
        showCheckView(false,false);
    }

}

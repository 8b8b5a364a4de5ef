/*
 * Microphone toggle for intercom audio. The label's selected state and tag both hold whether the
 * microphone is on. A tap flips the view at once and then sends 1 or 0 to the controller.
 * activationView enables the view in the off state and invalidate disables it, each after the base
 * class work.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class MicrophoneView extends BasePlayControlView {

    /**
     * initView stores the Boolean tag that the click listener casts, so it runs before
     * addOnClickListener.
     */
    public MicrophoneView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"voiceMicrophone",viewStyleTyle,playViewController);
        initView();
        addOnClickListener();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_Intercom));
        showCheckView(false,false);
    }

    /**
     * There are three looks. Disabled shows the greyed icon in light_gray whatever isSelect is.
     * Enabled and selected shows ic_pronunciation_p with color_main for NORMAL and com_yellow for
     * other styles. Enabled and unselected shows the theme icon and font colour. Tag and selected
     * state are set on every call, including when disabled.
     */
    public void showCheckView(boolean isEnable , boolean isSelect) {
        int microphone_icon_res;
        int color_res;
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            microphone_icon_res = R.drawable.ic_pronunciation_w;
            color_res = R.color.font_white;
        }else{
            microphone_icon_res = R.drawable.ic_pronunciation_n;
            color_res = R.color.font_dark;
        }
        tvPlayControl.setEnabled(isEnable);
        tvPlayControl.setSelected(isSelect);
        tvPlayControl.setTag(isSelect);

        if(!isEnable){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.light_gray));
        }else if(isSelect){
            if(getViewStyleType()== ViewStyle.NORMAL){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.color_main));
            }else{
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.com_yellow));
            }
        }else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(microphone_icon_res), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),color_res));
        }
    }

    /**
     * The view is redrawn before the controller call, so the new state shows whatever the device
     * does. 1 is passed when turning on and 0 when turning off. The controller call is skipped
     * when getPlayControlImp is null.
     */
    public void addOnClickListener() {
        tvPlayControl.setOnClickListener(view -> {
            boolean tag = (boolean) view.getTag();
            showCheckView(true,!tag);
            if(getPlayControlImp()==null){
                return;
            }
            if(tag){
                getPlayControlImp().setMicrophoneEnable(0);
            }else{
                getPlayControlImp().setMicrophoneEnable(1);
            }
        });

    }

    /**
     * Enabling always resets the view to unselected, so a microphone that was on shows as off
     * after reactivation.
     */
    @Override
    public void activationView() {
        super.activationView();
        showCheckView(true,false);
    }

    /**
     * Every invalidate() on this view, from any caller, also resets the label to disabled and off.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        showCheckView(false,false);
    }
}

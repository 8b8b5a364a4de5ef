/*
 * A voice-changer toggle. showCheckView keeps the on state in both the selected flag and the view
 * tag, and picks an icon and text colour. A tap flips the tag, redraws, then calls
 * stopVoiceChanger or startVoiceChanger on the PlayControlImp according to the previous state.
 * activationView enables the button unchecked. Because invalidate is overridden, every call to
 * this view's invalidate() resets it to disabled and unchecked.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class VoiceChangerView extends BasePlayControlView {

    public VoiceChangerView(Context context, ViewStyle viewType, PlayControlImp playControlImp) {
        super(context,"voiceChanger",viewType, playControlImp);
        initView();
        addOnClickListener();
    }

    private void initView(){
        tvPlayControl.setText("变声");
        // Sets the tag before the listener that unboxes it is attached.
        showCheckView(false,false);
    }
    public void showCheckView(boolean enabled, boolean state){
        int voice_changer_id = R.drawable.icon_voice_changer_n;
        int font_id = R.color.font_dark;
        // The background only changes the unchecked, enabled look.
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            voice_changer_id = R.drawable.icon_voice_changer_w;
            font_id = R.color.font_white;
        }
        tvPlayControl.setEnabled(enabled);
        tvPlayControl.setSelected(state);
        tvPlayControl.setTag(state);
        if(!enabled) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_voice_changer_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        }else if(state){
            if(this.getViewStyleType() == ViewStyle.NORMAL ){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_voice_changer_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.color_main));
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_voice_changer_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),R.color.com_yellow));
            }
        }else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(voice_changer_id), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), font_id));
        }
    }
    public void addOnClickListener(){
        tvPlayControl.setOnClickListener(view -> {
            // Example: a tag of true (on) redraws the button as off and calls stopVoiceChanger.
            boolean state = (boolean) view.getTag();
            showCheckView(true,!state);
            if(state){
                getPlayControlImp().stopVoiceChanger();
            }else {
                getPlayControlImp().startVoiceChanger();
            }
        });
    }

    @Override
    public void activationView() {
        // The check view is set after the super call, so this class's enabled, unchecked look is
        // the one that remains.
        super.activationView();
        this.showCheckView(true,false);
    }

    @Override
    public void invalidate() {
        // The base behaviour runs first; the reset to disabled and unchecked follows it.
        super.invalidate();
        showCheckView(false, false);
    }
}

/*
 * A button that shows the current voice-effect type with a matching icon and label. The type is a
 * number, 0, 1 or 2, stored in soundType and drawn by setUi. Taps open the two-way intercom dialog
 * through the PlayControlImp. Enabled state follows isEnable: false at construction, true after
 * activationView, false again after invalidate2.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;

public class SoundTouchView extends BasePlayControlView {

    /**
     * 0 selects the original-voice look, 1 the uncle look and 2 the joker look. Any other value
     * leaves the icon and label as they were.
     */
    private int soundType=0;
    private boolean isEnable;

    public SoundTouchView(Context context, ViewStyle viewStyle, PlayControlImp imp) {
        super(context,"SoundTouchView", viewStyle, imp);
        // initView runs while isEnable is still false, so the button starts disabled.
        // addClickListener then writes the original-voice label.
        initView();
        addClickListener();
    }

    private void addClickListener() {
        tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
        tvPlayControl.setOnClickListener(v->{
            getPlayControlImp().setTwoWayIntercomDialog();
        });
    }

    public void initView(){
        tvPlayControl.setEnabled(isEnable);
        setUi();
    }

    private void setUi(){
        // Colour list 0 is applied for every type.
        ColorStateList colorStateList=CommonUtils.getColorStateList(getContext(),0);
        tvPlayControl.setTextColor(colorStateList);
        if(soundType ==0){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.btn_sound_touch_normal),null,null);
            tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
        }else if (soundType ==1){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.btn_sound_touch_man),null,null);
            tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_uncle));
        }
        // A separate if rather than else-if, but the three values are exclusive, so at most one
        // branch runs.
        if (soundType ==2){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.btn_sound_touch_joker),null,null);
            tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_joker));
        }
    }

    public void setSoundTouchView(int state) {
        soundType = state;
        setUi();
    }

    public void invalidate2() {
        super.invalidate();
        setEnable(false);
    }
    @Override
    public void activationView() {
        setEnable(true);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        tvPlayControl.setEnabled(isEnable);
    }

    public int getSoundType() {
        return soundType;
    }

    /**
     * Goes through setSoundTouchView so that storing a type also redraws the button.
     */
    public void setSoundType(int soundType) {
        this.setSoundTouchView(soundType);
    }
}

/*
 * Hang-up button for voice talk. initView sets a fixed label and picks the white or regular icon
 * and color list from the bar background. A click tells the PlayControlImp to stop voice talk.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class HangUpView extends BasePlayControlView {

    public HangUpView(Context mContext, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.VOICE_HANG_UP, viewStyle, playControlImp);
        initView();
        addOnClickListener();
    }

    private void initView(){
        int normal;

        ColorStateList colorStateList;
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            normal = R.drawable.btn_voice_hang_up_w;
            colorStateList = CommonUtils.getColorStateList(getContext(), 1);
        } else {
            normal = R.drawable.btn_voice_hang_up;
            colorStateList = CommonUtils.getColorStateList(getContext(), 0);
        }

        tvPlayControl.setText("挂断");
        tvPlayControl.setTextColor(colorStateList);

        Drawable drawable;
        // Only NORMAL gets an icon; in BABY_MONITOR style the button shows its label alone.
        if (getViewStyleType() == ViewStyle.NORMAL) {
            drawable = getResources().getDrawable(normal);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void addOnClickListener(){
        // getPlayControlImp() is used without a null check here, so this view needs a
        // PlayControlImp. The button also stays disabled until activationView is called.
        tvPlayControl.setOnClickListener(view -> {
            getPlayControlImp().stopVoiceTalk();
        });
    }
}

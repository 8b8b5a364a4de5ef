/*
 * Button that forwards clicks to onPictureVideoViewClick on the PlayControlImp, if one is set, and
 * picks its icon from the view style: NORMAL gets one drawable and every other style gets the
 * alternate one.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.R;

public class PictureVideoPlayCloudControlView extends BasePlayCloudControlView {

    public PictureVideoPlayCloudControlView(Context context,ViewStyle viewStyle,PlayControlImp playControlImp) {
        super(context, "PictureVideoView",viewStyle,playControlImp);
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return v ->{
            if (getPlayControlImp() != null)
            {
                getPlayControlImp().onPictureVideoViewClick();
            }
        };

    }

    @Override
    protected int getDrawableResId() {
        // Read when initRealView runs, so the icon matches the style in effect at that moment.
        return getViewStyleType() == ViewStyle.NORMAL ? R.drawable.btn_picture_video : R.drawable.btn_baby_picture_video;
    }

}

/*
 * Screenshot button: each click calls startScreenshot on the attached PlayControlImp, if any. The
 * icon follows the view style: NORMAL gets one drawable and every other style gets the alternate.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.R;

public class ScreenShotPlayCloudControlView extends BasePlayCloudControlView {

    public ScreenShotPlayCloudControlView(Context context,ViewStyle viewStyle,PlayControlImp playControlImp) {
        super(context, "ScreenshotView",viewStyle,playControlImp);
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return v -> {
            // No state is kept here, so every click sends a new screenshot request.
            if (getPlayControlImp() != null){
                getPlayControlImp().startScreenshot();
            }
        };
    }

    @Override
    protected int getDrawableResId() {
        return getViewStyleType() == ViewStyle.NORMAL ? R.drawable.btn_snop : R.drawable.btn_bayby_snop;
    }

}

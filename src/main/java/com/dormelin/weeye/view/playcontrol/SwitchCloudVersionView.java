/*
 * Button that forwards clicks to onSwitchCloudVersionClick and lets callers replace its icon
 * through setVersion. It starts out with the version-1 drawable from getDrawableResId.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.R;

public class SwitchCloudVersionView extends BasePlayCloudControlView {

    public SwitchCloudVersionView(Context context,ViewStyle viewStyle,PlayControlImp playControlImp) {
        super(context, "SwitchCloudVersionView",viewStyle,playControlImp);
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return v->{
            if (getPlayControlImp() != null)
            {
                if (getPlayControlImp() != null)
                {
                    getPlayControlImp().onSwitchCloudVersionClick();
                }
            }
        };
    }

    @Override
    protected int getDrawableResId() {
        return R.drawable.ic_switch_cloud_version_1_n;
    }

    /**
     * Only version 2 selects the version-1 drawable; any other value, including 1 and 0, selects
     * the version-2 drawable. drawableView must already exist, so call this only after
     * initRealView has run.
     */
    public void setVersion(int version) {
        if(version == 2) {
            drawableView.setBackgroundResource(R.drawable.ic_switch_cloud_version_1_n);
        } else {
            drawableView.setBackgroundResource(R.drawable.ic_switch_cloud_version_2_n);
        }
    }
}

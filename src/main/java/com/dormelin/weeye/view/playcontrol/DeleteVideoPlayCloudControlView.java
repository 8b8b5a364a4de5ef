/*
 * Control button that shows the delete-cloud-video icon and, on click, calls
 * onDeleteCloudVideoClick on the attached PlayControlImp; a click does nothing while no
 * PlayControlImp is attached.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.R;

public class DeleteVideoPlayCloudControlView extends BasePlayCloudControlView {

    public static final String DELETE_VIDEO_VIEW="DeleteVideo";

    public DeleteVideoPlayCloudControlView(Context context,ViewStyle viewStyle,PlayControlImp playControlImp) {
        super(context, DELETE_VIDEO_VIEW,viewStyle,playControlImp);
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return v->{
            // getPlayControlImp is read at click time, not when the listener is built, so a
            // handler attached after inflation still receives clicks.
            if (getPlayControlImp() != null)
            {
                getPlayControlImp().onDeleteCloudVideoClick();
            }
        };
    }

    @Override
    protected int getDrawableResId() {
        return R.drawable.btn_delete_cloud_video;
    }
}

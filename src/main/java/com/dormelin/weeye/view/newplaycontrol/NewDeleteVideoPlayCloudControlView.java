package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;

import com.dormelin.weeye.view.playcontrol.DeleteVideoPlayCloudControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * Delete control of the hunting viewer's cloud page (the cloud bar's delete).
 */
public class NewDeleteVideoPlayCloudControlView extends DeleteVideoPlayCloudControlView {

    public NewDeleteVideoPlayCloudControlView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, viewStyle, playControlImp);
    }
}

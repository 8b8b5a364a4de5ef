package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;

import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * Snapshot control of the hunting viewer's cloud page (the cloud bar's snapshot).
 */
public class NewScreenShotPlayCloudControlView extends ScreenShotPlayCloudControlView {

    public NewScreenShotPlayCloudControlView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, viewStyle, playControlImp);
    }
}

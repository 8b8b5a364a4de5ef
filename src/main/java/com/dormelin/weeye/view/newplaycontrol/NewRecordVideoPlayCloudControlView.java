package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;

import com.dormelin.weeye.view.playcontrol.RecordVideoPlayCloudControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * Record control of the hunting viewer's cloud page (the cloud bar's record toggle).
 */
public class NewRecordVideoPlayCloudControlView extends RecordVideoPlayCloudControlView {

    public NewRecordVideoPlayCloudControlView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, viewStyle, playControlImp);
    }
}

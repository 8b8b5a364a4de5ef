package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;

import com.dormelin.weeye.view.playcontrol.PictureVideoPlayCloudControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * Album control of the hunting viewer's cloud page: opens the phone's album of snapshots and recordings.
 */
public class NewDeviceAlbumCloudControlView extends PictureVideoPlayCloudControlView {

    public NewDeviceAlbumCloudControlView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, viewStyle, playControlImp);
    }
}

/*
 * Builds the hunting page's album button under the PICTURE_VIDEO_VIEW tag; a tap only calls the
 * host's onPictureVideoViewClick.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * @category 相册 (hunting camera): opens the phone's album of snapshots and recordings.
 */
public class HuntDeviceAlbumView extends BaseHuntPlayControlView {

    public HuntDeviceAlbumView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, PICTURE_VIDEO_VIEW, viewStyle, playControlImp);
        tvPlayControl.setText(context.getString(R.string.album));
        tvPlayControl.setOnClickListener(v -> {
            // Without a host the tap is ignored; the button keeps the enabled state the base class
            // gave it.
            if (getPlayControlImp() != null) {
                getPlayControlImp().onPictureVideoViewClick();
            }
        });
    }
}

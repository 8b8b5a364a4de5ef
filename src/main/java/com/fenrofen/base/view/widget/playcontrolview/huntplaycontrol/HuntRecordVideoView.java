package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * @category 录视频 (hunting camera): starts and stops recording the playback to the phone; the
 * selected state is whether it records.
 */
public class HuntRecordVideoView extends BaseHuntPlayControlView {

    public HuntRecordVideoView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, RECORD_VIDEO, viewStyle, playControlImp);
        tvPlayControl.setText(context.getString(R.string.com_recording));
        tvPlayControl.setOnClickListener(v -> {
            boolean recording = tvPlayControl.isSelected();
            tvPlayControl.setSelected(!recording);
            if (recording) {
                getPlayControlImp().stopRecordVideo();
            } else {
                getPlayControlImp().startRecordVideo();
            }
        });
    }

    /** Back to not recording and off, until the next recording plays. */
    public void invalidate2() {
        tvPlayControl.setSelected(false);
        invalidView();
    }
}

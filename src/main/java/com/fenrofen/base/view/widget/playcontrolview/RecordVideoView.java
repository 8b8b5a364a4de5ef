/*
 * A video recording toggle that stores its recording state in the button's tag as a Boolean. A
 * click first redraws the button in the opposite state, then calls startRecordVideo or
 * stopRecordVideo. isRecording reads the same tag. activationView and invalidate2 reset the look
 * to off, enabled or disabled.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class RecordVideoView extends BasePlayControlView {


    public RecordVideoView(Context context, ViewStyle viewStyle, PlayControlImp listener) {
        super(context, "RecordVideoView", viewStyle, listener);
        initView();
        addOnClickListener();
    }

    /**
     * Left empty so that invalidate() keeps the button as it is. invalidate2 is the path that
     * resets it.
     */
    @Override
    public void invalidate() {

    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_recording));
        // Also stores the first Boolean tag, so the click cast and isRecording have a value.
        showCheckView(false,false);
    }

    public void showCheckView(boolean enabled,boolean checked){
        int icon = 0;
        int textColor = 0;
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            icon = R.drawable.ic_rec_video_w;
            textColor = R.color.font_white;
        } else {
            icon = R.drawable.ic_rec_video_n;
            textColor = R.color.font_dark;
        }

        tvPlayControl.setEnabled(enabled);
        tvPlayControl.setSelected(checked);
        tvPlayControl.setTag(checked);
        // btn_record is the default icon. The enabled branches replace it, so only the disabled
        // state keeps it, with light gray text.
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_record), null, null);

        if (!enabled){
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        }
        else if(checked){
            if(getViewStyleType() == ViewStyle.NORMAL){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
            }
            else{
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_baby_monitor_main));
            }
        }
        else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(icon), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
    }

    public  void addOnClickListener(){
        tvPlayControl.setOnClickListener(v -> {
            boolean isRecording = (Boolean) tvPlayControl.getTag();
            // The view shows the new state before the listener runs. A click while off turns it on
            // and then calls startRecordVideo.
            showCheckView(true,!isRecording);
            if (isRecording)
                getPlayControlImp().stopRecordVideo();
            else
                getPlayControlImp().startRecordVideo();
        });
    }

    @Override
    public void activationView() {
        // Activation always shows enabled and not recording, whatever the tag held before.
        showCheckView(true,false);
    }

    /**
     * Runs the parent's invalidate, bypassing the empty override, then disables the button and
     * clears the recording flag.
     */
    public void invalidate2() {
        super.invalidate();
        showCheckView(false,false);
    }

    public boolean isRecording(){
        // A missing tag counts as not recording instead of failing the cast.
        Object tag = tvPlayControl.getTag();
        boolean isRecording = false;
        if (tag != null)
            isRecording = (Boolean) tag;
        return isRecording;
    }

}

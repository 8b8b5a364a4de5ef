/*
 * An audio recording toggle registered under the tag voiceRecord, the name voiceBellFeatures uses
 * to create it. The state lives in the button's tag as in RecordVideoView. A click flips the look,
 * then calls stopRecordVoice or startRecordVoice. Here invalidate() itself resets the button to
 * disabled, and activationView resets it to enabled and off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class RecordVoiceView extends BasePlayControlView {


    public RecordVoiceView(Context context, ViewStyle viewStyle, PlayControlImp listener) {
        super(context, "voiceRecord", viewStyle, listener);
        initView();
        addOnClickListener();
    }

    private void initView() {
        tvPlayControl.setText("录音");
        // Sets the first Boolean tag, which the click listener's cast depends on.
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

        // The disabled state has its own grey icon, ic_rec_video_d, along with light gray text.
        if (!enabled) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        } else if (checked) {
            if (getViewStyleType() == ViewStyle.NORMAL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
                // Non-NORMAL styles pair the baby icon with com_yellow text.
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.com_yellow));
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(icon), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
    }

    public  void addOnClickListener(){
        tvPlayControl.setOnClickListener(v -> {
            // The tag read here is the state before the click. When it is true, the button is
            // redrawn as off and recording stops.
            boolean isRecording = (Boolean) tvPlayControl.getTag();
            showCheckView(true,!isRecording);
            if (isRecording)
                getPlayControlImp().stopRecordVoice();
            else
                getPlayControlImp().startRecordVoice();
        });
    }

    @Override
    public void activationView() {
        // The parent's activation runs first, then the button is shown enabled and off.
        super.activationView();
        showCheckView(true,false);
    }

    @Override
    public void invalidate() {
        // The parent's invalidate runs first, then the button is shown disabled and the recording
        // flag is cleared.
        super.invalidate();
        showCheckView(false,false);
    }

    /**
     * Returns false when no tag is set, otherwise the stored Boolean.
     */
    public boolean isRecording(){
        Object tag = tvPlayControl.getTag();
        boolean isRecording = false;
        if (tag != null)
            isRecording = (Boolean) tag;
        return isRecording;
    }
}

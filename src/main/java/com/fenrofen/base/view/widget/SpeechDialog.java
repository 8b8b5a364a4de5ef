package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Shown while talking to a camera: the microphone level (0-100) as a bar. */
public class SpeechDialog extends Dialog {
    private final ProgressBar level;

    public SpeechDialog(Context context) {
        super(context);
        level = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        level.setMax(100);
        setContentView(level);
    }

    public void setVolume(int volume) {
        level.setProgress(volume);
    }
}
